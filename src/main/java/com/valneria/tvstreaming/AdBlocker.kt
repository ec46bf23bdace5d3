package com.valneria.tvstreaming

import android.content.Context

import java.util.concurrent.ConcurrentHashMap

/**
 * Ad hosts that ship with the app in assets/ad_hosts.txt, one host a line.
 */
object AdBlocker {
    private const val AD_HOSTS_FILE = "ad_hosts.txt"
    /**
     * Concurrent, because the loader thread adds hosts while other threads may read; reads before
     * it ends see a partial list.
     */
    val AD_HOSTS: MutableSet<String> = ConcurrentHashMap.newKeySet()

    // Reads the list off the main thread, so start-up does not wait for the asset.
    fun init(context: Context) {
        Thread {
            context.assets.open(AD_HOSTS_FILE).bufferedReader().useLines { lines ->
                lines.map { it.trim() }.filter { it.isNotEmpty() }.forEach { AD_HOSTS.add(it) }
            }
        }.start()
    }
}
