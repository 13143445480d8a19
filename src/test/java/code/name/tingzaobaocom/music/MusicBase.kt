package code.name.tingzaobaocom.music

import android.content.ContentValues
import android.provider.MediaStore
import android.view.View
import code.name.tingzaobaocom.activities.MainActivity
import code.name.tingzaobaocom.repository.Repository
import code.name.tingzaobaocom.util.ArticleCache
import media.MediaStoreProvider
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** MainActivity started over three songs of two albums in the MediaStore stand-in. */
abstract class MusicBase {
    val resolver = RuntimeEnvironment.getApplication().contentResolver
    val repo by lazy { Repository(activity) }
    lateinit var activity: MainActivity

    @Before
    fun start() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        listOf("晨曦" to "林一", "夜航" to "林一", "海风" to "陈二").forEachIndexed { i, (title, artist) -> add(i + 1L, title, artist) }
        ArticleCache.sharedPreferences.edit().putBoolean("user_clicked_start_using", true).commit()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    fun add(id: Long, title: String, artist: String) = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
        val album = if (artist == "林一") 1L else 2L
        put("_id", id); put("title", title); put("artist", artist); put("album_id", album); put("album", "专辑$album"); put("artist_id", album)
        put("album_artist", artist); put("genre", if (album == 1L) "流行" else "摇滚"); put("_data", "/music/$album/$title.mp3")
    })

    fun <V : View> android.app.Fragment.v(id: Int): V = view!!.requireViewById(id)
}
