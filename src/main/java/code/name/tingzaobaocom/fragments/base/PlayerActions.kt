/*
 * Helpers for player screens: opening the lyrics destination, reading lyrics from disk and
 * formatting a song as text.
 */
package code.name.tingzaobaocom.fragments.base

import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import code.name.tingzaobaocom.R
import code.name.tingzaobaocom.model.Song
import playback.PlayerRemote
import java.io.File

object PlayerActions {
    @JvmStatic
    fun openLyrics(activity: FragmentActivity) = Navigation.findNavController(activity, R.id.fragment_container).navigate(R.id.lyricsFragment, null, null, null)

    /** The current song's lyrics: the .lrc file beside its audio file, without time tags; null when there is none. */
    fun lyrics(): String? {
        val audio = File(PlayerRemote.currentSong?.data ?: return null)
        val lrc = File(audio.parentFile, audio.nameWithoutExtension + ".lrc")
        // The regex removes every bracketed tag, so [00:12.50]Hello becomes Hello, and tags such
        // as [ar:Name] are removed too.
        return if (lrc.isFile) lrc.readText().replace(Regex("\\[[^]]*]"), "").trim() else null
    }

    /**
     * A null song gives null, not an empty string.
     */
    fun songText(song: Song?) = song?.run { "$title\n$artistName" }
}
