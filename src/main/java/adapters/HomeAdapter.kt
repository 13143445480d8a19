/*
 * Lays out the home screen in code, with no XML: one vertical row per HomeSection, holding a bold
 * title and then one tappable TextView per article. Outside code replaces the sections list, and
 * refresh redraws every row. A tap navigates through the activity's nav controller and passes the
 * article's url and title under extra_article_url and extra_article_title, the same keys
 * ArticleDetailsFragment reads.
 */
package adapters

import android.app.Activity
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import code.name.tingzaobaocom.R
import code.name.tingzaobaocom.fragments.HomeSection

/** The home sections: each shows its title and its articles' titles; a tap opens the article. */
class HomeAdapter(private val activity: Activity) : RecyclerView.Adapter<HomeAdapter.Holder>() {
    /**
     * Assigning a new list does not redraw by itself, so call refresh afterwards.
     */
    var sections = listOf<HomeSection>()

    class Holder(val layout: LinearLayout) : RecyclerView.ViewHolder(layout)

    fun refresh() = notifyDataSetChanged()

    override fun getItemCount() = sections.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL; setPadding(32, 24, 32, 24) })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val section = sections[position]
        // Rows are recycled, so the old title and article views must be removed first, or a reused
        // row would keep the previous section's lines.
        holder.layout.removeAllViews()
        holder.layout.addView(TextView(activity).apply { text = section.title; setTypeface(typeface, Typeface.BOLD) })
        for (article in section.articles) holder.layout.addView(TextView(activity).apply {
            text = article.title
            setPadding(0, 12, 0, 12)
            setOnClickListener {
                Navigation.findNavController(activity, R.id.fragment_container).navigate(R.id.articleDetailFragment, bundleOf("extra_article_url" to article.url, "extra_article_title" to article.title), null, null)
            }
        })
    }
}
