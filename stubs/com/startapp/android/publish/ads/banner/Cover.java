// Stand-in for StartApp's Cover: a solid placeholder with a word, showing where the cover sits.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.graphics.Color;

public class Cover extends Banner {
    public Cover(Context context) {
        super(context, "StartApp cover", Color.rgb(0x6A, 0x1B, 0x9A));
    }
}
