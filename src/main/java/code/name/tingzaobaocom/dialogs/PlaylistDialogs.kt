package code.name.tingzaobaocom.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import code.name.tingzaobaocom.R
import code.name.tingzaobaocom.model.Song
import code.name.tingzaobaocom.repository.Repository
import functions.Callback

/** Saves the songs of `extra_songs` as a new playlist under the name typed in. */
class CreatePlaylistDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_create_playlist, container, false).apply {
            val name = requireViewById<EditText>(R.id.name)
            requireViewById<View>(R.id.save).setOnClickListener {
                if (name.text.isBlank()) {
                    name.error = getString(R.string.name_required)
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val songs = arguments?.getSerializable("extra_songs") as List<Song>?
                    Repository(context).createPlaylist(name.text.toString(), songs.orEmpty().map { it.id })
                    dismiss()
                }
            }
        }
}

/** Copies the device's playlists into the app's on its button (SwitchClickListener 3 with importCallback). */
class ImportPlaylistDialog : DialogFragment() {
    @JvmField
    val importCallback = Callback {
        Repository(context!!).importDevicePlaylists()
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Button(inflater.context).apply { setText(R.string.import_playlists) }
}
