/*
 * Fills the screen layout with the current song's lyrics, or the no_lyrics text when PlayerActions
 * finds none, and a back button handled by SwitchClickListener kind 7.
 */
package code.name.tingzaobaocom.fragments.lyrics

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.listeners.SwitchClickListener
import code.name.tingzaobaocom.R
import code.name.tingzaobaocom.fragments.base.PlayerActions
import code.name.tingzaobaocom.util.fillScreen

class LyricsFragment : Fragment(R.layout.screen) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) =
        view.fillScreen(PlayerActions.lyrics() ?: getText(R.string.no_lyrics), R.string.back, SwitchClickListener(7, this))
}
