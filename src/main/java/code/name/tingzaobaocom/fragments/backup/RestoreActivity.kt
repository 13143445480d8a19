// PLACEHOLDER: replaced by the music branch at merge
package code.name.tingzaobaocom.fragments.backup

import androidx.appcompat.app.AppCompatActivity

class RestoreActivity : AppCompatActivity()
