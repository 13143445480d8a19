package code.name.tingzaobaocom.music

import android.content.ContentValues
import android.provider.MediaStore.Audio
import android.view.View
import android.widget.EditText
import code.name.tingzaobaocom.R
import code.name.tingzaobaocom.dialogs.CreatePlaylistDialog
import code.name.tingzaobaocom.dialogs.ImportPlaylistDialog
import com.bumptech.glide.c_2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlaylistDialogsTest : MusicBase() {
    @Test
    fun createRefusesEmptyNameThenSaves() {
        val dialog = CreatePlaylistDialog().apply { arguments = c_2.d("extra_songs" to ArrayList(repo.songs())) }
        dialog.show(activity.fragmentManager, null)
        activity.fragmentManager.executePendingTransactions()
        val name = dialog.v<EditText>(R.id.name)
        dialog.v<View>(R.id.save).performClick()
        assertEquals("请输入名称", name.error)
        name.setText("最爱")
        dialog.v<View>(R.id.save).performClick()
        val (id, saved) = repo.playlists().single()
        assertEquals("最爱" to listOf("夜航", "晨曦", "海风"), saved to repo.playlistSongs(id).map { it.title })
    }

    @Test
    fun importCopiesDevicePlaylists() {
        resolver.insert(Audio.Playlists.EXTERNAL_CONTENT_URI, ContentValues().apply { put("name", "设备") })!!
        resolver.insert(Audio.Playlists.Members.getContentUri("external", 1), ContentValues().apply { put("audio_id", 3L) })
        val dialog = ImportPlaylistDialog()
        dialog.show(activity.fragmentManager, null)
        activity.fragmentManager.executePendingTransactions()
        dialog.importCallback.invoke()
        assertEquals(listOf("设备"), repo.playlists().map { it.second })
        assertEquals(listOf("海风"), repo.playlistSongs(repo.playlists()[0].first).map { it.title })
    }
}
