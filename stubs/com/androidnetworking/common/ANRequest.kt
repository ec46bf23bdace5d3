// Stand-in for Fast Android Networking's ANRequest: one HTTP GET off the main thread, its body
// parsed as a JSON array and handed to the listener on the main thread. A failed connection, a
// status that is not 2xx, or a body that is not a JSON array goes to onError.
package com.androidnetworking.common

import android.os.Handler
import android.os.Looper
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONArrayRequestListener
import org.json.JSONArray
import java.net.HttpURLConnection
import java.net.URL

class ANRequest private constructor(private val url: String) {

    class GetRequestBuilder(private val url: String) {
        /**
         * The priority is ignored here; the library uses it to order queued requests.
         */
        fun setPriority(priority: Priority) = this

        fun build() = ANRequest(url)
    }

    fun getAsJSONArray(listener: JSONArrayRequestListener) {
        val main = Handler(Looper.getMainLooper())
        Thread {
            try {
                val response = JSONArray(fetch())
                main.post { listener.onResponse(response) }
            } catch (e: Exception) {
                val error = e as? ANError ?: ANError(e.toString(), e)
                main.post { listener.onError(error) }
            }
        }.start()
    }

    private fun fetch(): String {
        val origin = System.getProperty("androidnetworking.origin")
        val target = if (origin == null) URL(url) else URL(origin.trimEnd('/') + URL(url).file)
        val connection = target.openConnection() as HttpURLConnection
        try {
            val code = connection.responseCode
            if (code !in 200..299) throw ANError("HTTP $code for $target", null)
            return connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }
}
