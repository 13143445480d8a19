// Stand-in for androidx.window's window layout info, kept under the name the app's shrinker gave it:
// the bounds of the window's display features (folds, hinges).
package androidx.window.layout

import android.graphics.Rect

class f_2(val displayFeatures: List<Rect>)
