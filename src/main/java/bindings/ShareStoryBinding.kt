package bindings

import android.widget.LinearLayout

/** ShareInstagramStory's views: shareLayout is what gets shared as a picture. */
class ShareStoryBinding(@JvmField val shareLayout: LinearLayout)
