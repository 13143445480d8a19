/*
 * Fills a screen with the song passed in its intent, and keeps a binding to the share layout for
 * the share button, SwitchClickListener kind 26.
 */
package code.name.tingzaobaocom.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.listeners.SwitchClickListener
import bindings.ShareStoryBinding
import code.name.tingzaobaocom.R
import code.name.tingzaobaocom.fragments.base.PlayerActions
import code.name.tingzaobaocom.model.Song
import code.name.tingzaobaocom.util.showScreen

/** Shows the song of its intent (EXTRA_SONG); its button shares that view as a picture. */
class ShareInstagramStory : AppCompatActivity() {
    lateinit var binding: ShareStoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives null, which songText turns into null text rather than a crash.
        val song = intent.getSerializableExtra(EXTRA_SONG) as Song?
        showScreen(PlayerActions.songText(song), R.string.share, SwitchClickListener(26, this))
        // The binding is created after showScreen, so share_layout must exist once the screen is
        // set up, or the !! throws.
        binding = ShareStoryBinding(findViewById(R.id.share_layout)!!)
    }

    companion object {
        const val EXTRA_SONG = "extra_song"
    }
}
