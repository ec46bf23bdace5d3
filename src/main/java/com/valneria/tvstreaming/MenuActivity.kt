/*
 * Start menu with a banner and three buttons. One opens the channel grid and asks for an
 * interstitial ad. One opens the Play Store page for this app. One opens the address held in a
 * string resource.
 */
package com.valneria.tvstreaming

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

class MenuActivity : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_menu)
        AdsClasses.initAds(this)
        AdsClasses.loadBanner(this)

        val btnPlay = findViewById<Button>(R.id.play)
        btnPlay.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@MenuActivity, MainActivity::class.java)
                startActivity(intent)
                AdsClasses.InterstitialAdsAdmob(this@MenuActivity)
            }
        })


        val btnRate = findViewById<Button>(R.id.rateme)
        btnRate.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Built from packageName at runtime, so the link always names the installed
                // application id.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                startActivity(intent)
            }
        })


        val btnMore = findViewById<Button>(R.id.more)
        btnMore.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // R.string.MORE must hold a URI that some app can view; if none can, startActivity
                // throws ActivityNotFoundException.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.MORE)))
                startActivity(intent)
            }
        })

    }
}
