package code.name.tingzaobaocom

import android.app.Application
import android.preference.PreferenceManager
import code.name.tingzaobaocom.util.ArticleCache

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        ArticleCache.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
    }
}
