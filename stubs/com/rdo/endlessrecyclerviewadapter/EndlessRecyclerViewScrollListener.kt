// Stand-in for the endless scroll listener, which no registry here serves: it reports a scroll
// that reaches the list's last row while endless scrolling is enabled.
package com.rdo.endlessrecyclerviewadapter

import androidx.recyclerview.widget.RecyclerView

abstract class EndlessRecyclerViewScrollListener : RecyclerView.OnScrollListener() {
    abstract fun endlessScrollEnabled(): Boolean

    abstract fun onScrolledToBottom()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (endlessScrollEnabled() && !recyclerView.canScrollVertically(1)) {
            onScrolledToBottom()
        }
    }
}
