package com.garveza.app

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat

/**
 * ── Garveza Splash Screen ────────────────────────────────────────────────────
 *
 * 4-STAGE ANIMATION:
 *
 * Stage 1: AI icon springs in — scales 0.2→1 with overshoot,
 *          fades in, rotates slightly.
 *
 * Stage 2: Icon pulses (scale 1 → 1.1 → 1) while the name comes in.
 *
 * Stage 3: "Garveza" name fades in with slide-up, then the tagline follows.
 *
 * Stage 4: 3-dot "thinking" row fades in and bounces in sequence,
 *          then the main screen opens.
 */
class SplashActivity : AppCompatActivity() {

    private val exitRunnable = Runnable { exitSplash() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ── Full-screen, transparent status bar ───────────────────────────────
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        window.navigationBarColor = android.graphics.Color.TRANSPARENT
        // LIGHT_STATUS_BAR asks for dark status bar icons.
        window.decorView.systemUiVisibility = (
            android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        )

        setContentView(R.layout.activity_splash)

        val aiIcon      = findViewById<ImageView>(R.id.aiIcon)
        val appName     = findViewById<TextView>(R.id.appNameText)
        val tagline     = findViewById<TextView>(R.id.taglineText)
        val dotsLayout  = findViewById<LinearLayout>(R.id.dotsLayout)
        val dot1        = findViewById<View>(R.id.dot1)
        val dot2        = findViewById<View>(R.id.dot2)
        val dot3        = findViewById<View>(R.id.dot3)

        // ── STAGE 1: Icon spring-in ──────────────────────────────────────────
        val iconScaleX = ObjectAnimator.ofFloat(aiIcon, View.SCALE_X, 0.2f, 1f).apply {
            duration = 650
            // A tension of 2 makes the scale pass 1 before settling back.
            interpolator = OvershootInterpolator(2.0f) // bouncy pop
        }
        val iconScaleY = ObjectAnimator.ofFloat(aiIcon, View.SCALE_Y, 0.2f, 1f).apply {
            duration = 650
            interpolator = OvershootInterpolator(2.0f)
        }
        val iconAlpha = ObjectAnimator.ofFloat(aiIcon, View.ALPHA, 0f, 1f).apply {
            // Alpha is fully opaque at 400 ms, while scale and rotation run on to 650 ms.
            duration = 400
        }
        val iconRotation = ObjectAnimator.ofFloat(aiIcon, View.ROTATION, -20f, 0f).apply {
            duration = 650
            interpolator = AccelerateDecelerateInterpolator()
        }
        val iconIn = AnimatorSet().apply {
            playTogether(iconScaleX, iconScaleY, iconAlpha, iconRotation)
        }

        // ── STAGE 2: Pulse ("thinking" signal) ───────────────────────────────
        val pulseX = ObjectAnimator.ofFloat(aiIcon, View.SCALE_X, 1f, 1.1f, 1f).apply {
            duration = 700
            // One repeat plays the 1→1.1→1 cycle twice, 1400 ms in all.
            repeatCount = 1
        }
        val pulseY = ObjectAnimator.ofFloat(aiIcon, View.SCALE_Y, 1f, 1.1f, 1f).apply {
            duration = 700
            repeatCount = 1
        }
        val pulse = AnimatorSet().apply { playTogether(pulseX, pulseY) }

        // ── STAGE 3: Name fade + slide ────────────────────────────────────────
        val nameAlpha = ObjectAnimator.ofFloat(appName, View.ALPHA, 0f, 1f).apply {
            duration = 400
        }
        val nameTranslate = ObjectAnimator.ofFloat(appName, View.TRANSLATION_Y, 40f, 0f).apply {
            duration = 400
            interpolator = AccelerateDecelerateInterpolator()
        }
        val nameIn = AnimatorSet().apply { playTogether(nameAlpha, nameTranslate) }

        // Tagline follows once the name has finished
        val tagAlpha = ObjectAnimator.ofFloat(tagline, View.ALPHA, 0f, 1f).apply {
            duration = 350
        }
        val tagTranslate = ObjectAnimator.ofFloat(tagline, View.TRANSLATION_Y, 25f, 0f).apply {
            duration = 350
            interpolator = AccelerateDecelerateInterpolator()
        }
        val tagIn = AnimatorSet().apply { playTogether(tagAlpha, tagTranslate) }

        // ── STAGE 4: Dots bouncing in sequence ───────────────────────────────
        val dotsAlpha = ObjectAnimator.ofFloat(dotsLayout, View.ALPHA, 0f, 1f).apply {
            duration = 200
        }

        // ── Sequence all stages ───────────────────────────────────────────────
        iconIn.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Pulse and name start together, so the 1400 ms pulse keeps running through the
                // name (400 ms) and tagline (350 ms).
                pulse.start() // STAGE 2

                nameIn.start() // STAGE 3
                // This listener is added after start(), but onAnimationEnd still arrives because
                // the 400 ms run ends on a later frame.
                nameIn.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        tagIn.start()
                        tagIn.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                // Timeline from launch: icon ends at 650 ms, name at 1050, tagline
                                // at 1400, and the exit fires 1100 ms later, near 2500 ms.
                                dotsAlpha.start() // STAGE 4
                                bounceDot(dot1, 0L)
                                bounceDot(dot2, 180L)
                                bounceDot(dot3, 360L)

                                // Navigate after the dots have bounced a while
                                aiIcon.postDelayed(exitRunnable, 1100L)
                            }
                        })
                    }
                })
            }
        })

        iconIn.start()
    }

    // Bounce-loop helper for a dot with given start-delay
    private fun bounceDot(dot: View, delay: Long) {
        // Negative translation lifts the dot 14 px above its layout position.
        ObjectAnimator.ofFloat(dot, View.TRANSLATION_Y, 0f, -14f, 0f).apply {
            duration = 500
            // startDelay applies only before the first run, so the 180 ms offsets keep the three
            // dots out of phase on every repeat.
            startDelay = delay
            // The path starts and ends at 0, so each restart joins the last run without a jump.
            repeatCount = ObjectAnimator.INFINITE
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }
    }

    private fun exitSplash() {
        startActivity(Intent(this, MainActivity::class.java))
        // API 34 and above take the fade from MainActivity's overrideActivityTransition; older
        // releases fall back to overridePendingTransition right after startActivity.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            @Suppress("DEPRECATION")
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
        // Finishing removes the splash, so Back from MainActivity does not return here.
        finish()
    }

    override fun onDestroy() {
        // Leaving before the exit fires opens no main screen afterwards.
        findViewById<View>(R.id.aiIcon).removeCallbacks(exitRunnable)
        super.onDestroy()
    }
}
