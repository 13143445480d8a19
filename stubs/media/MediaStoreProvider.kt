// Stand-in for the device's media library, the platform's MediaStore provider, which does not run
// here: a ContentProvider for authority "media" that keeps the rows inserted under each path (ids
// from 1) and answers queries, updates and file opens from them. The launcher and tests register it
// through Robolectric; it is never in the manifest.
package media

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File

class MediaStoreProvider : ContentProvider() {
    private val tables = HashMap<String, MutableList<ContentValues>>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val rows = tables.getOrPut(uri.path!!) { mutableListOf() }
        val row = ContentValues(values ?: ContentValues())
        // Ids count from 1 in each path, while MediaStore draws them from one table, so they
        // differ across collections.
        if (!row.containsKey("_id")) row.put("_id", rows.size + 1L)
        rows += row
        return ContentUris.withAppendedId(uri, row.getAsLong("_id"))
    }

    /** All rows of the path; selection and sort order are left to the caller. */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): MatrixCursor {
        val rows = tables[uri.path].orEmpty()
        val columns = projection ?: rows.flatMap { it.keySet() }.distinct().toTypedArray()
        return MatrixCursor(columns).apply { rows.forEach { row -> addRow(columns.map { row.get(it) }) } }
    }

    private fun rowOf(uri: Uri): ContentValues? {
        val id = uri.lastPathSegment?.toLongOrNull() ?: return null
        val table = uri.path!!.substringBeforeLast('/')
        return tables[table]?.firstOrNull { it.getAsLong("_id") == id }
    }

    /**
     * Only a uri ending in a row id matches and the selection is ignored, while MediaStore also
     * updates whole collections by selection.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        val row = rowOf(uri) ?: return 0
        values?.let { row.putAll(it) }
        return 1
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val row = rowOf(uri) ?: return 0
        tables[uri.path!!.substringBeforeLast('/')]!!.remove(row)
        return 1
    }

    /** The content of a row is a file of its own in the cache folder. */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val file = File(context!!.cacheDir, "media" + uri.path!!.replace('/', '_'))
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }

    override fun getType(uri: Uri): String? = null
}
