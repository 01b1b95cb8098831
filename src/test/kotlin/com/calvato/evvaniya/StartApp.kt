/*
 * Walks the app from its launcher activity to the Dashboard's home under Robolectric, with native
 * graphics on a 360 by 720 dp screen, printing each screen's visible text and saving a numbered
 * PNG of it. The start loop looks at the current activity's type and records it with show. It then
 * does what a user would there: answer the splash's permission prompt, page through the welcome
 * slider, or pick the first branch. After that it waits for the next started activity and follows
 * it through StartHost. The loop's only return is in the Dashboard branch, and save's counter
 * numbers the shots in the order they are taken.
 */
package com.calvato.evvaniya

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import com.calvato.evvaniya.activity.BranchActivity
import com.calvato.evvaniya.activity.DashBoardActivity
import com.calvato.evvaniya.activity.SplashActivity
import com.calvato.evvaniya.activity.WelcomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.io.File

/**
 * The start (`mvn -B test -Pstart`, not part of the test run): the stub backend beside the app, the launcher activity
 * under Robolectric with the host answering prompts as granted, GPS on, and each started activity followed; every
 * screen's visible text is printed and a PNG saved under target/screens/, from the splash to the Dashboard's home.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class StartApp {

    /**
     * The screens directory comes from the evvaniya.screens property, defaulting to
     * target/screens, and is emptied and recreated when the class is built, so earlier shots never
     * mix in.
     */
    private val dir = File(System.getProperty("evvaniya.screens", "target/screens")).apply { deleteRecursively(); mkdirs() }
    private var shot = 0

    /**
     * Saves the activity's window; when the latest dialog is showing and belongs to this activity
     * or to none, its window is saved as a second shot with popup added to the label.
     */
    private fun show(activity: Activity, label: String = activity.javaClass.simpleName) {
        StartHost.pass(300)
        save(activity.window.decorView, label, StartHost.texts(activity.window.decorView, true))
        val popup: Dialog? = ShadowDialog.getLatestDialog()
        if (popup != null && popup.isShowing && popup.ownerActivity.let { it == null || it == activity }) {
            save(popup.window!!.decorView, "$label popup", StartHost.texts(popup.window!!.decorView, true))
        }
    }

    private fun save(view: View, label: String, texts: List<String>) {
        // Files are numbered in shot order, with spaces in the label turned into dashes; for
        // example, shot 3 labelled WelcomeActivity page 1 becomes 03-WelcomeActivity-page-1.png.
        val file = File(dir, "%02d-%s.png".format(++shot, label.replace(' ', '-')))
        // Sizes are at least 1, so a view not yet laid out still gives a bitmap; the white fill
        // makes areas the view does not paint come out white rather than transparent.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("\n== $label  (${file.path})")
        texts.forEach { println("   $it") }
    }

    @Test
    fun start() {
        println("Shop backend (stub) on ${Backend.server.baseUrl()}")
        processStart()
        // GPS is turned on before the launch, and the splash gets a MAIN launcher intent, as a
        // home screen would send.
        StartHost.gps(true)
        var activity: Activity = StartHost.launch(SplashActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        while (true) {
            when (val current = activity) {
                is SplashActivity -> {
                    show(current)
                    StartHost.pass(1000)
                    // A non-null result from grant is the prompt that was answered and is printed;
                    // nothing is printed when there was none.
                    StartHost.grant(current)?.let { println("   (host: permission prompt $it answered: granted)") }
                }
                is WelcomeActivity -> {
                    val pager = current.binding.slider
                    // Each welcome page is shot, and the pager moves forward after every page but
                    // the last; get started then leaves the screen.
                    for (page in 0 until pager.adapter!!.count) {
                        show(current, "WelcomeActivity page ${page + 1}")
                        if (page < pager.adapter!!.count - 1) pager.currentItem = page + 1
                    }
                    current.binding.getStartedBtn.performClick()
                }
                is BranchActivity -> {
                    val list = current.binding.branchRecycler
                    // Waits for branch rows to appear, then opens the first one.
                    StartHost.until { list.childCount > 0 }
                    show(current)
                    list.getChildAt(0).performClick()
                }
                is DashBoardActivity -> {
                    StartHost.until { StartHost.homeFilled(current) }
                    StartHost.pass(2000)
                    show(current)
                    val home = StartHost.home(current)!!.binding
                    // A second shot is taken with the home scrolled to the top of the new-arrivals
                    // section.
                    home.scroll.scrollTo(0, home.newarrivalLinear.top)
                    StartHost.pass(300)
                    save(current.window.decorView, "DashBoardActivity scrolled", StartHost.texts(current.window.decorView, true))
                    // Log entries under this tag are printed with their throwables before the run
                    // ends.
                    ShadowLog.getLogsForTag("gcm.n.tag").forEach { println("   (log) ${it.msg}: ${it.throwable}") }
                    println("\nThe Dashboard's home shows; screens in ${dir.path}")
                    return
                }
                else -> show(current)
            }
            // Any other activity is shot as well; in every branch but the Dashboard's, the loop
            // then waits for a started activity and follows it.
            StartHost.until { shadowOf(activity).peekNextStartedActivity() != null }
            activity = StartHost.follow(activity)
        }
    }
}
