/*
 * Shows ads in activities: it starts the Mobile Ads SDK, keeps one shared AdMob interstitial that
 * reloads after each close, and fills the layout's "bannerads" frame with an adaptive AdMob banner
 * sized by GetAdSize. When an AdMob banner fails to load, a StartApp Banner or Cover goes into the
 * same frame; when the interstitial is not ready, StartApp's interstitial is shown instead. init
 * or initAds must run before InterstitialAdsAdmob. The banner methods need the current content
 * view to hold a FrameLayout with id "bannerads".
 */
package com.valneria.tvstreaming

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.startapp.android.publish.adsCommon.StartAppAd
import com.startapp.android.publish.ads.banner.Banner
import com.startapp.android.publish.ads.banner.Cover

object AdsClasses {
    /**
     * Shared by every caller; null until initAdmob runs, and replaced by a new instance on each
     * later init call.
     */
    private var interstitialAd: InterstitialAd? = null
    var TAG = "Data_Admob"

    /**
     * Same as initAds; the parameter may be any Context, not only an Activity.
     */
    fun init(activity: Context) {
        initAds(activity)
    }

    fun initAds(context: Context) {
        // The completion callback is empty, so the interstitial request below starts without
        // waiting for initialization to finish.
        MobileAds.initialize(context) {
        }

        initAdmob(context)
    }

    @SuppressLint("VisibleForTests")
    private fun initAdmob(activity: Context) {
        interstitialAd = InterstitialAd(activity)

        interstitialAd?.adUnitId = activity.getString(R.string.ADMOB_INTERSTITIAL)
        // Attached before the first loadAd, so the load result of that first request is logged as
        // well.
        interstitialAd?.adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                Log.i(TAG, "Interstitial Loaded ")
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                super.onAdFailedToLoad(errorCode)
                Log.i(TAG, "Interstitial Failed to load")
            }

            override fun onAdClosed() {
                super.onAdClosed()
                // Requests a fresh ad after each close, so the single instance is ready again for
                // the next InterstitialAdsAdmob call.
                interstitialAd?.loadAd(AdRequest.Builder().build())
            }
        }
        interstitialAd?.loadAd(AdRequest.Builder().build())


    }


    fun InterstitialAdsAdmob(context: Context) {
        // Throws NullPointerException if init or initAds has not run, because interstitialAd is
        // still null.
        if (interstitialAd!!.isLoaded) {
            interstitialAd!!.show()
        } else {
            Log.i(TAG, "Interstitial Failed to load")
            // When no ad is loaded, a new AdMob request is started for a later call and StartApp's
            // interstitial is shown now, so each call tries to show one ad.
            interstitialAd!!.loadAd(AdRequest.Builder().build())
            StartAppAd.showAd(context)
        }
    }


    @SuppressLint("VisibleForTests")
    fun loadBanner(act: AppCompatActivity) {
        // Initializes the SDK with the app id string before the banner is built.
        MobileAds.initialize(act, act.getString(R.string.APP_ADMOB_ID))
        // The id is looked up by name at run time; the cast throws if the view is missing or is
        // not a FrameLayout.
        val mLayout = act.findViewById<View>(
            act.resources.getIdentifier(
                "bannerads",
                "id",
                act.packageName
            )
        ) as FrameLayout
        val adRequest = AdRequest.Builder().build()
        // The AdView is built on the application context, not on the activity.
        val adView = AdView(act.application)
        // Computed before the AdView is added, so an unmeasured frame falls back to the screen
        // width in GetAdSize.
        adView.adSize = GetAdSize(act)
        adView.adUnitId = act.getString(R.string.ADMOB_BANNER)
        mLayout.addView(adView)
        adView.loadAd(adRequest)
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                Log.i(TAG, "Banner Loaded")
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                Log.i(TAG, "Banner Failed to load")
                val layout = act.findViewById<View>(
                    act.resources.getIdentifier(
                        "bannerads",
                        "id",
                        act.packageName
                    )
                ) as FrameLayout
                // Fallback: a StartApp Banner is added to the same frame, beside the AdView that
                // failed.
                val banner = Banner(act)
                val layoutParams = RelativeLayout.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                layout.addView(banner, layoutParams)

            }
        }
    }


    /**
     * Differs from loadBanner in three ways: it does not initialize the SDK, the AdView spans the
     * full width, and the fallback is a StartApp Cover.
     */
    fun loadBannerMedium(act: AppCompatActivity) {
        val mLayout = act.findViewById<View>(
            act.resources.getIdentifier(
                "bannerads",
                "id",
                act.packageName
            )
        ) as FrameLayout
        val adRequest = AdRequest.Builder().build()
        val adView = AdView(act.application)
        adView.adSize = GetAdSize(act)
        adView.adUnitId = act.getString(R.string.ADMOB_BANNER)
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        mLayout.addView(adView, layoutParams)
        adView.loadAd(adRequest)
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                Log.i(TAG, "Banner Loaded")
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                Log.i(TAG, "Banner Failed to load")
                val layout = act.findViewById<View>(
                    act.resources.getIdentifier(
                        "bannerads",
                        "id",
                        act.packageName
                    )
                ) as FrameLayout
                val cover = Cover(act)
                val layoutParam = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParam.addRule(RelativeLayout.CENTER_IN_PARENT)
                layoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                layout.addView(cover, layoutParam)
            }
        }
    }


    /**
     * Converts the width to dp for an anchored adaptive banner. For example, an unmeasured frame
     * on a screen 1080 px wide with density 2.625 gives 1080 / 2.625 = 411.43, truncated to 411
     * dp.
     */
    private fun GetAdSize(act: Activity): AdSize {
        val mLayout = act.findViewById<View>(
            act.resources.getIdentifier(
                "bannerads",
                "id",
                act.packageName
            )
        ) as FrameLayout
        val display = act.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = mLayout.width.toFloat()
        // A frame reads 0 before its first layout pass, as during onCreate, so the full screen
        // width is used instead.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(act, adWidth)
    }

    /**
     * Uses the screen width only and ignores the frame's size.
     */
    private fun getAdSize(act: Activity): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = act.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val widthPixels = outMetrics.widthPixels
        val density = outMetrics.density
        val adWidth = (widthPixels / density).toInt()

        // Return the AdSize object.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(act, adWidth)
    }
}
