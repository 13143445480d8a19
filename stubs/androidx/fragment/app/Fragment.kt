// Stand-in for androidx.fragment (served only as an AAR): Fragment, DialogFragment and
// FragmentActivity over the platform's android.app classes, with the members the app calls.
package androidx.fragment.app

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.cancel

open class Fragment(private val layoutId: Int = 0) : android.app.Fragment(), LifecycleOwner {
    override val ownerScope = LifecycleOwner.newScope()
    /**
     * Created on the first read of viewLifecycleOwner even with no view, where AndroidX throws.
     * onDestroyView cancels and clears it.
     */
    private var viewOwner: LifecycleOwner? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        if (layoutId != 0) inflater.inflate(layoutId, container, false) else null

    /** Lives from the view's creation until onDestroyView. */
    val viewLifecycleOwner: LifecycleOwner
        get() = viewOwner ?: object : LifecycleOwner { override val ownerScope = LifecycleOwner.newScope() }.also { viewOwner = it }

    fun requireActivity(): FragmentActivity = activity as FragmentActivity? ?: throw IllegalStateException("Fragment $this not attached to an activity.")

    fun requireContext(): Context = context ?: throw IllegalStateException("Fragment $this not attached to a context.")

    override fun onDestroyView() {
        super.onDestroyView()
        viewOwner?.ownerScope?.cancel()
        viewOwner = null
    }

    override fun onDestroy() {
        super.onDestroy()
        ownerScope.cancel()
    }
}

open class DialogFragment : android.app.DialogFragment()

open class FragmentActivity : Activity() {
    // Pops the fragment back stack first, as the platform's back does (Robolectric's shadow only finishes).
    val onBackPressedDispatcher = OnBackPressedDispatcher { if (!fragmentManager.popBackStackImmediate()) super.onBackPressed() }
}
