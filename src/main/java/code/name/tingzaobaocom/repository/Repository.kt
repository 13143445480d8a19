/*
 * Reads songs and device playlists from the MediaStore and keeps the app's own playlists in the
 * SQLite file playlists.db, one row per playlist holding a comma-joined list of song ids. songs()
 * underlies the rest: playlistSongs resolves stored ids against it, and importDevicePlaylists
 * copies each MediaStore playlist into a new row through createPlaylist.
 */
package code.name.tingzaobaocom.repository

import android.content.*
import android.database.Cursor
import android.database.sqlite.*
import android.net.Uri
import android.provider.MediaStore.Audio
import callbacks.FunctionComparator
import code.name.tingzaobaocom.model.Song

class Repository(private val context: Context) : SQLiteOpenHelper(context, "playlists.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) = db.execSQL("CREATE TABLE playlists(_id INTEGER PRIMARY KEY, name TEXT, song_ids TEXT)")

    override fun onUpgrade(db: SQLiteDatabase, old: Int, new: Int) {}
    /**
     * Maps every row through the given function and closes the cursor afterwards; a null cursor
     * gives an empty list.
     */
    private fun <T> Cursor?.rows(row: Cursor.() -> T) = this?.use { generateSequence { if (it.moveToNext()) it.row() else null }.toList() }.orEmpty()
    /**
     * No selection and no sort order, so every row comes back in the provider's order.
     */
    private fun query(uri: Uri, vararg columns: String) = context.contentResolver.query(uri, columns, null, null, null)

    /**
     * The getter indexes in the mapper follow this projection's order, so adding or reordering a
     * column means changing the Song call; the list is then sorted by title through the lambda
     * given to FunctionComparator.
     */
    fun songs() = query(Audio.Media.EXTERNAL_CONTENT_URI, "_id", "title", "artist", "album_id", "album", "artist_id", "album_artist", "genre", "_data").rows {
        Song(getLong(0), getString(1), getString(2), getLong(3), getString(4), getLong(5), getString(6), getString(7), getString(8))
    }.sortedWith(FunctionComparator({ a, b -> (a as Song).title.compareTo((b as Song).title) }, 0))

    /**
     * Songs are keyed by id as text to match the split pieces, so ids with no current song are
     * dropped, repeats appear twice and order follows the stored list; e.g. stored "3,1,9" with
     * songs 1 and 3 gives [song 3, song 1]. An unknown playlist id gives an empty list.
     */
    fun playlistSongs(id: Long) = songs().associateBy { "${it.id}" }.let { songs ->
        readableDatabase.use { it.rawQuery("SELECT song_ids FROM playlists WHERE _id = ?", arrayOf("$id")).rows { getString(0) } }.flatMap { it.split(",") }.mapNotNull { songs[it] }
    }

    /**
     * Returns insert's new row id, or -1 on failure; an empty songIds stores an empty string,
     * which playlistSongs splits into one empty piece matching no song.
     */
    fun createPlaylist(name: String, songIds: List<Long>) = writableDatabase.use {
        it.insert("playlists", null, ContentValues().apply { put("name", name); put("song_ids", songIds.joinToString(",")) })
    }

    /**
     * Each call inserts fresh rows, so importing twice creates every playlist twice.
     */
    fun importDevicePlaylists() = query(Audio.Playlists.EXTERNAL_CONTENT_URI, "_id", "name").rows { getLong(0) to getString(1) }.forEach { (id, name) ->
        createPlaylist(name, query(Audio.Playlists.Members.getContentUri("external", id), "audio_id").rows { getLong(0) })
    }
}

/**
 * The MediaStore album-art URI for an album, with the id as the last path segment.
 */
fun albumArt(albumId: Long) = "content://media/external/audio/albumart/$albumId"
