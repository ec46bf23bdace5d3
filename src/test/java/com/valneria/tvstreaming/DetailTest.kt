/*
 * A Robolectric test of Detail's video screen. It starts the player with the "url" extra, then
 * drives the VideoView's prepared and error listeners by hand. The test checks the progress, error
 * and reload views, and checks that reload restores the extra's URL.
 */
package com.valneria.tvstreaming

import android.content.Intent
import android.view.View
import android.widget.VideoView

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DetailTest {
    @Test
    fun playsTheUrlAndShowsReloadOnErrorUntilReloaded() {
        val url = "http://streams.test/channel.m3u8"
        val intent = Intent(RuntimeEnvironment.getApplication(), Detail::class.java).putExtra("url", url)
        val detail = Robolectric.buildActivity(Detail::class.java, intent).setup().get()
        val video = shadowOf(detail.findViewById<VideoView>(R.id.videoview))
        val progress = detail.findViewById<View>(R.id.progressbar)
        val error = detail.findViewById<View>(R.id.error)
        val reload = detail.findViewById<View>(R.id.reload)
        assertEquals(url, video.videoPath)

        // The shadow hands back the listeners that Detail registered, so calling them stands in
        // for a real player.
        video.onPreparedListener.onPrepared(null)
        assertEquals(View.GONE, progress.visibility)

        // The error codes are 1 and 0; the checks below do not depend on them.
        video.onErrorListener.onError(null, 1, 0)
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE), listOf(progress, error, reload).map { it.visibility })

        // The path is changed first, so the final check shows that reload set the extra's URL
        // again.
        detail.findViewById<VideoView>(R.id.videoview).setVideoPath("other")
        reload.performClick()
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), listOf(progress, error, reload).map { it.visibility })
        assertEquals(url, video.videoPath)
    }
}
