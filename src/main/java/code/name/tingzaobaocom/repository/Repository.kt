package code.name.tingzaobaocom.repository

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import android.provider.MediaStore.Audio
import code.name.tingzaobaocom.model.Song

/** The device's songs (MediaStore) and the app's own playlists (its SQLite database). */
class Repository(context: Context) : SQLiteOpenHelper(context, "playlists.db", null, 1) {
    private val resolver = context.contentResolver

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE playlists(_id INTEGER PRIMARY KEY, name TEXT)")
        db.execSQL("CREATE TABLE playlist_songs(playlist_id INTEGER, position INTEGER, song_id INTEGER)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    private fun <T> Cursor?.rows(row: Cursor.() -> T) = this?.use { generateSequence { if (it.moveToNext()) it.row() else null }.toList() }.orEmpty()

    private fun query(uri: Uri, vararg columns: String) = resolver.query(uri, columns, null, null, null)

    fun songs() = query(Audio.Media.EXTERNAL_CONTENT_URI, "_id", "title", "artist", "album_id", "album", "artist_id", "album_artist", "genre", "_data").rows {
        Song(getLong(0), getString(1), getString(2), getLong(3), getString(4), getLong(5), getString(6), getString(7), getString(8))
    }.sortedBy { it.title }

    /** Ids and names of the app's playlists. */
    fun playlists() = readableDatabase.use { it.rawQuery("SELECT _id, name FROM playlists", null).rows { getLong(0) to getString(1) } }

    fun playlistSongs(id: Long): List<Song> {
        val songs = songs().associateBy { it.id }
        return readableDatabase.use { it.rawQuery("SELECT song_id FROM playlist_songs WHERE playlist_id = ? ORDER BY position", arrayOf("$id")).rows { songs[getLong(0)] } }.filterNotNull()
    }

    fun createPlaylist(name: String, songIds: List<Long>) = writableDatabase.use {
        val id = it.insert("playlists", null, ContentValues().apply { put("name", name) })
        songIds.forEachIndexed { i, song -> it.execSQL("INSERT INTO playlist_songs VALUES (?, ?, ?)", arrayOf(id, i, song)) }
    }

    /** Copies the device's MediaStore playlists, with their members, into the app's playlists. */
    fun importDevicePlaylists() = query(Audio.Playlists.EXTERNAL_CONTENT_URI, "_id", "name").rows { getLong(0) to getString(1) }.forEach { (id, name) ->
        createPlaylist(name, query(Audio.Playlists.Members.getContentUri("external", id), "audio_id").rows { getLong(0) })
    }

    companion object {
        fun albumArt(albumId: Long) = "content://media/external/audio/albumart/$albumId"
    }
}
