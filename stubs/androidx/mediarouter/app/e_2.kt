// Stand-in for a media-router dialog, kept under the name the app's shrinker gave it: a platform Dialog.
package androidx.mediarouter.app

import android.app.Dialog
import android.content.Context

open class e_2(context: Context) : Dialog(context)
