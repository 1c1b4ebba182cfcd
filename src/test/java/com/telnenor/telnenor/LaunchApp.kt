package com.telnenor.telnenor

import android.app.Activity
import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as Android would, with the stand-in server on this machine: the manifest's
 * Application, then its launcher activity, then the screen it leads to. Prints each screen's view
 * tree and writes target/screenshots/launch-<Activity>.png.
 * Run: mvn -B test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {

    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        println("[launch] application: ${app.javaClass.name}, server: ${AppTestSupport.server.baseUrl()}")
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        show(launcher)
        AppTestSupport.waitUntil(what = "the splash screen to move on") { launcher.isFinishing }
        val next = AppTestSupport.nextActivity<Activity>(launcher)
        AppTestSupport.settle(1_500)
        show(next)
    }

    private fun show(activity: Activity) {
        println("[launch] screen: ${activity.javaClass.name}")
        println(AppTestSupport.dump(activity.window.decorView))
        println("[launch] screenshot: " + AppTestSupport.screenshot(activity, "launch-${activity.javaClass.simpleName}").path)
    }
}
