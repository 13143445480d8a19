/*
 * Returns the news site's base URL, letting a system property override it on each call.
 */
package config

object ApiConfig {
    /** The news site; the system property api.base.url points it elsewhere (a local stand-in). */
    @JvmStatic
    fun getBaseUrl(): String = System.getProperty("api.base.url") ?: "https://www.tingzaobao.com"
}
