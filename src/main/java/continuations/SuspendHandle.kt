package continuations

/** The continuation a collector is called with; the app's collectors never suspend. */
interface SuspendHandle
