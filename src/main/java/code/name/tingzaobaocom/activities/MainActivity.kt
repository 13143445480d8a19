/*
 * Hosts the app's navigation container and mini player, but sends users who have not yet started
 * to PermissionActivity. onCreate either hands off and finishes, or sets up the nav graph, the
 * mini player tap and a what's-new dialog shown once per version. onResume refreshes the mini
 * player from PlayerRemote each time the activity comes back. The activity also owns the
 * LibraryViewModel that AbsMainActivityFragment subclasses reach through viewModel.
 */
package code.name.tingzaobaocom.activities

import android.app.Fragment
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.navigation.NavController
import code.name.tingzaobaocom.R
import code.name.tingzaobaocom.fragments.LibraryViewModel
import code.name.tingzaobaocom.util.ArticleCache
import playback.PlayerRemote

class MainActivity : AppCompatActivity() {
    /**
     * Created with the activity, so it lives only as long as this instance, and fragments share it
     * through mainActivity.viewModel.
     */
    val viewModel = LibraryViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The permission screen comes first until its start button has been pressed once.
        val prefs = ArticleCache.sharedPreferences
        if (!prefs.getBoolean("user_clicked_start_using", false)) {
            startActivity(Intent(this, PermissionActivity::class.java))
            // finish and return stop the setup, so no layout is inflated for an activity that is
            // already leaving.
            finish()
            return
        }
        setContentView(R.layout.activity_main)
        NavController(this, R.id.fragment_container, R.xml.main_graph)
        findViewById<TextView>(R.id.mini_player)!!.setOnClickListener { openNowPlaying() }
        val version = packageManager.getPackageInfo(packageName, 0).versionName
        // A fresh install has no stored version, so null differs from versionName and the dialog
        // shows. The new version is stored before showing, so the dialog appears only once per
        // version.
        if (prefs.getString("whats_new_version", null) != version) {
            prefs.edit().putString("whats_new_version", version).apply()
            WhatsNewFragment().show(fragmentManager, null)
        }
    }

    override fun onResume() {
        super.onResume()
        // The mini player is visible only while the playing queue has songs, and its title is null
        // when there is no current song.
        findViewById<TextView>(R.id.mini_player)?.run {
            isVisible = isPlayerVisible()
            text = PlayerRemote.currentSong?.title
        }
    }

    fun isPlayerVisible(): Boolean = PlayerRemote.playingQueue.isNotEmpty()

    /** Opens the now-playing screen in the style of the now_playing_screen setting: its class under fragments.player. */
    private fun openNowPlaying() {
        // An unset setting falls back to normal.PlayerFragment, which becomes
        // code.name.tingzaobaocom.fragments.player.normal.PlayerFragment. The class needs a
        // no-argument constructor, or forName or newInstance throws.
        val style = ArticleCache.sharedPreferences.getString("now_playing_screen", null) ?: "normal.PlayerFragment"
        val screen = Class.forName("code.name.tingzaobaocom.fragments.player.$style").getDeclaredConstructor().newInstance()
        fragmentManager.beginTransaction().replace(R.id.fragment_container, screen as Fragment).addToBackStack(null).commit()
    }

    fun navigateBack() = onBackPressedDispatcher.onBackPressed()
}
