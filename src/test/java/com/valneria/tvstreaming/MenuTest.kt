/*
 * Robolectric tests of MenuActivity. They check which intent each button starts, and check that
 * the banner frame falls back to a StartApp Banner when the banner ad has no fill.
 */
package com.valneria.tvstreaming

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.FrameLayout

import com.startapp.android.publish.ads.banner.Banner

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MenuTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets a freshly built
     * menu.
     */
    private val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()

    private fun click(id: Int): Intent {
        menu.findViewById<Button>(id).performClick()
        // nextStartedActivity takes the intent off Robolectric's queue, so each click reads the
        // intent that click started.
        return shadowOf(menu).nextStartedActivity
    }

    @Test
    fun buttonsOpenChannelsStorePageAndMoreApps() {
        assertEquals(MainActivity::class.java.name, click(R.id.play).component!!.className)
        val rate = click(R.id.rateme)
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.valneria.tvstreaming", rate.dataString)
        assertEquals(menu.getString(R.string.MORE), click(R.id.more).dataString)
    }

    @Test
    fun bannerFallsBackToStartAppWithoutFill() {
        shadowOf(Looper.getMainLooper()).idle()
        val bannerads = menu.findViewById<FrameLayout>(R.id.bannerads)
        assertTrue((0 until bannerads.childCount).any { bannerads.getChildAt(it) is Banner })
    }
}
