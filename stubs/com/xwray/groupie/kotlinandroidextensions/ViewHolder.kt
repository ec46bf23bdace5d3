// Stand-in for Groupie's kotlin-android-extensions ViewHolder.
package com.xwray.groupie.kotlinandroidextensions

import android.view.View

/**
 * Unlike Groupie's, lacks containerView.
 */
class ViewHolder(itemView: View) : com.xwray.groupie.ViewHolder(itemView)
