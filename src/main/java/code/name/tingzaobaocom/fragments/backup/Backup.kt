/*
 * The backup list and the restore screen. BackupFragment lists the files in the app's Backups
 * folder by name. RestoreActivity offers a pick button, SwitchClickListener kind 1 with a
 * ResultLauncher, and a cancel button, kind 2.
 */
package code.name.tingzaobaocom.fragments.backup

import android.os.Bundle
import android.view.View
import activityresult.ResultLauncher
import app.ui.listeners.SwitchClickListener
import com.google.android.material.appbar.MaterialToolbar
import androidx.appcompat.app.AppCompatActivity
import backupadapter.BackupAdapter
import code.name.tingzaobaocom.R
import code.name.tingzaobaocom.fragments.base.*
import databinding.BackupBinding
import java.io.File

class BackupFragment : AbsMainActivityFragment(R.layout.fragment_backup) {
    @JvmField var binding: BackupBinding? = null
    @JvmField var backupAdapter: BackupAdapter? = null

    override fun onViewCreated(view: View, state: Bundle?) {
        binding = BackupBinding(view)
        view.requireViewById<MaterialToolbar>(R.id.toolbar).run { setNavigationOnClickListener(SwitchClickListener(9, this)) }
        // listFiles returns null when the folder does not exist, and orEmpty turns that into an
        // empty list. sorted orders the files by path, and since they share one folder, the names
        // come out in alphabetical order.
        show(view, BackupAdapter(File(view.context.filesDir, "Backups").listFiles().orEmpty().sorted()).also { backupAdapter = it }, 1)
    }
}

class RestoreActivity : AppCompatActivity() {
    val launcher = ResultLauncher(this)
    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(R.layout.activity_restore)
        requireViewById<View>(R.id.pick).setOnClickListener(SwitchClickListener(1, launcher))
        requireViewById<View>(R.id.cancel).setOnClickListener(SwitchClickListener(2, this))
    }
}
