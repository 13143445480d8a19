/*
 * SearchAdapter is a PlaylistSongAdapter over the given songs; onText wraps TextWatcher so callers
 * pass only a lambda that receives the full text after each change.
 */
package search

import android.text.*
import android.widget.EditText
import code.name.tingzaobaocom.model.Song
import code.name.tingzaobaocom.adapter.song.PlaylistSongAdapter

class SearchAdapter(songs: List<Song>) : PlaylistSongAdapter(songs)

fun EditText.onText(onChange: (CharSequence) -> Unit) = addTextChangedListener(object : TextWatcher {
    override fun afterTextChanged(s: Editable) = onChange(s)
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
})
