package code.name.tingzaobaocom.views.insets

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** The app's list view. */
class InsetsRecyclerView(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs)
