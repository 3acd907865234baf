package np.com.softwel.esmsp

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import np.com.softwel.esmsp.activities.SplashScreen
import java.time.Duration

/**
 * The app's start under Robolectric, its host here (not one of the tests: `mvn -B test -Dtest=StartApp`).
 * Starts the survey server stand-in, opens SplashScreen with its permissions granted, follows it to
 * the next screen and prints each screen's activity and visible texts.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val server = TestSupport.server()
        println("survey server stand-in at ${server.url()}")
        shadowOf(TestSupport.app).grantPermissions(*TestSupport.permissions)
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        show(splash)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val next = shadowOf(splash).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(next.component!!.className) as Class<Activity>
        val main = Robolectric.buildActivity(cls, next).setup().get()
        // the buttons appear after their entry animation
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        show(main)
    }

    private fun show(activity: Activity) {
        println("== ${activity.javaClass.simpleName}")
        fun walk(v: View) {
            if (v is TextView && v.isShown && v.text.isNotBlank()) println("   ${v.text}")
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
    }
}
