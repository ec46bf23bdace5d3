// Stand-in for StartApp's SDKAdPreferences: the stand-in SDK targets no ads, so it keeps nothing.
package com.startapp.android.publish.adsCommon;

public class SDKAdPreferences {
    public enum Gender {
        FEMALE
    }

    public SDKAdPreferences setAge(int age) {
        return this;
    }

    public SDKAdPreferences setGender(Gender gender) {
        return this;
    }
}
