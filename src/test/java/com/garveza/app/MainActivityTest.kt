/*
 * Robolectric tests that build MainActivity and then call its WebView clients by hand through the
 * WebView's shadow, which records loadUrl and reload calls instead of fetching pages. After each
 * simulated callback they check whether the overlay, progress bar and error layout are visible,
 * and they check that the retry button and a downward drag each cause exactly one reload.
 */
package com.garveza.app

import android.view.MotionEvent
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own activity, already past
     * onCreate, with a reload count of zero.
     */
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val webView = main.findViewById<WebView>(R.id.webView)
    private val page = shadowOf(webView)

    /**
     * Reads only the view's own visibility, not whether its parents are shown.
     */
    private fun shown(id: Int) = main.findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun loadsTheHomePageBehindTheOverlayUntilItFinishes() {
        assertEquals(MainActivity.HOME_URL, page.lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled && webView.settings.domStorageEnabled)
        assertTrue(shown(R.id.loadingOverlay))

        page.webChromeClient.onProgressChanged(webView, 40)
        assertEquals(40, main.findViewById<ProgressBar>(R.id.progressBar).progress)
        assertTrue(shown(R.id.progressBar))
        page.webChromeClient.onProgressChanged(webView, 100)
        page.webViewClient.onPageFinished(webView, MainActivity.HOME_URL)
        assertFalse(shown(R.id.progressBar) || shown(R.id.loadingOverlay))
    }

    @Test
    fun onlyAMainFrameErrorShowsItsDescriptionAndRetryReloads() {
        val error = object : WebResourceError() {
            override fun getErrorCode() = -2
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        }
        // The sub-frame pass runs first, so the layout is still hidden when false is checked; the
        // main-frame pass then shows it.
        for (mainFrame in listOf(false, true)) {
            // Every other method answers null, so this request works only because MainActivity
            // asks it for nothing but isForMainFrame.
            val request = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebResourceRequest::class.java)) { _, method, _ ->
                if (method.name == "isForMainFrame") mainFrame else null
            } as WebResourceRequest
            page.webViewClient.onReceivedError(webView, request, error)
            assertEquals(mainFrame, shown(R.id.errorLayout))
        }
        assertEquals("net::ERR_NAME_NOT_RESOLVED", main.findViewById<TextView>(R.id.errorMessage).text.toString())

        main.findViewById<View>(R.id.retryButton).performClick()
        assertFalse(shown(R.id.errorLayout))
        assertEquals(1, page.reloadInvocations)
    }

    @Test
    fun pullingThePageDownReloadsItUntilItFinishes() {
        val swipeRefresh = main.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        // A press at y 50 and a move to y 400 make a 350-pixel pull, well past the touch slop,
        // while the WebView is at its top.
        swipeRefresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f, 50f, 0))
        swipeRefresh.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_MOVE, 100f, 400f, 0))
        assertEquals(1, page.reloadInvocations)
        assertTrue(swipeRefresh.isRefreshing)

        page.webViewClient.onPageFinished(webView, MainActivity.HOME_URL)
        assertFalse(swipeRefresh.isRefreshing)
    }
}
