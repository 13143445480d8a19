// Stand-in for the navigation library's NavController, NavOptions and Navigation. It reads the app's
// graph, res/xml/main_graph.xml (<navigation start>, <fragment android:id android:name>, <action
// android:id destination>), and does the work with the platform FragmentManager in the activity's
// container.
package androidx.navigation

import android.app.Activity
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import org.xmlpull.v1.XmlPullParser
import java.util.WeakHashMap

class NavOptions(val enterAnim: Int, val exitAnim: Int)

class NavController(private val activity: Activity, private val containerId: Int, graphId: Int) {
    private val destinations = HashMap<Int, String>()
    private val actions = HashMap<Int, Int>()
    private var start = 0

    init {
        val parser = activity.resources.getXml(graphId)
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            val id = parser.getAttributeResourceValue(ANDROID, "id", 0)
            when (parser.name) {
                "navigation" -> start = parser.getAttributeResourceValue(null, "start", 0)
                "fragment" -> destinations[id] = parser.getAttributeValue(ANDROID, "name")
                "action" -> actions[id] = parser.getAttributeResourceValue(null, "destination", 0)
            }
        }
        controllers[activity] = this
        if (activity.fragmentManager.findFragmentById(containerId) == null && start != 0) {
            activity.fragmentManager.beginTransaction().replace(containerId, create(start, null)).commitNow()
        }
    }

    private fun create(destId: Int, args: Bundle?): android.app.Fragment {
        val name = destinations[destId] ?: throw IllegalArgumentException("No destination ${activity.resources.getResourceName(destId)}")
        return (Class.forName(name).getDeclaredConstructor().newInstance() as android.app.Fragment).apply { arguments = args }
    }

    fun navigate(destId: Int, args: Bundle?, navOptions: NavOptions?, extras: Map<View, String>?) {
        val transaction = activity.fragmentManager.beginTransaction()
        // Pop animations reuse the enter and exit animations here, while the library's NavOptions
        // carries its own popEnterAnim and popExitAnim.
        navOptions?.let { transaction.setCustomAnimations(it.enterAnim, it.exitAnim, it.enterAnim, it.exitAnim) }
        extras?.forEach { (view, name) -> view.transitionName = name; transaction.addSharedElement(view, name) }
        // An action id from anywhere in the graph resolves here, whatever the current destination;
        // the library resolves only actions of the current destination or its parent graphs and
        // throws for others.
        transaction.replace(containerId, create(actions[destId] ?: destId, args)).addToBackStack(null).commit()
        activity.fragmentManager.executePendingTransactions()
    }

    fun navigateUp(): Boolean = activity.fragmentManager.popBackStackImmediate()

    companion object {
        const val ANDROID = "http://schemas.android.com/apk/res/android"
        val controllers = WeakHashMap<Activity, NavController>()
    }
}

/** The controller of an activity's nav host, found from the activity or one of its views. */
object Navigation {
    @JvmStatic
    fun findNavController(activity: Activity, viewId: Int) = findNavController(activity.requireViewById<View>(viewId))

    @JvmStatic
    fun findNavController(view: View): NavController {
        var context = view.context
        while (context !is Activity) context = (context as ContextWrapper).baseContext
        return NavController.controllers[context] ?: throw IllegalStateException("$context has no nav host")
    }
}
