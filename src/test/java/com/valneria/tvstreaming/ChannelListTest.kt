package com.valneria.tvstreaming

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.startapp.android.publish.ads.banner.Cover
import com.sun.net.httpserver.HttpServer
import com.valneria.tvstreaming.holder.AdmobHolder
import com.valneria.tvstreaming.holder.LoadingHolder
import com.valneria.tvstreaming.holder.ResepHolder

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ChannelListTest {
    /**
     * Port 0 makes the system pick a free port, which is read back from server.address when the
     * origin is set.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * The handler reads status only when it answers, so a test must set it before calling start.
     */
    private var status = 200
    /**
     * The await below times out after five seconds, so a held answer still goes out then, even if
     * the latch is never counted down.
     */
    private val answer = CountDownLatch(1)

    /**
     * 13 channels, numbered 1 to 13, each with an empty tvlogo. That is why the Detail intent's
     * gambar extra comes out as an empty string.
     */
    private val channels = (1..13).joinToString(",", "[", "]") {
        """{"tvtitle":"Channel $it","tvmedia":"http://streams.test/$it.m3u8","tvlogo":"","tvgroup":"Group $it"}"""
    }

    /** Opens the channel list; unless told to answer now, the server holds its answer until [answer] counts down. */
    private fun start(answerNow: Boolean = true): MainActivity {
        server.createContext("/sample-user/sample-repo/master/iptv.json") { exchange ->
            answer.await(5, TimeUnit.SECONDS)
            val body = channels.toByteArray()
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // The property must be set before the activity is built, because building it sends the
        // request.
        System.setProperty("androidnetworking.origin", "http://127.0.0.1:${server.address.port}")
        if (answerNow) answer.countDown()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun MainActivity.rows() = (0 until groupAdapter.itemCount).map { groupAdapter.getItem(it) }

    /**
     * findViewHolderForAdapterPosition gives null for a row that has not been laid out, so the !!
     * fails the test there.
     */
    private fun MainActivity.row(position: Int): View =
        findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(position)!!.itemView

    @After
    fun stop() {
        server.stop(0)
        MobileAds.setTestFill(null)
    }

    @Test
    fun loadsChannelsWithAnAdAfterTheSecondThenEveryTenth() {
        val main = start(answerNow = false)
        assertTrue(main.rows().single() is LoadingHolder)
        answer.countDown()
        waitUntil { main.rows().size > 1 }

        val rows = main.rows()
        // For 13 channels, rows 0–1 hold channels 1–2 and row 2 is an ad. Rows 3–12 hold channels
        // 3–12, row 13 is an ad, and row 14 holds channel 13. That makes 15 rows with ads at 2 and
        // 13.
        assertEquals(listOf(2, 13), rows.indices.filter { rows[it] is AdmobHolder })
        assertEquals((1..13).map { "Channel $it" }, rows.filterIsInstance<ResepHolder>().map { it.resepModel.judul })
        assertEquals("Channel 1", main.row(0).findViewById<TextView>(R.id.txtJudul).text)
        assertEquals("Group 1", main.row(0).findViewById<TextView>(R.id.time).text)
    }

    @Test
    fun failedFetchAddsNoChannelAndDropsTheLoadingRow() {
        status = 404
        val main = start()
        // The test waits for the activity's first log under this tag and then checks the list.
        waitUntil { ShadowLog.getLogsForTag("Data_kotlinResponse").isNotEmpty() }
        assertTrue(main.rows().isEmpty())
        assertFalse(main.isLoading)
    }

    @Test
    fun clickOnAChannelOpensDetailWithItsExtras() {
        val main = start()
        waitUntil { main.rows().size > 1 }
        // Row 1 is Channel 2, because row 0 is Channel 1 and row 2 is the first ad.
        main.row(1).performClick()

        val intent = shadowOf(main).nextStartedActivity
        assertEquals(Detail::class.java.name, intent.component!!.className)
        assertEquals(listOf("http://streams.test/2.m3u8", "Channel 2", "", "Group 2"),
            listOf("url", "judul", "gambar", "info").map { intent.getStringExtra(it) })
    }

    @Test
    fun adRowFallsBackToCoverWithoutFill() {
        val main = start()
        waitUntil { main.rows().size > 1 }
        val frame = main.row(2).findViewById<FrameLayout>(R.id.ad_frame)
        // Without a test fill, the native load answers no fill, and the ad frame holds a StartApp
        // Cover instead.
        assertTrue(frame.getChildAt(0) is Cover)
    }

    @Test
    fun adRowShowsFilledNativeAdAndHidesMissingAssets() {
        // Body and icon are null here, so the test can check how the row treats missing assets.
        MobileAds.setTestFill(UnifiedNativeAd("Headline", null, "Install", null, 4.0, "Advertiser"))
        val main = start()
        waitUntil { main.rows().size > 1 }
        val ad = main.row(2).findViewById<FrameLayout>(R.id.ad_frame).getChildAt(0) as UnifiedNativeAdView
        assertEquals("Headline", ad.findViewById<TextView>(R.id.ad_headline).text)
        // A missing body stays INVISIBLE and keeps its space, while a missing icon is GONE.
        assertEquals(View.INVISIBLE, ad.findViewById<View>(R.id.ad_body).visibility)
        assertEquals(View.GONE, ad.findViewById<View>(R.id.ad_app_icon).visibility)
    }
}
