/*
 * Hold typed references to views of detail, list, backup and search layouts, each looked up once
 * in its constructor. requireViewById fields throw at construction when their id is missing, while
 * findViewById fields are nullable and stay null for layouts without that view.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import code.name.tingzaobaocom.R
import com.google.android.material.button.MaterialButton

/**
 * Base for detail screens; AlbumContentBinding adds the album fields on the same root.
 */
open class DetailContentBinding(v: View) {
    @JvmField val playButton: MaterialButton = v.requireViewById(R.id.playButton)
    @JvmField val shuffleButton: MaterialButton = v.requireViewById(R.id.shuffleButton)
    /**
     * Null in layouts that have no empty state.
     */
    @JvmField val emptyContainer: View? = v.findViewById(R.id.emptyContainer)
    @JvmField val emptyText: TextView? = v.findViewById(R.id.emptyText)
}

class AlbumContentBinding(v: View) : DetailContentBinding(v) {
    val artist: TextView = v.requireViewById(R.id.artist)
    @JvmField val aboutText: TextView = v.requireViewById(R.id.aboutText)
}

class AlbumDetailsBinding(v: View) {
    /**
     * Looks up the content views from the same root view, not from a child.
     */
    @JvmField val content = AlbumContentBinding(v)
}

/**
 * contentView is kept exactly as passed, with no type.
 */
class ListDetailsBinding(v: View, @JvmField val contentView: Any) {
    @JvmField val recyclerView: RecyclerView = v.requireViewById(R.id.recyclerView)
    @JvmField val empty: View? = v.findViewById(R.id.empty)
}

class BackupBinding(v: View) {
    @JvmField val titleText: View = v.requireViewById(R.id.titleText)
    @JvmField val recyclerView: RecyclerView = v.requireViewById(R.id.recyclerView)
}

class SearchBinding(v: View) {
    @JvmField val empty: View = v.requireViewById(R.id.empty)
}
