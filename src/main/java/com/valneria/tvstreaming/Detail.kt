/*
 * Plays the video at the "url" intent extra in a VideoView and loads a banner ad first. The
 * progressbar, error and reload views show the state: the prepared listener hides all three, and
 * the error listener shows error and reload. The reload button shows the progress bar again and
 * reruns fn_playvideo. Releasing Back through the media controller finishes the activity.
 */
package com.valneria.tvstreaming

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageButton
import android.widget.MediaController

import androidx.appcompat.app.AppCompatActivity

import kotlinx.android.synthetic.main.activity_detail.*

class Detail : AppCompatActivity() {
    private enum class PlayMode {
        SINGLE_VIDEO, PLAY_LIST
    }

    private var playMode = PlayMode.SINGLE_VIDEO

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail)
        AdsClasses.loadBanner(this)
        fn_playvideo()


        // Resets the views to the loading state before the same url is set and started again.
        findViewById<ImageButton>(R.id.reload)!!.setOnClickListener {
            progressbar.visibility = View.VISIBLE
            error.visibility = View.GONE
            reload.visibility = View.GONE
            fn_playvideo()
        }
    }

    private fun fn_playvideo() {
        videoview!!.setVideoPath(intent.getStringExtra("url"))
        val mediaController = MediaController(this)
        mediaController.setAnchorView(videoview)
        videoview!!.setMediaController(mediaController)
        videoview!!.start()
        videoview!!.setOnPreparedListener { mp ->
            progressbar.visibility = View.GONE
            error.visibility = View.GONE
            reload.visibility = View.GONE
        }
        videoview!!.setOnErrorListener { mp, what, extra ->
            progressbar.visibility = View.GONE
            error.visibility = View.VISIBLE
            reload.visibility = View.VISIBLE
            // Returning true marks the error as handled, so VideoView shows no error dialog of its
            // own.
            videoview!!.start()
            true
        }
        // Replaces the controller set above; this one finishes the activity when Back is released,
        // then passes the event on.
        videoview!!.setMediaController(object : MediaController(this) {
            override fun dispatchKeyEvent(event: KeyEvent): Boolean {
                if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    (context as Activity).finish()
                }
                return super.dispatchKeyEvent(event)
            }
        })
    }

    // Resuming shows the progress bar, unless the video still plays or an error is shown, and
    // restarts playback. Only the prepared or error listener hides the bar again.
    override fun onResume() {
        if (!videoview!!.isPlaying && error.visibility != View.VISIBLE) progressbar.visibility = View.VISIBLE
        videoview!!.start()
        super.onResume()
    }
}
