package com.bonnjalal.pdfcropper

import android.app.ActivityManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import com.bonnjalal.pdfcropper.host.HostPickers
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.system.exitProcess

/**
 * Starts MainActivity under Robolectric "for a person": clicks the texts (or content descriptions) given in
 * -Dapp.click="Open dialog,..." (comma separated), prints the Compose tree and writes
 * target/app.png (all windows, dialogs included). Not a test (surefire skips the name).
 * The system's pickers are played by the host (host/HostPickers.java): after each click the
 * OPEN_DOCUMENT / OPEN_DOCUMENT_TREE requests are answered with -Dapp.pdf=/path/file.pdf and
 * -Dapp.folder=/path/dir through the stand-in com.android.externalstorage.documents provider.
 *   mvn -q test-compile exec:java@app -Dapp.click="Open dialog"   (main below, in Maven's JVM)
 *   mvn -q test -Dtest=AppRun -Dapp.click="Open dialog"             (through surefire)
 *   mvn -q test-compile exec:java@app -Dapp.pdf=in.pdf -Dapp.folder=out \
 *       -Dapp.click="Open PDF,Choose folder,Crop and save"
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AppRun {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun run() {
        val pickers = HostPickers.fromSystemProperties()
        // the device's RAM (Robolectric reports none): 4 GB, which the export's memory check reads
        val activityManager = rule.activity.getSystemService(ActivityManager::class.java)
        // 4L shl 30 = 4 × 2^30 = 4,294,967,296 bytes.
        Shadows.shadowOf(activityManager).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30 })
        // An empty or missing property gives no clicks; blanks left by ",," are dropped.
        System.getProperty("app.click", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }.forEach {
            println("click: $it")
            // Clicks the first node whose text or content description matches; this fails if none
            // does.
            rule.onAllNodes(hasText(it) or hasContentDescription(it))[0].performClick()
            // The click's started activities must exist before the pickers can answer them.
            rule.waitForIdle()
            pickers.answer(rule.activity)
        }
        rule.waitForIdle()
        val roots = rule.onAllNodes(isRoot())
        // Each window (activity, dialog, popup) has its own root, so every root is printed.
        roots.fetchSemanticsNodes().indices.forEach { println(roots[it].printToString()) }
        val out = File(System.getProperty("app.png", "target/app.png"))
        screenshotAllWindows().also { b -> out.outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        println("screenshot: ${out.absolutePath}")
    }

    /** Draws every window (activity, dialogs, popups) the way the window manager would place them. */
    private fun screenshotAllWindows(): Bitmap {
        // WindowManagerGlobal's private mViews lists the root view of every attached window,
        // dialogs included.
        val wmg = Class.forName("android.view.WindowManagerGlobal")
        val views = wmg.getDeclaredField("mViews").apply { isAccessible = true }
            .get(wmg.getMethod("getInstance").invoke(null)) as List<*>
        val decor = rule.activity.window.decorView
        val screen = Rect(0, 0, decor.width, decor.height)
        // Sized to the activity's decor view, so anything outside it is cut off.
        val bmp = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        // Drawn in list order, so later windows paint over earlier ones.
        views.filterIsInstance<View>().filter { it.isShown }.forEach { v ->
            val lp = v.layoutParams as WindowManager.LayoutParams
            if (lp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                // Darkens everything drawn so far, e.g. a dimAmount of 0.6 gives alpha 153.
                canvas.drawColor(Color.argb((lp.dimAmount * 255).toInt(), 0, 0, 0))
            }
            val at = Rect()
            // Places the window inside the screen rect from its gravity and x/y offsets, as the
            // window manager would.
            Gravity.apply(lp.gravity, v.width, v.height, screen, lp.x, lp.y, at)
            canvas.save()
            canvas.translate(at.left.toFloat(), at.top.toFloat())
            // Keeps each window within its own size.
            canvas.clipRect(0, 0, v.width, v.height)
            v.draw(canvas)
            canvas.restore()
        }
        return bmp
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // Set before the runner starts, so Robolectric reads it for this run.
            System.setProperty("robolectric.usePreinstrumentedJars", "false")
            val result = JUnitCore.runClasses(AppRun::class.java)
            result.failures.forEach { println(it.trace) }
            // The exit code gives the result to the shell: 0 on success, 1 on any failure.
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
