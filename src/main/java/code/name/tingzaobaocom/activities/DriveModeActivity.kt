/*
 * Shows the current song's title and artist as a full screen with a back button handled by
 * SwitchClickListener kind 23. With no current song, songText gives null text.
 */
package code.name.tingzaobaocom.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.listeners.SwitchClickListener
import code.name.tingzaobaocom.R
import code.name.tingzaobaocom.fragments.base.PlayerActions
import code.name.tingzaobaocom.util.showScreen
import playback.PlayerRemote

class DriveModeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showScreen(PlayerActions.songText(PlayerRemote.currentSong), R.string.back, SwitchClickListener(23, this))
    }
}
