/*
 * Wraps the web app in a WebView and keeps the views around it in step with loading. A chrome
 * client drives the progress bar, while a view client hides the loading overlay and ends the
 * refresh spinner when a page finishes, and shows the error layout for failed main-frame loads.
 * Pulling down and the retry button both reload the current page, and HOME_URL loads only after
 * every listener is set, so the first load's callbacks reach them.
 */
package com.garveza.app

import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** ── Garveza main screen: a web shell around the Garveza web app ──────────── */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 34 and above take the splash's fade from the activity that opens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(OVERRIDE_TRANSITION_OPEN, android.R.anim.fade_in, android.R.anim.fade_out)
        }
        // The layout must be set before the lookups below, which search it for their ids.
        setContentView(R.layout.activity_main)

        val webView        = findViewById<WebView>(R.id.webView)
        val swipeRefresh   = findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        val progressBar    = findViewById<ProgressBar>(R.id.progressBar)
        val loadingOverlay = findViewById<View>(R.id.loadingOverlay)
        val errorLayout    = findViewById<View>(R.id.errorLayout)
        val errorMessage   = findViewById<TextView>(R.id.errorMessage)

        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.progress = newProgress
                // Progress runs from 0 to 100: 40 shows the bar at 40, and 100 hides it until a
                // later load reports less.
                progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                // Nothing here shows the overlay again, so later reloads show only the progress
                // bar; clearing isRefreshing also ends a pull begun in the SwipeRefreshLayout.
                loadingOverlay.visibility = View.GONE
                swipeRefresh.isRefreshing = false
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // An image or script that fails leaves the page as it is.
                if (request.isForMainFrame) {
                    errorMessage.text = error.description
                    errorLayout.visibility = View.VISIBLE
                }
            }
        }

        swipeRefresh.setOnRefreshListener { webView.reload() }
        findViewById<Button>(R.id.retryButton).setOnClickListener {
            errorLayout.visibility = View.GONE
            webView.reload()
        }

        webView.loadUrl(HOME_URL)
    }

    companion object {
        const val HOME_URL = "https://garveza.com/"
    }
}
