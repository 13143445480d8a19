// Stand-in for androidx.appcompat's AppCompatActivity: the support action bar is the platform one.
package androidx.appcompat.app

import android.app.ActionBar
import android.widget.Toolbar
import androidx.fragment.app.FragmentActivity

open class AppCompatActivity : FragmentActivity() {
    fun setSupportActionBar(toolbar: Toolbar?) = setActionBar(toolbar)

    val supportActionBar: ActionBar? get() = actionBar
}
