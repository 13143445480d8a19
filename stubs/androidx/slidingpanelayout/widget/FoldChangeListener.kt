// Stand-in for the sliding pane's listener of folding-feature changes: the layout it updates.
package androidx.slidingpanelayout.widget

class FoldChangeListener(@JvmField val layout: SlidingPaneLayout)
