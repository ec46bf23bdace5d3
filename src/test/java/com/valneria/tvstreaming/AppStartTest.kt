/*
 * Robolectric tests of app start. The application fills AdBlocker's host set on a background
 * thread, so the first test polls with waitUntil before it builds SplashActivity. It then checks
 * that the splash starts MainActivity at four seconds and not before. Pressing back and destroying
 * the splash within the delay starts nothing. With a test fill, the interstitial loads, and its
 * close opens MainActivity.
 */
package com.valneria.tvstreaming

import android.os.Looper

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.formats.UnifiedNativeAd

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * MobileAds keeps the fill in a static field, so it is reset after each test to keep one
     * test's fill from reaching the next.
     */
    @After
    fun noFill() = MobileAds.setTestFill(null)

    @Test
    fun applicationLoadsAdHostsAndSplashOpensMainAfterFourSeconds() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MyApplication)
        // The expected set is read from the same asset that AdBlocker.init reads.
        val hosts = app.assets.open("ad_hosts.txt").bufferedReader().readLines().filter { it.isNotBlank() }.toSet()
        // AdBlocker.init loads on its own thread, so the set is compared repeatedly until the
        // thread has finished.
        waitUntil { AdBlocker.AD_HOSTS == hosts }

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // 3900 ms and then 100 more brackets the four-second delay: nothing is started at 3.9 s,
        // and MainActivity is started at exactly 4.0 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900))
        assertNull(shadowOf(splash).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun backWithinTheDelayOpensNothing() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        controller.get().onBackPressed()
        controller.pause().stop().destroy()
        // Back is pressed at 1 s, so four more seconds reaches 5 s, well past the point where the
        // delay would have run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertNull(shadowOf(controller.get()).nextStartedActivity)
        assertTrue(ShadowLog.getLogsForTag("StartAppAd").isEmpty())
    }

    @Test
    fun filledInterstitialShowsAndOpensMainWhenClosed() {
        MobileAds.setTestFill(UnifiedNativeAd("Ad", null, null, null, null, null))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
        assertTrue(ShadowLog.getLogsForTag("StartAppAd").isEmpty())
    }
}

/** Runs the main looper, in real time too, until the condition holds; fails after five seconds. */
fun waitUntil(condition: () -> Boolean) {
    // Each of the up to 100 rounds advances the looper clock 50 ms and sleeps 50 ms of real time.
    // That gives background threads, such as the asset reader or the HTTP fetch, about five real
    // seconds in all.
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (condition()) return
        Thread.sleep(50)
    }
    throw AssertionError("condition not met in time")
}
