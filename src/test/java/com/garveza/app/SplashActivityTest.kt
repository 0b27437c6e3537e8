/*
 * Launches SplashActivity and checks its name and tagline, then moves the main looper's clock
 * ahead three seconds. It then expects the name, tagline and dots to be fully opaque, MainActivity
 * to have been started and the splash to be finishing.
 */
package com.garveza.app

import android.view.View
import android.widget.TextView
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun launchPlaysTheStagesThenOpensTheMainScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals("Garveza", splash.findViewById<TextView>(R.id.appNameText).text.toString())
        assertTrue(splash.findViewById<TextView>(R.id.taglineText).text.isNotBlank())

        // Runs every main-thread task due within three seconds of simulated time, without real
        // waiting.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        for (id in listOf(R.id.appNameText, R.id.taglineText, R.id.dotsLayout)) {
            assertEquals(1f, splash.findViewById<View>(id).alpha)
        }
        // nextStartedActivity also removes the intent from the shadow's record.
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
    }
}
