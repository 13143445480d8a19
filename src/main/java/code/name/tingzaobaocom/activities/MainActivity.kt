package code.name.tingzaobaocom.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.e_2
import code.name.tingzaobaocom.R
import code.name.tingzaobaocom.fragments.LibraryViewModel
import code.name.tingzaobaocom.util.ArticleCache

class MainActivity : AppCompatActivity() {
    val viewModel = LibraryViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The permission screen comes first until its start button has been pressed once.
        if (!ArticleCache.sharedPreferences.getBoolean("user_clicked_start_using", false)) {
            startActivity(Intent(this, PermissionActivity::class.java))
            finish()
            return
        }
        setContentView(R.layout.activity_main)
        e_2(this, R.id.fragment_container, R.xml.main_graph)
    }

    fun isPlayerVisible(): Boolean = false

    fun navigateBack() = onBackPressedDispatcher.onBackPressed()
}
