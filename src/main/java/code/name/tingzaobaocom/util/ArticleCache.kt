/*
 * Stores the home carousel's slides as a JSON array string in sharedPreferences beside the time
 * they were saved, and reads them back. saveSlides writes both keys in one edit; getCachedArticles
 * treats slides older than one hour as absent. sharedPreferences must be assigned before either
 * call, or the lateinit access throws.
 */
package code.name.tingzaobaocom.util

import android.content.SharedPreferences
import code.name.tingzaobaocom.model.OnlineArticle
import org.json.JSONArray
import org.json.JSONObject

/** The app's preferences, and the carousel's slides kept there with the time they were saved. */
object ArticleCache {
    lateinit var sharedPreferences: SharedPreferences

    private const val SLIDES = "slide_articles"
    private const val SLIDES_TIME = "slide_articles_time"
    /**
     * One hour: 60 × 60 × 1000 = 3,600,000 ms.
     */
    private const val EXPIRY_MS = 60 * 60 * 1000L

    /** The saved slides, or null when none are saved or, unless ignoreExpiration, they have expired. */
    fun getCachedArticles(ignoreExpiration: Boolean): List<OnlineArticle>? {
        val json = sharedPreferences.getString(SLIDES, null) ?: return null
        // A missing time reads as 0, making the age the whole current epoch time, so such slides
        // count as expired unless ignoreExpiration is set.
        val age = System.currentTimeMillis() - sharedPreferences.getLong(SLIDES_TIME, 0)
        if (!ignoreExpiration && age > EXPIRY_MS) return null
        // Malformed JSON, or an item lacking one of the four fields, throws JSONException instead
        // of returning null.
        val array = JSONArray(json)
        return List(array.length()) {
            val item = array.getJSONObject(it)
            OnlineArticle(item.getString("title"), item.getString("url"), item.getString("imageUrl"), item.getString("category"))
        }
    }

    fun saveSlides(slides: List<OnlineArticle>) {
        val array = JSONArray()
        slides.forEach {
            array.put(JSONObject().put("title", it.title).put("url", it.url).put("imageUrl", it.imageUrl).put("category", it.category))
        }
        // Replaces any earlier slides; apply updates the in-memory preferences at once and writes
        // to disk in the background.
        sharedPreferences.edit().putString(SLIDES, array.toString()).putLong(SLIDES_TIME, System.currentTimeMillis()).apply()
    }
}
