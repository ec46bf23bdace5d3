// Stand-in for StartApp's StartAppAd: it has no splash and no interstitial to show, and logs.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    public static void disableSplash() {
    }

    public static void showAd(Context context) {
        Log.i("StartAppAd", "stand-in: no StartApp interstitial to show");
    }
}
