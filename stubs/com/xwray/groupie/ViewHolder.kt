// Stand-in for Groupie's ViewHolder: the RecyclerView holder of one item's row.
package com.xwray.groupie

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Unlike Groupie's, has no bind members.
 */
open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
