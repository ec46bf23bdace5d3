package com.valneria.tvstreaming

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

import java.io.File
import java.time.Duration

/**
 * Not a test: the README's start command runs it by name. As a phone's home screen would, it opens
 * each launcher entry of the manifest, follows each activity that a screen starts, and prints each
 * screen's texts and saves it as a PNG under target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LauncherRun {
    private var screens = 0

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // Sort by manifest order so screens get the same numbers on every run.
        val manifestOrder = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities.map { it.name }
        for (entry in app.packageManager.queryIntentActivities(launcher, 0).sortedBy { manifestOrder.indexOf(it.activityInfo.name) }) {
            var intent: Intent? = Intent(launcher).setClassName(app, entry.activityInfo.name)
            while (intent != null) intent = show(intent)
        }
    }

    /** Shows one screen, lets its splash time pass, and gives the activity it started, if any. */
    private fun show(intent: Intent): Intent? {
        // The cast is not checked at run time; a class that is not an Activity fails later, in
        // buildActivity.
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        // Settle first, so fetched data and posted ad answers appear in the texts and the picture.
        settle()
        println("== ${type.simpleName}")
        texts(activity.window.decorView).forEach { println("   $it") }
        // The running number keeps files in the order shown, and a repeated activity does not
        // overwrite its earlier file.
        save(activity.window.decorView, "${++screens}-${type.simpleName}")
        // Five seconds pass the splash's four-second delay, so the next activity has been started
        // by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        settle()
        return shadowOf(activity).nextStartedActivity
    }

    /** Runs the main looper through two seconds, in real time too, while requests answer. */
    private fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(100)
    }

    private fun texts(view: View): List<String> = when {
        // Invisible and gone views, with all their children, give nothing, as on screen.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun save(view: View, name: String) {
        // The view must be laid out: a width or height of 0 makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   saved $file")
    }
}
