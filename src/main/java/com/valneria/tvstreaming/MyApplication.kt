/*
 * Calls AdBlocker.init once when the process starts, before any activity.
 */
package com.valneria.tvstreaming

import android.app.Application

class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AdBlocker.init(this);
    }

}
