// Stand-in for androidx.window's FoldingFeature: a fold or hinge of the display.
package androidx.window.layout

class FoldingFeature
