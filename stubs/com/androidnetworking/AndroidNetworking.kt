// Stand-in for Fast Android Networking, which no registry here serves: GET requests whose JSON
// array answers reach the listener on the main thread. Setting the JVM system property
// androidnetworking.origin (for example http://127.0.0.1:8000) sends each request to that origin,
// with the URL's own path; unset, the URL is used as it is.
package com.androidnetworking

import android.content.Context
import com.androidnetworking.common.ANRequest

object AndroidNetworking {
    fun initialize(context: Context) {
    }

    fun get(url: String) = ANRequest.GetRequestBuilder(url)
}
