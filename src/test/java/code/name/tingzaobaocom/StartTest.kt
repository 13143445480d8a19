/*
 * Checks the first launch. Without the stored start flag, MainActivity sends the user to
 * PermissionActivity and finishes. The start button there returns to MainActivity, and a second
 * MainActivity then stays, starts nothing and shows HomeFragment.
 */
package code.name.tingzaobaocom

import android.view.View
import code.name.tingzaobaocom.activities.MainActivity
import code.name.tingzaobaocom.activities.PermissionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun firstStartShowsPermissionScreenThenMainStays() {
        // Nothing sets the start flag here, so this is the first-start path.
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(PermissionActivity::class.java.name, shadowOf(first).nextStartedActivity.component!!.className)
        assertTrue(first.isFinishing)

        val permission = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        // The tap must store its choice beyond this activity, since only the fresh MainActivity
        // below proves it by not redirecting.
        permission.findViewById<View>(R.id.start)!!.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(permission).nextStartedActivity.component!!.className)
        assertTrue(permission.isFinishing)
        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertFalse(second.isFinishing)
        assertEquals(null, shadowOf(second).nextStartedActivity)
        assertTrue(second.fragmentManager.findFragmentById(R.id.fragment_container) is code.name.tingzaobaocom.fragments.home.HomeFragment)
    }
}
