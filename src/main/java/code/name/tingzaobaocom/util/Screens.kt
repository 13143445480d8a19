/*
 * Shows a screen of one text and one button: showScreen makes layout/screen the activity's
 * content, then fillScreen writes the text and wires the button.
 */
package code.name.tingzaobaocom.util

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView
import code.name.tingzaobaocom.R

/** Fills layout/screen (or layout/fragment_player): its text, and its button's label and action. */
fun View.fillScreen(text: CharSequence?, label: Int, action: View.OnClickListener) {
    // Both views must exist under this view, or the !! throws.
    findViewById<TextView>(R.id.text)!!.text = text
    findViewById<Button>(R.id.button)!!.run {
        setText(label)
        setOnClickListener(action)
    }
}

fun Activity.showScreen(text: CharSequence?, label: Int, action: View.OnClickListener) {
    setContentView(R.layout.screen)
    // The decor view is searched because setContentView places the layout inside it.
    window.decorView.fillScreen(text, label, action)
}
