// Stand-in for Material's MaterialDatePicker (served only as an AAR): a dialog fragment; F is the
// shrunk name of the member the app calls, which closes it.
package com.google.android.material.datepicker

import androidx.fragment.app.DialogFragment

class MaterialDatePicker : DialogFragment() {
    fun F() = dismiss()
}
