/*
 * A list item that shows one TvModel as a row. The row holds its title, its info text and an image
 * loaded with Picasso. The image comes from the model's image address, or the app icon is used
 * when that address is empty.
 */
package com.valneria.tvstreaming.holder

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.valneria.tvstreaming.R
import com.valneria.tvstreaming.model.TvModel
import com.squareup.picasso.Picasso
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder

class ResepHolder(private val activity: AppCompatActivity, val resepModel: TvModel) : Item() {

    override fun getLayout(): Int {
        return R.layout.item_list_resep
    }

    override fun bind(viewHolder: ViewHolder, position: Int) {
        val txtJudul = viewHolder.itemView.findViewById<TextView>(R.id.txtJudul)
        txtJudul.text = resepModel.judul
        val time = viewHolder.itemView.findViewById<TextView>(R.id.time)
        time.text =  resepModel.info
        // An empty image address loads the launcher icon directly. Both branches also fall back to
        // that icon on a load error and fit the image inside the view.
        if (resepModel.gambar == "") {
            Picasso.with(activity).load(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher).fit()
                    .centerInside()
                    .into(viewHolder.itemView.findViewById<ImageView>(R.id.imgGambar))
        } else {
            Picasso.with(activity).load(resepModel.gambar)
                    .error(R.mipmap.ic_launcher).fit()
                    .centerInside()
                    .into(viewHolder.itemView.findViewById<ImageView>(R.id.imgGambar))
        }
    }
}
