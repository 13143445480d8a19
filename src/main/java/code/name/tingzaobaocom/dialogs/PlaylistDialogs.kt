/*
 * Two small dialogs that write playlists through Repository. One asks for a name and saves the
 * songs passed in its arguments; the other imports the device's playlists when its button is
 * tapped.
 */
package code.name.tingzaobaocom.dialogs

import android.os.Bundle
import android.view.*
import android.widget.*
import androidx.fragment.app.DialogFragment
import app.ui.listeners.SwitchClickListener
import code.name.tingzaobaocom.R
import code.name.tingzaobaocom.model.Song
import code.name.tingzaobaocom.repository.Repository

class CreatePlaylistDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
        inflater.inflate(R.layout.dialog_create_playlist, container, false).apply {
            val name = requireViewById<EditText>(R.id.name)
            requireViewById<View>(R.id.cancel).setOnClickListener(SwitchClickListener(0, dialog))
            requireViewById<View>(R.id.save).setOnClickListener {
                // A blank name shows an error on the field and keeps the dialog open, and nothing
                // is saved.
                if (name.text.isBlank()) name.error = getString(R.string.name_required)
                else {
                    // extra_songs is optional: without it the playlist is created empty. Every
                    // element must be a Song, or the cast throws.
                    val songs = arguments?.getSerializable("extra_songs") as List<*>?
                    Repository(context).createPlaylist("${name.text}", songs.orEmpty().map { (it as Song).id })
                    dismiss()
                }
            }
        }
}

class ImportPlaylistDialog : DialogFragment() {
    /**
     * context!! throws if the dialog is no longer attached when the callback runs. The dialog
     * closes only after the import call returns.
     */
    val importCallback = { Repository(context!!).importDevicePlaylists(); dismiss() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
        Button(inflater.context).apply {
            setText(R.string.import_playlists)
            setOnClickListener(SwitchClickListener(3, importCallback))
        }
}
