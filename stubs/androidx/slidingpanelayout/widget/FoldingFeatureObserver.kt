// Stand-in for the sliding pane's FoldingFeatureObserver: it hands folding features to its listener.
package androidx.slidingpanelayout.widget

class FoldingFeatureObserver {
    @JvmField
    var listener: FoldChangeListener? = null
}
