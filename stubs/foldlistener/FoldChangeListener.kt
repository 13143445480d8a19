// Stand-in for the sliding pane's fold listener, kept under the shrinker's name: the layout it updates.
package foldlistener

import androidx.slidingpanelayout.widget.b_2

class FoldChangeListener(@JvmField val layout: b_2)
