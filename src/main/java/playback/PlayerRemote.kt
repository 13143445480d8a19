/*
 * Holds one app-wide playing queue and plays its current song with a single MediaPlayer. openQueue
 * copies the list and sets the position, then play releases any previous player before building
 * the next one, so at most one player exists at a time.
 */
package playback

import android.media.MediaPlayer
import android.util.Log
import code.name.tingzaobaocom.model.Song

/** The playing queue, its position, and the MediaPlayer that plays the current song. */
object PlayerRemote {
    var playingQueue: List<Song> = emptyList()
        private set
    var position = 0
        private set
    private var player: MediaPlayer? = null

    val currentSong: Song? get() = playingQueue.getOrNull(position)

    @JvmStatic
    fun openQueue(queue: List<Song>, startPosition: Int, startPlaying: Boolean) {
        // The copy keeps later changes to the caller's list out of the queue.
        playingQueue = ArrayList(queue)
        // startPosition is not checked; out of range, currentSong is null and play only stops the
        // old player.
        position = startPosition
        if (startPlaying) play()
    }

    @JvmStatic
    fun openAndShuffleQueue(queue: List<Song>) = openQueue(queue.shuffled(), 0, true)

    private fun play() {
        player?.release()
        player = null
        val song = currentSong ?: return
        try {
            player = MediaPlayer().apply {
                setDataSource(song.data)
                // prepare blocks the calling thread until the file is ready to play.
                prepare()
                start()
            }
        } catch (e: Exception) {
            // On failure player stays null, so nothing plays and the next play has nothing to
            // release.
            Log.e("PlayerRemote", "Cannot play ${song.data}", e)
        }
    }
}
