// Stand-in for Fast Android Networking's Priority: the stand-in runs each request on its own thread.
package com.androidnetworking.common

enum class Priority {
    /**
     * Only LOW here; the library has more levels.
     */
    LOW
}
