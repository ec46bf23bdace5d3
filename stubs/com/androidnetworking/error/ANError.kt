// Stand-in for Fast Android Networking's ANError: why a request failed.
package com.androidnetworking.error

class ANError(message: String, cause: Throwable?) : Exception(message, cause)
