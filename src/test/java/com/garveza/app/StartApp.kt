/*
 * Walks the app's launch path under Robolectric and prints what each screen shows, asserting
 * nothing. It launches whatever activity the package manager names as the launcher and runs three
 * seconds of simulated time. It then launches the intent that this first activity started and
 * reports the loaded URL and the state of three views.
 */
package com.garveza.app

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The start, with Robolectric as the host: `mvn -q test -Dtest=StartApp`. */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The !! fails the run if the manifest names no launcher activity for this package.
        val splash = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val text = { id: Int -> splash.findViewById<TextView>(id).text }
        println("${splash.javaClass.simpleName}: ${text(R.id.appNameText)}, ${text(R.id.taglineText)}")

        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        val main = launch(shadowOf(splash).nextStartedActivity)
        println("${main.javaClass.simpleName}: loads ${shadowOf(main.findViewById<WebView>(R.id.webView)).lastLoadedUrl}")
        for ((view, id) in listOf("loading overlay" to R.id.loadingOverlay, "progress bar" to R.id.progressBar, "error" to R.id.errorLayout)) {
            // Unlike a plain visibility check, isShown also needs every ancestor to be visible and
            // the view to be attached.
            println("  $view: ${if (main.findViewById<View>(id).isShown) "shown" else "hidden"}")
        }
    }

    private fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
}
