package code.name.tingzaobaocom.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import code.name.tingzaobaocom.R

class PermissionActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permission)
    }
}
