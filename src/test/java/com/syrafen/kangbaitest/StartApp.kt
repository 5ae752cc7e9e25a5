package com.syrafen.kangbaitest

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.syrafen.kangbaitest.ksf.CameraModule
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start (not a test; the README's start command runs it): plays the host's part. It starts
 * the camera-module stand-in from stubs/, launches the launcher activity as the manifest declares
 * it, and writes what the screen shows: its texts, and a screenshot in target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land")
class StartApp {

    @Test
    fun start() {
        val module = CameraModule()
        try {
            val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(MApp.app.packageName)
            // single() throws unless exactly one launcher activity is declared for the package.
            val info = MApp.app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(info.name) as Class<Activity>
            // setup() runs create, start and resume, so the decor view is laid out and its size
            // comes from the config qualifiers.
            val screen = Robolectric.buildActivity(type, launcher.setClassName(MApp.app, info.name)).setup().get().window.decorView
            println("Screen of ${info.name}:")
            printTexts(screen)
            val shot = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
            screen.draw(Canvas(shot))
            // target/ must already exist under the working directory, or opening the file throws.
            File("target/start-screen.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: target/start-screen.png")
        } finally {
            // Runs even when the launch or screenshot fails, so the module never outlives the run.
            module.stop()
        }
    }

    private fun printTexts(view: View) {
        // A hidden view is skipped with all its children.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
