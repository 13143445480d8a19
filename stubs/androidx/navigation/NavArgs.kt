package navargs

/** The arguments of a navigation destination, read from its bundle. */
interface NavigationArgs
