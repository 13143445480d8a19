// Stand-in for the sliding pane's fold observer, kept under the shrinker's name: it hands window
// layouts to its listener.
package foldobserver

import foldlistener.FoldChangeListener

class FoldObserver {
    @JvmField
    var listener: FoldChangeListener? = null
}
