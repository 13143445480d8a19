/*
 * Exercises the library screens over three songs inserted into MediaStoreProvider before each
 * test. open navigates to a destination with bundle arguments and returns the fragment then shown,
 * while f always reads the current one. The Fragment helpers click, type into the search field,
 * test visibility and compare list rows. Songs share fields through i / 2, so album, artist, genre
 * and folder "0" hold 晨曦 and 夜航, while "1" holds only 海风.
 */
package code.name.tingzaobaocom.music

import android.app.Fragment
import android.content.ContentValues
import android.view.*
import android.widget.*
import code.name.tingzaobaocom.R.id.*
import code.name.tingzaobaocom.activities.MainActivity
import code.name.tingzaobaocom.fragments.artists.*
import code.name.tingzaobaocom.repository.Repository
import code.name.tingzaobaocom.util.ArticleCache.sharedPreferences
import kotlinx.coroutines.runBlocking
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import playback.PlayerRemote.playingQueue

@RunWith(RobolectricTestRunner::class)
class MusicTest {
    lateinit var a: MainActivity
    val f get() = a.fragmentManager.findFragmentById(fragment_container)

    @Before
    fun start() {
        Robolectric.setupContentProvider(media.MediaStoreProvider::class.java, "media")
        sharedPreferences.edit().putBoolean("user_clicked_start_using", true).commit()
        a = Robolectric.setupActivity(MainActivity::class.java)
        // For index 0, 1 and 2 the shared keys become "0", "0" and "1", and the paths become
        // /0/晨曦, /0/夜航 and /1/海风.
        for ((i, t) in listOf("晨曦", "夜航", "海风").withIndex()) a.contentResolver.insert(android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            for (k in listOf("album_id", "album", "artist_id", "artist", "album_artist", "genre")) put(k, "${i / 2}")
            put("title", t)
            put("_data", "/${i / 2}/$t")
        })
    }

    fun open(dest: Int, vararg args: Pair<String, Any?>): Fragment {
        androidx.navigation.Navigation.findNavController(a, fragment_container).navigate(dest, androidx.core.os.bundleOf(*args), null, null)
        return f
    }

    fun <V : View> Fragment.v(id: Int): V = view!!.requireViewById(id)
    fun Fragment.click(id: Int) = v<View>(id).performClick()
    fun Fragment.type(text: String) = v<EditText>(searchField).setText(text)
    fun Fragment.shown(id: Int) = v<View>(id).isShown
    /**
     * Every row must be a TextView. Its text up to " -" is kept and the rows are joined with ", ",
     * so two rows read "夜航, 晨曦".
     */
    fun Fragment.has(titles: String) = assertEquals(titles, v<ViewGroup>(recyclerView).run { List(childCount) { "${(getChildAt(it) as TextView).text}".substringBefore(" -") } }.joinToString())

    @Test
    fun albumAndItsArtist() {
        val album = open(albumDetailsFragment, "extra_album_id" to 0L)
        album.click(playButton)
        assertEquals("夜航", playingQueue[0].title)
        // The first click on the about text must lift the line limit to Int.MAX_VALUE, and the
        // second must set it back to 4.
        for (lines in listOf(Int.MAX_VALUE, 4)) assertEquals(lines, album.v<TextView>(aboutText).apply { performClick() }.maxLines)
        // Held before leaving the album so its colour can be checked after the artist screen has
        // loaded.
        val albumShuffle = album.v<Button>(shuffleButton)
        album.click(artist)
        assertTrue(f is ArtistDetailsFragment)
        f.has("夜航, 晨曦")
        // About three seconds of real time, with the looper drained each round, so slower
        // background work has posted its results.
        repeat(60) { Thread.sleep(50); Shadows.shadowOf(android.os.Looper.getMainLooper()).idle() }
        for (button in listOf(albumShuffle, f.v<Button>(shuffleButton))) assertEquals(android.graphics.Color.DKGRAY, button.currentTextColor)
        // With this flag, the same artist click must open AlbumArtistDetailsFragment instead of
        // ArtistDetailsFragment.
        sharedPreferences.edit().putBoolean("album_artists_only", true).commit()
        open(albumDetailsFragment, "extra_album_id" to 0L).click(artist)
        assertTrue(f is AlbumArtistDetailsFragment)
        f.has("夜航, 晨曦")
        // An album screen opened without extra_album_id must throw.
        assertThrows(IllegalArgumentException::class.java) { open(albumDetailsFragment) }
    }

    @Test
    fun onlinePlaylist() {
        // The songs travel as an ArrayList, which the bundle stores as Serializable. The filter
        // "1" must leave only 海风.
        val list = open(onlinePlaylistDetailsFragment, "extra_songs" to ArrayList(Repository(a).songs()))
        list.type("1")
        list.has("海风")
        list.type("无")
        assertTrue(list.shown(emptyContainer))
        // A filter of one space must not count as matching nothing.
        list.type(" ")
        assertFalse(list.shown(emptyContainer))
        list.click(shuffleButton)
        assertEquals(3, playingQueue.size)
        // Pressing play on a list opened without extra_songs must still leave three songs queued.
        open(onlinePlaylistDetailsFragment).click(playButton)
        assertEquals(3, playingQueue.size)
        f.click(back)
        assertSame(list, f)
    }

    @Test
    fun playlistFilteredOrEmpty() {
        // The playlists get ids 1 and 2 in creation order, and song 3 is 海风. The filter case and
        // the empty playlist show different texts.
        Repository(a).run { createPlaylist("满", listOf(3)); createPlaylist("空", listOf()) }
        open(playlistDetailsFragment, "extra_playlist_id" to 1L).type("无")
        assertEquals("没有符合搜索的歌曲", f.v<TextView>(emptyText).text)
        f.type("")
        f.has("海风")
        assertEquals("播放列表中没有歌曲", open(playlistDetailsFragment, "extra_playlist_id" to 2L).v<TextView>(emptyText).text)
    }

    @Test
    fun genre() {
        open(genreDetailsFragment, "extra_genre" to "1").has("海风")
        assertEquals(52, f.v<View>(recyclerView).paddingBottom)
        assertFalse(f.shown(empty))
        assertEquals("\uD83D\uDE31", open(genreDetailsFragment).v<TextView>(emptyText).text)
        assertTrue(f.shown(empty))
        f.click(action)
        f.has("海风")
    }

    @Test
    fun search() {
        open(action_search).type("无")
        assertTrue(f.shown(empty))
        f.type("夜")
        f.has("夜航")
        assertFalse(f.shown(empty))
    }

    @Test
    fun foldersLibraryAndSortedSongs() {
        // Folders come from the song paths: /0 and /1.
        open(foldersFragment).has("/0, /1")
        f.click(action)
        assertTrue(f is code.name.tingzaobaocom.fragments.search.SearchFragment)
        val library = open(libraryFragment)
        library.v<ViewGroup>(recyclerView).getChildAt(1).performClick()
        f.has("海风")
        val album = f
        // Lists all three songs in the order 夜航, 晨曦, 海风. action must then return to the album
        // screen opened before, the same instance.
        open(detailListFragment).has("夜航, 晨曦, 海风")
        assertFalse(f.shown(empty))
        f.click(action)
        assertSame(album, f)
        a.onBackPressedDispatcher.onBackPressed()
        library.click(action)
        assertTrue(f is code.name.tingzaobaocom.fragments.search.SearchFragment)
    }

    @Test
    fun backupsAndRestore() {
        val none = open(playlistSyncFragment)
        assertFalse(none.shown(titleText))
        // An empty file in the app's Backups folder is enough to be listed and to show the title.
        a.getFileStreamPath("Backups").apply { mkdirs() }.resolve("1.bak").createNewFile()
        open(playlistSyncFragment).has("1.bak")
        assertTrue(f.shown(titleText))
        f.v<ViewGroup>(toolbar).run { (0 until childCount).map(::getChildAt).first { it is ImageButton }.performClick() }
        assertSame(none, f)
        Robolectric.setupActivity(code.name.tingzaobaocom.fragments.backup.RestoreActivity::class.java).run {
            requireViewById<View>(pick).performClick()
            val picker = Shadows.shadowOf(this).nextStartedActivity
            assertEquals("android.intent.action.OPEN_DOCUMENT", picker.action)
            assertArrayEquals(arrayOf("application/octet-stream"), picker.getStringArrayExtra(android.content.Intent.EXTRA_MIME_TYPES))
            requireViewById<View>(cancel).performClick()
            assertTrue(isFinishing)
        }
    }

    @Test
    fun foldGoesToThePane() {
        val pane = androidx.slidingpanelayout.widget.SlidingPaneLayout(a)
        val fold = androidx.window.layout.FoldingFeature()
        // Emitting through SearchQueryCallback must hand the very same FoldingFeature object to
        // the pane, which assertSame checks.
        runBlocking { callbacks.SearchQueryCallback(1, androidx.slidingpanelayout.widget.FoldingFeatureObserver().apply { listener = androidx.slidingpanelayout.widget.FoldChangeListener(pane) }).emit(fold) }
        assertSame(fold, pane.foldingFeature)
    }
}
