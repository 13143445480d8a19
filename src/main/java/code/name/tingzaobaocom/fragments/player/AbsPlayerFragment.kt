/*
 * The now-playing screen and two pieces shown with it. AbsPlayerFragment fills the player layout
 * with the current song and a toolbar menu that opens drive mode or the story share screen.
 * PlayerAlbumCoverFragment shows the album art from the media store, and CoverLyricsFragment shows
 * lyrics text. Each reads PlayerRemote.currentSong only once, when its view is made, so a later
 * song change is not reflected until the view is recreated.
 */
package code.name.tingzaobaocom.fragments.player

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toolbar
import androidx.fragment.app.Fragment
import app.ui.listeners.SwitchClickListener
import code.name.tingzaobaocom.R
import code.name.tingzaobaocom.activities.DriveModeActivity
import code.name.tingzaobaocom.activities.ShareInstagramStory
import code.name.tingzaobaocom.fragments.base.PlayerActions
import code.name.tingzaobaocom.util.fillScreen
import playback.PlayerRemote
import targets.ImageTarget

/** The now-playing screen; each style is a subclass that gives its SwitchClickListener kind for the back control. */
abstract class AbsPlayerFragment(private val kind: Int) : Fragment(R.layout.fragment_player) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Captured once, so the share item sends this song even if playback has moved on.
        val song = PlayerRemote.currentSong
        view.fillScreen(PlayerActions.songText(song), R.string.back, SwitchClickListener(kind, this))
        view.findViewById<Toolbar>(R.id.toolbar)!!.run {
            inflateMenu(R.menu.menu_player)
            setOnMenuItemClickListener {
                // Any item other than drive mode opens the share screen, and a null song reaches
                // that screen as null.
                startActivity(
                    if (it.itemId == R.id.action_drive_mode) Intent(activity, DriveModeActivity::class.java)
                    else Intent(activity, ShareInstagramStory::class.java).putExtra(ShareInstagramStory.EXTRA_SONG, song),
                )
                true
            }
        }
    }
}

/** The album cover of the current song (from the media library); a tap opens the lyrics. */
class PlayerAlbumCoverFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ImageView(activity).apply {
            // With no current song nothing is loaded and the image stays empty. The albumId goes
            // straight into the album-art content URI.
            PlayerRemote.currentSong?.let { ImageTarget(this).load("content://media/external/audio/albumart/${it.albumId}") }
            setOnClickListener(SwitchClickListener(11, this@PlayerAlbumCoverFragment))
        }
}

/** The first lines of the lyrics under the cover; a tap opens them all. */
class CoverLyricsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        TextView(activity).apply {
            text = PlayerActions.lyrics() ?: getText(R.string.no_lyrics)
            // maxLines cuts the text at two lines, so long lyrics show only their start.
            maxLines = 2
            setOnClickListener(SwitchClickListener(10, this@CoverLyricsFragment))
        }
}
