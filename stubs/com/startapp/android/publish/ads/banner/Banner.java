// Stand-in for StartApp's Banner: a solid placeholder with a word, showing where the banner sits.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class Banner extends TextView {
    public Banner(Context context) {
        this(context, "StartApp banner", Color.rgb(0x2E, 0x7D, 0x32));
    }

    Banner(Context context, String word, int color) {
        super(context);
        setText(word);
        setBackgroundColor(color);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
    }
}
