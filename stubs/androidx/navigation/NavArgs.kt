// Stand-in for the navigation library's NavArgs: the arguments of a destination, read from its bundle.
package androidx.navigation

interface NavArgs
