/*
 * A list item that asks for one native ad on every bind and shows it inside the row's ad frame.
 * The ad unit ID comes from string resources. When an ad arrives, populateUnifiedNativeAdView
 * fills a small ad layout, and the frame is switched over to that layout. When loading fails, a
 * cover banner fills the frame instead. The item keeps the last native ad it showed so that the
 * next one can destroy it.
 */
package com.valneria.tvstreaming.holder

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.valneria.tvstreaming.AdsClasses
import com.valneria.tvstreaming.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.startapp.android.publish.ads.banner.Cover
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder

class AdmobHolder(private val activity: AppCompatActivity) : Item() {
    /**
     * The last native ad this item showed. populateUnifiedNativeAdView destroys it before
     * replacing it, so the item never holds more than one ad reference.
     */
    var currentNativeAd: UnifiedNativeAd? = null

    override fun getLayout(): Int {
        return R.layout.item_list_admob
    }

    override fun bind(viewHolder: ViewHolder, position: Int) {
        // A new loader and request are built on each bind, so a rebound row starts a fresh ad load
        // instead of reusing its earlier ad.
        val builder: AdLoader.Builder = AdLoader.Builder(activity, activity.getString(R.string.ADMOB_NATIVE))
        builder.forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener { unifiedNativeAd ->
            val adView: UnifiedNativeAdView = activity.layoutInflater.inflate(R.layout.ads_small, null) as UnifiedNativeAdView
            populateUnifiedNativeAdView(unifiedNativeAd, adView)
            // The frame is emptied first, so the row shows only the newest ad view even when
            // several loads for it finish.
            viewHolder.itemView.findViewById<FrameLayout>(R.id.ad_frame).removeAllViews()
            viewHolder.itemView.findViewById<FrameLayout>(R.id.ad_frame).addView(adView)
        })

        val adLoader: AdLoader = builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(errorCode: Int) {
                Log.i(AdsClasses.TAG, "Banner Failed to load")
                // Fall back to a StartApp cover banner in the ad frame
                val layout = viewHolder.itemView.findViewById<FrameLayout>(
                    viewHolder.itemView.resources.getIdentifier("ad_frame", "id", activity.packageName))
                val cover = Cover(activity)
                val params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                params.addRule(RelativeLayout.CENTER_IN_PARENT)
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                // Cleared first so a rebind never stacks a second cover or ad view.
                layout.removeAllViews()
                layout.addView(cover, params)
            }
        }).build()
        // The loading is asynchronous: bind returns at once, and one of the callbacks above runs
        // later.
        adLoader.loadAd(AdRequest.Builder().build())
    }

    private fun populateUnifiedNativeAdView(nativeAd: UnifiedNativeAd, unifiedNativeAdView: UnifiedNativeAdView) {
        // The previous ad is destroyed before the new one is kept. On the first call the field is
        // null, so nothing is destroyed.
        if (currentNativeAd != null) {
            currentNativeAd!!.destroy()
        }
        currentNativeAd = nativeAd
        // Each asset view is registered with the ad view by its ID before its content is set, so
        // the ad view knows which child shows which asset.
        unifiedNativeAdView.headlineView = unifiedNativeAdView.findViewById(R.id.ad_headline)
        unifiedNativeAdView.bodyView = unifiedNativeAdView.findViewById(R.id.ad_body)
        unifiedNativeAdView.callToActionView = unifiedNativeAdView.findViewById(R.id.ad_call_to_action)
        unifiedNativeAdView.iconView = unifiedNativeAdView.findViewById(R.id.ad_app_icon)
        unifiedNativeAdView.starRatingView = unifiedNativeAdView.findViewById(R.id.ad_stars)
        unifiedNativeAdView.advertiserView = unifiedNativeAdView.findViewById(R.id.ad_advertiser)
        (unifiedNativeAdView.headlineView as TextView?)!!.text = nativeAd.headline
        // A missing text asset becomes INVISIBLE and keeps its space, so the row does not shift. A
        // missing icon below becomes GONE and gives up its space.
        if (nativeAd.body == null) {
            unifiedNativeAdView.bodyView.visibility = View.INVISIBLE
        } else {
            unifiedNativeAdView.bodyView.visibility = View.VISIBLE
            (unifiedNativeAdView.bodyView as TextView).text = nativeAd.body
        }
        if (nativeAd.callToAction == null) {
            unifiedNativeAdView.callToActionView.visibility = View.INVISIBLE
        } else {
            unifiedNativeAdView.callToActionView.visibility = View.VISIBLE
            (unifiedNativeAdView.callToActionView as TextView).text = nativeAd.callToAction
        }
        if (nativeAd.icon == null) {
            unifiedNativeAdView.iconView.visibility = View.GONE
        } else {
            (unifiedNativeAdView.iconView as ImageView).setImageDrawable(nativeAd.icon.drawable)
            unifiedNativeAdView.iconView.visibility = View.VISIBLE
        }
        if (nativeAd.starRating == null) {
            unifiedNativeAdView.starRatingView.visibility = View.INVISIBLE
        } else {
            (unifiedNativeAdView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
            unifiedNativeAdView.starRatingView.visibility = View.VISIBLE
        }
        if (nativeAd.advertiser == null) {
            unifiedNativeAdView.advertiserView.visibility = View.INVISIBLE
        } else {
            (unifiedNativeAdView.advertiserView as TextView).text = nativeAd.advertiser
            unifiedNativeAdView.advertiserView.visibility = View.VISIBLE
        }
        // This call comes last, after every asset view has been registered and filled.
        unifiedNativeAdView.setNativeAd(nativeAd)
    }

    var iki: Int = 1
}
