// Stand-in for Google Mobile Ads' AdSize: the stand-in AdView draws no ad, so it holds no size.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Width ignored here.
        return new AdSize();
    }
}
