package flowcollect

import continuations.SuspendHandle

/** Receives each value of a flow. */
interface ValueCollector {
    fun emit(value: Any?, continuation: SuspendHandle?): Any?
}
