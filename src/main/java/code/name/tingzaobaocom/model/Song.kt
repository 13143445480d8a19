/*
 * Holds the song and album models; Album derives its album artist and artist id from its first
 * song.
 */
package code.name.tingzaobaocom.model

import java.io.Serializable

/** A song of the device's media library; data is the path of its audio file. */
data class Song(
    val id: Long,
    val title: String,
    val artistName: String,
    val albumId: Long,
    val albumName: String,
    val artistId: Long,
    val albumArtist: String?,
    val genre: String?,
    val data: String,
) : Serializable

data class Album(val id: Long, val songs: List<Song>) {
    /**
     * Both values are null for an album with no songs; otherwise the first song decides, even if
     * later songs differ.
     */
    val albumArtist: String? get() = songs.firstOrNull()?.albumArtist
    val artistId: Long? get() = songs.firstOrNull()?.artistId
}
