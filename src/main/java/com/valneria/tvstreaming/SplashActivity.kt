/*
 * Splash screen that initialises two ad SDKs, starts loading an interstitial, and calls
 * showInterstitial after Durasi milliseconds (4000). If the ad has loaded by then, it is shown,
 * and closing it opens MainActivity. Otherwise MainActivity opens at once, a StartApp ad is shown,
 * and the splash finishes.
 */
package com.valneria.tvstreaming

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.startapp.android.publish.adsCommon.SDKAdPreferences
import com.startapp.android.publish.adsCommon.StartAppAd
import com.startapp.android.publish.adsCommon.StartAppSDK

class SplashActivity : AppCompatActivity() {

    private var mInterstitialAd: InterstitialAd? = null
    private var showProgress: Boolean? = false
    private var pd: ProgressBar? = null
    /**
     * Created on the main thread in field initialisation, so the delayed showInterstitial runs on
     * the UI thread.
     */
    private val handler = Handler()
    internal var TAG = "Data_Admob"

    companion object {

        //durasi splash opening (milisecond)
        private var Durasi: Int = 4000
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        MobileAds.initialize(this) {}


        // StartApp config
        val sdkPreferences = SDKAdPreferences().setAge(35).setGender(SDKAdPreferences.Gender.FEMALE)
        StartAppSDK.init(this, getString(R.string.STARTAPP_ID), sdkPreferences, false)
        // Turns off the SDK's own splash ad, leaving the timed path below to decide what shows.
        StartAppAd.disableSplash()

        // admob
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd!!.setAdUnitId(getString(R.string.ADMOB_INTERSTITIAL))
        requestInterstitial()

        // opening
        handler.postDelayed({
            showInterstitial()
        }, Durasi.toLong())

    }

    // Leaving the splash within the delay cancels the pending opening.
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun requestInterstitial() {

        if (showProgress!!) {
            findViewById<ProgressBar>(R.id.progressBar1).visibility = View.VISIBLE
        }

        val adRequest = AdRequest.Builder()
            .build()

        mInterstitialAd!!.loadAd(adRequest)
        mInterstitialAd!!.adListener = object : AdListener() {

            override fun onAdLoaded() {
                if (showProgress!!) {
                    this@SplashActivity.findViewById<ProgressBar>(R.id.progressBar1).visibility = View.VISIBLE
                    showInterstitial()
                }
            }

            // A failed load does nothing here; at the timed call isLoaded is false, so
            // showInterstitial takes its direct route to MainActivity.
            override fun onAdFailedToLoad(errorCode: Int) {
            }

            // When an ad was shown, this is the path to MainActivity; finish drops the splash so
            // Back does not return to it.
            override fun onAdClosed() {
                val intent = Intent(this@SplashActivity, MainActivity::class.java)
                startActivity(intent)
                finish()
            }

        }
    }

    private fun showInterstitial() {
        // False both while the ad is still loading and after a failed load at the 4000 ms mark;
        // either case takes the else branch.
        if (mInterstitialAd != null && mInterstitialAd!!.isLoaded()) {
            mInterstitialAd!!.show()
            showProgress = false
        } else {
            //intent dan end splash
            showProgress = false
            startActivity(Intent(this, MainActivity::class.java))
            StartAppAd.showAd(this)
            finish()
        }
    }
}
