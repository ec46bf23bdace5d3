// Stand-in for Fast Android Networking's JSONArrayRequestListener.
package com.androidnetworking.interfaces

import com.androidnetworking.error.ANError
import org.json.JSONArray

interface JSONArrayRequestListener {
    fun onResponse(response: JSONArray?)

    fun onError(error: ANError?)
}
