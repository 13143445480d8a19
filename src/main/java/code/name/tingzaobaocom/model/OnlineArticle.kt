/*
 * One news item: its title, link, image address and category name.
 */
package code.name.tingzaobaocom.model

data class OnlineArticle(val title: String, val url: String, val imageUrl: String, val category: String)
