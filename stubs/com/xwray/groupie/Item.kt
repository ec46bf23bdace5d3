// Stand-in for Groupie's Item: one row of a GroupAdapter, with its layout and its binding.
package com.xwray.groupie

import android.view.View

abstract class Item<VH : ViewHolder> {
    abstract fun getLayout(): Int

    abstract fun bind(viewHolder: VH, position: Int)

    abstract fun createViewHolder(itemView: View): VH
}
