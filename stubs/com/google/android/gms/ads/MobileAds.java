// Stand-in for Google Mobile Ads' MobileAds, which no registry here serves. There is no ad network
// here: every load answers no fill on the main looper, unless a test calls setTestFill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.function.Consumer;
import java.util.function.Supplier;

public class MobileAds {
    public static final int ERROR_CODE_NO_FILL = 3;
    private static UnifiedNativeAd testFill;

    public interface OnInitializationCompleteListener {
        void onInitializationComplete();
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls back at once, with no network setup, unlike the SDK.
        new Handler(Looper.getMainLooper()).post(listener::onInitializationComplete);
    }

    public static void initialize(Context context, String appId) {
    }

    /** For tests only: every load from now on fills, native loads with this ad; null is no fill. */
    public static void setTestFill(UnifiedNativeAd nativeAd) {
        testFill = nativeAd;
    }

    /**
     * Posts the answer to a load, never calling back from inside loadAd. The listener is read when
     * the answer runs, so one attached after loadAd still hears it.
     */
    static void answer(Supplier<AdListener> listener, Consumer<UnifiedNativeAd> onFill) {
        new Handler(Looper.getMainLooper()).post(() -> {
            UnifiedNativeAd fill = testFill;
            AdListener adListener = listener.get();
            if (fill != null) {
                onFill.accept(fill);
                if (adListener != null) adListener.onAdLoaded();
            } else if (adListener != null) {
                adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        });
    }
}
