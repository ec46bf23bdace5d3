/*
 * A list item that only shows the loading row layout; binding sets nothing, because that row needs
 * no data.
 */
package com.valneria.tvstreaming.holder

import com.valneria.tvstreaming.R
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder

class LoadingHolder : Item() {
    override fun getLayout(): Int {
        return R.layout.item_list_loading
    }

    override fun bind(viewHolder: ViewHolder, position: Int) {
        // empty intentionally
    }
}
