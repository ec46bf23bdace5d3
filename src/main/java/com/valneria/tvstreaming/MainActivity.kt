/*
 * Shows TV channels in a two-column grid, filled from one JSON array request. While the request
 * runs, a full-width loading row sits at the end of the grid. A full-width ad row is added after
 * the second channel and then after every tenth one. onCreate sets up the grid, scroll listener
 * and click handler, then calls getData. getData's response and error callbacks both remove the
 * last row and clear isLoading. Tapping a channel sends its fields to Detail and asks for an
 * interstitial ad.
 */
package com.valneria.tvstreaming

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONArrayRequestListener
import com.valneria.tvstreaming.holder.AdmobHolder
import com.valneria.tvstreaming.holder.LoadingHolder
import com.valneria.tvstreaming.holder.ResepHolder
import com.valneria.tvstreaming.model.TvModel
import com.rdo.endlessrecyclerviewadapter.EndlessRecyclerViewScrollListener
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.ViewHolder

import org.json.JSONArray

class MainActivity : AppCompatActivity() {

    var page = 1
    /**
     * Guards getData: while a request is running, a repeat call adds no second loading row and
     * sends no second request.
     */
    var isLoading = false
    /**
     * Shared by the span lookup, the click handler and the network callbacks, which all read or
     * change its groups.
     */
    val groupAdapter = GroupAdapter<ViewHolder>()
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The networking library must be initialised before getData issues its request at the end
        // of onCreate.
        AndroidNetworking.initialize(applicationContext)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        AdsClasses.init(this)
        AdsClasses.loadBanner(this)
        val manager = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
        // Loading and ad rows return a span of 2, so they fill a whole line. Channel rows return
        // 1, so two channels sit side by side.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (groupAdapter.getItem(position) is LoadingHolder) {
                    return 2
                } else if (groupAdapter.getItem(position) is AdmobHolder) {
                    return 2
                } else {
                    return 1
                }
            }
        }
        findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager = manager
        findViewById<RecyclerView>(R.id.recyclerView)?.adapter = groupAdapter
        // infinite scroll listener
        val endlessScrollListener = object : EndlessRecyclerViewScrollListener() {
            override fun endlessScrollEnabled(): Boolean {
                return true
            }

            override fun onScrolledToBottom() {

            }
        }

        findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(endlessScrollListener)
        // Only channel rows react to a click; loading and ad rows are ignored.
        groupAdapter.setOnItemClickListener { item, _ ->

            if (item is ResepHolder) {
                val intent = Intent(this@MainActivity, Detail::class.java)
                // The extras carry the TvModel fields as strings under these four keys, so the
                // receiving activity has to read the same keys.
                intent.putExtra("url", item.resepModel.url)
                intent.putExtra("judul", item.resepModel.judul)
                intent.putExtra("gambar", item.resepModel.gambar)
                intent.putExtra("info", item.resepModel.info)
                startActivity(intent)
                AdsClasses.InterstitialAdsAdmob(this@MainActivity)

            }
        }
        getData()
    }

    private fun getData() {

        if (!isLoading) {
            isLoading = true
            // Added before the request so it sits last in the adapter; onResponse and onError remove
            // the last group on that basis.
            groupAdapter.add(LoadingHolder())
            // Counts down per channel. Starting at 2, it reaches 0 after the second channel, which
            // adds an ad and resets it to 10. The next ads then come after channels 12 and 22.
            var adsCounter = 2
             AndroidNetworking.get("https://raw.githubusercontent.com/sample-user/sample-repo/master/iptv.json")
                .setPriority(Priority.LOW)
                .build()
                .getAsJSONArray(object : JSONArrayRequestListener {
                    override fun onResponse(response: JSONArray?) {
                        isLoading = false
                        // Removes the loading row added just before the request, relying on it
                        // still being the last group.
                        groupAdapter.removeGroup(groupAdapter.itemCount - 1)
                        Log.d("data_json",response.toString())
                        // Each element must be an object with all four keys below; getString
                        // throws a JSONException if one is missing.
                        for (i in 0 until response!!.length()) {

                            val datas = response.getJSONObject(i)
                            val tv= TvModel()
                            // Mapping: tvtitle to judul, tvmedia to url, tvlogo to gambar, tvgroup
                            // to info.
                            tv.judul =datas.getString("tvtitle")
                            tv.url =datas.getString("tvmedia")
                            tv.gambar =datas.getString("tvlogo")
                            tv.info =datas.getString("tvgroup")
                            groupAdapter.add(ResepHolder(this@MainActivity, tv))

                            adsCounter-=1

                            if (adsCounter <= 0) {
                                adsCounter=10
                                groupAdapter.add(AdmobHolder(this@MainActivity))
                            }
                        }
                    }

                    override fun onError(error: ANError?) {
                        // handle error
                        isLoading = false
                        // Removes the loading row, as on success, so after a failure the grid
                        // keeps only the rows it held before.
                        groupAdapter.removeGroup(groupAdapter.itemCount - 1)
                        Log.e("Data_kotlinResponse",error.toString())
                    }
                })
        }
    }


}
