/*
 * Drives the app's start screens end to end under Robolectric against the stub backend. StartHost
 * plays the device's side: it sets the shadow GPS and network states, grants the last permission
 * prompt, launches whatever explicit activity a screen started, and advances the main looper's
 * clock while polling a condition in real time so Volley's threads can answer. Each test begins in
 * setUp, which touches Backend.server so the stub and its base-URL properties exist before any
 * screen starts, then resets process statics. The tests share that one server, and each walks one
 * path: splash prompts, welcome pages, branch search and choice, dashboard home, push messages,
 * back presses or the offline popup.
 */
package com.calvato.evvaniya

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.calvato.evvaniya.activity.BranchActivity
import com.calvato.evvaniya.activity.DashBoardActivity
import com.calvato.evvaniya.activity.SplashActivity
import com.calvato.evvaniya.activity.WelcomeActivity
import com.calvato.evvaniya.fragment.HomeFragment
import com.calvato.evvaniya.fragment.ProductViewFragment
import com.calvato.evvaniya.others.PushMessagingService
import com.calvato.evvaniya.session.SharedHelper
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetworkInfo
import java.time.Duration

/** The host's part, as the start plays it: prompts answered as granted, GPS and network states, started activities followed. */
object StartHost {
    /**
     * A getter, not a stored value: this object outlives each test while Robolectric makes a new
     * Application per test, so every call reads the current one.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Sets what LocationManager.isProviderEnabled reports for GPS in this test's application.
     */
    fun gps(on: Boolean) = shadowOf(app.getSystemService(LocationManager::class.java))
        .setProviderEnabled(LocationManager.GPS_PROVIDER, on)

    /**
     * On: a connected Wi-Fi network becomes the active one; off: the active network is null, as
     * ConnectivityManager reports with no connection.
     */
    fun online(on: Boolean) = shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
        if (on) ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) else null
    )

    /**
     * setup() takes the activity through create, start, postCreate, resume and visible before
     * returning it; a given intent is what the activity gets from getIntent, so the extras its
     * starter put in arrive.
     */
    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T = Robolectric.buildActivity(cls, intent).setup().get()

    /** Lets the main looper's clock run, as time passes on a device (animations, delayed posts). */
    fun pass(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Waits, with the device's time passing, until [done] holds while Volley's threads talk to the stub. */
    fun until(timeoutMs: Long = 20000, done: () -> Boolean) {
        // The deadline is on the wall clock, not the looper's, because backend replies come back
        // on real threads in real time.
        val end = System.currentTimeMillis() + timeoutMs
        // The condition is checked before each round, so one already true returns at once;
        // otherwise each round moves the looper's clock 50 ms, runs what fell due, then sleeps 20
        // ms for the network threads, so a post delayed 1000 ms runs after 20 rounds.
        while (!done()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for the app")
            pass(50)
            Thread.sleep(20)
        }
    }

    /** Answers the activity's pending permission prompt as granted; the prompt's request code, or null. */
    fun grant(activity: Activity): Int? {
        // No prompt since the last one was read gives null and grants nothing.
        val asked = shadowOf(activity).lastRequestedPermission ?: return null
        // Granting in the shadow application first makes a later permission check agree with the
        // result sent below; there is no system dialog, so the result goes straight to the
        // activity, one PERMISSION_GRANTED per requested permission in request order.
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        return asked.requestCode
    }

    /** Starts the app activity that [from] started, as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun follow(from: Activity): Activity {
        // nextStartedActivity hands out and removes started intents in order, ending with null;
        // intents without a component are skipped and lost, and if no explicit one remains, first
        // throws NoSuchElementException.
        val next = generateSequence { shadowOf(from).nextStartedActivity }.first { it.component != null }
        // The activity is built from the intent's class name and given that same intent.
        return launch(Class.forName(next.component!!.className) as Class<Activity>, next)
    }

    /** The text of a view tree's shown views, in drawing order; [onScreen] keeps only what lies within the window. */
    fun texts(view: View, onScreen: Boolean = false): List<String> = when {
        // isShown is false when the view or any ancestor is not visible or not attached to a
        // window, so hidden branches add nothing.
        !view.isShown -> emptyList()
        // Blank texts are dropped; with onScreen, a text whose bounds lie wholly outside the
        // window is dropped too.
        view is TextView -> listOf(view.text.toString().trim()).filter { it.isNotEmpty() && (!onScreen || view.getGlobalVisibleRect(Rect())) }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it), onScreen) }
        else -> emptyList()
    }

    fun home(dashboard: FragmentActivity) =
        dashboard.supportFragmentManager.findFragmentByTag(HomeFragment::class.java.name) as HomeFragment?

    /** True once the Dashboard's home shows its categories from the backend. */
    fun homeFilled(dashboard: FragmentActivity) = home(dashboard)?.takeIf { it.isAdded && it.view != null }
        ?.let { (it.binding.popular.adapter?.itemCount ?: 0) > 0 } == true
}

@RunWith(RobolectricTestRunner::class)
class StartJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var helper: SharedHelper

    @Before
    fun setUp() {
        // Touching the lazy server starts it once for the class loader and sets the base-URL
        // system properties before any screen can read them.
        Backend.server
        // Comes before the helper and every launch, so nothing in this test meets statics left by
        // the previous one.
        processStart()
        helper = SharedHelper(app)
    }

    /**
     * Polls until one of the recycler's attached rows shows the text and returns that row for
     * clicking; rows not laid out are not children and are never found.
     */
    private fun rowWith(branch: BranchActivity, text: String): View {
        var row: View? = null
        StartHost.until {
            val rv = branch.binding.branchRecycler
            row = (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { text in StartHost.texts(it).joinToString(" ") }
            row != null
        }
        return row!!
    }

    private fun type(branch: BranchActivity, text: String, count: Int) {
        branch.binding.search.setText(text)
        // A missing adapter counts as -1 and never matches; for an expected 0 the empty view must
        // also be shown, so the wait checks the empty state is displayed, not only that the list
        // emptied.
        StartHost.until { (branch.binding.branchRecycler.adapter?.itemCount ?: -1) == count && (count > 0 || branch.binding.empty.isShown) }
    }

    @Test
    fun firstRunAsksPermissionsAndGpsThenWelcomeLeadsToTheBranchList() {
        // With GPS off, the splash has to ask for it after the permission prompt.
        StartHost.gps(false)
        val splash = StartHost.launch(SplashActivity::class.java)
        StartHost.pass(1000)
        // The first prompt must carry request code 200; grant answers it as allowed.
        assertEquals(200, StartHost.grant(splash))
        var gpsAsk: ShadowActivity.IntentForResult? = null
        // nextStartedActivityForResult removes what it returns, so a found start is kept across
        // rounds by the elvis; a start with code 200 is passed over.
        StartHost.until { gpsAsk = shadowOf(splash).nextStartedActivityForResult?.takeIf { it.requestCode != 200 } ?: gpsAsk; gpsAsk != null }
        assertEquals(106, gpsAsk!!.requestCode)
        // GPS is on before the cancelled result arrives, so whatever the splash checks on that
        // result sees it enabled.
        StartHost.gps(true)
        shadowOf(splash).receiveResult(gpsAsk!!.intent, Activity.RESULT_CANCELED, null)

        val welcome = StartHost.follow(splash) as WelcomeActivity
        welcome.binding.skipBtn.performClick()
        val branch = StartHost.follow(welcome) as BranchActivity
        StartHost.until { branch.binding.branchRecycler.adapter?.itemCount == 2 }
        assertFalse(helper.isInstallFirst)
    }

    @Test
    fun startWithNoShopPicksABranchOpensItsHomeAndTheHeaderSwitchesBranch() {
        // With isInstallFirst set to true, the follow below expects the splash to open the branch
        // list directly, with no welcome pages.
        helper.isInstallFirst = true
        StartHost.gps(true)
        val splash = StartHost.launch(SplashActivity::class.java)
        StartHost.pass(1000)
        val branch = StartHost.follow(splash) as BranchActivity
        rowWith(branch, "Anna Nagar").performClick()
        assertEquals(46, helper.shopId)

        val dashboard = StartHost.follow(branch) as DashBoardActivity
        StartHost.until { StartHost.homeFilled(dashboard) }
        val home = StartHost.home(dashboard)!!
        // Anna Nagar's home lists Groceries and Beverages but not Dairy, which appears only after
        // the switch to T Nagar below, so the home must reload per branch.
        StartHost.until { StartHost.texts(home.binding.root).containsAll(listOf("Groceries", "Beverages")) }
        assertFalse("Dairy" in StartHost.texts(home.binding.root))
        assertEquals(1, home.binding.slider.sliderAdapter!!.count)

        val spin = home.binding.header.spin
        assertEquals("Anna Nagar, Chennai", spin.selectedItem)
        // Only a touch-down is sent: the spinner opens its search dialog on ACTION_UP, so the
        // touch reaches it without a dialog, and setSelection then picks T Nagar by its label.
        spin.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        spin.setSelection((0 until spin.count).first { spin.getItemAtPosition(it) == "T Nagar, Chennai" })
        // Switching stores shop 45 and the dashboard starts a new DashBoardActivity, which follow
        // launches.
        StartHost.until { helper.shopId == 45 }
        val reloaded = StartHost.follow(dashboard) as DashBoardActivity
        StartHost.until { StartHost.homeFilled(reloaded) && "Dairy" in StartHost.texts(StartHost.home(reloaded)!!.binding.root) }

        // With a shop stored, a second splash asks for no permission and opens the dashboard
        // directly.
        val again = StartHost.launch(SplashActivity::class.java)
        StartHost.pass(1000)
        assertNull(shadowOf(again).lastRequestedPermission)
        assertTrue(StartHost.follow(again) is DashBoardActivity)
    }

    @Test
    fun branchSearchByNameAndPincodeThenPick() {
        // Stores the stub's base URL and base id 44 without a shop, since the branch list is
        // launched here without the splash.
        Backend.point(app)
        val branch = StartHost.launch(BranchActivity::class.java)
        StartHost.until { branch.binding.branchRecycler.adapter?.itemCount == 2 }
        // anna finds one branch by name despite its case; 600099 matches nothing and shows the
        // empty view; 600018 finds one by pincode, the T Nagar row picked next.
        type(branch, "anna", 1)
        type(branch, "600099", 0)
        type(branch, "600018", 1)
        rowWith(branch, "T Nagar").performClick()
        assertEquals(45, helper.shopId)
        assertFalse(helper.showBranch)
        assertTrue(helper.isInstallFirst)
        assertEquals(DashBoardActivity::class.java.name, shadowOf(branch).nextStartedActivity.component!!.className)
    }

    @Test
    fun welcomePagesSwipeNextAndGetStartedLeadToTheBranchChoice() {
        val welcome = StartHost.launch(WelcomeActivity::class.java)
        val pager = welcome.binding.slider
        // Half a second of device time lets the page change settle and the dot colours follow it.
        pager.currentItem = 1
        StartHost.pass(500)
        val dot = { i: Int -> (welcome.binding.dots.getChildAt(i) as TextView).currentTextColor }
        assertEquals(app.getColor(R.color.primary), dot(1))
        assertEquals(app.getColor(R.color.grey), dot(0))

        // The pager keeps neighbouring pages attached too, so the second page is picked by its
        // title rather than by child index.
        val page = (0 until pager.childCount).map { pager.getChildAt(it) }
            .first { app.getString(R.string.welcome_title_2) in StartHost.texts(it) }
        page.findViewById<View>(R.id.next).performClick()
        assertEquals(2, pager.currentItem)

        welcome.binding.getStartedBtn.performClick()
        assertTrue(StartHost.follow(welcome) is BranchActivity)
        assertTrue(welcome.isFinishing)
    }

    @Test
    fun pushedMessageForAProductOpensItsProductPage() {
        Backend.point(app, shopId = 45)
        // create() runs the service's onCreate; the message is then handed over as Firebase would
        // on arrival, its data naming page product and key 101.
        val service = Robolectric.buildService(PushMessagingService::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage.Builder("shop@fcm.googleapis.com").addData("title", "Basmati offer")
                .addData("body", "Now at 108.00").addData("page", "product").addData("key", "101").build()
        )
        // single() also checks that exactly one notification was posted.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(R.layout.notification_collapsed, posted.contentView.layoutId)
        assertEquals(R.layout.notification_expanded, posted.bigContentView.layoutId)

        // The dashboard gets the intent inside the notification's PendingIntent, as a tap would
        // start it.
        val dashboard = StartHost.launch(DashBoardActivity::class.java, shadowOf(posted.contentIntent).savedIntent)
        StartHost.until {
            dashboard.supportFragmentManager.findFragmentByTag(ProductViewFragment::class.java.name)?.view
                ?.let { "Basmati Rice" in StartHost.texts(it) } == true
        }
    }

    @Test
    fun dashboardSendsTheStoredPushTokenWithDeviceNew() {
        Backend.point(app, shopId = 46).fcmToken = "stored-token-1"
        StartHost.launch(DashBoardActivity::class.java)
        StartHost.until { Backend.server.device("stored-token-1") != null }
        // The stub's device_new stores shopper_id, a colon, then the user or customer id, so this
        // prefix shows the token went out with shop 46.
        assertTrue(Backend.server.device("stored-token-1")!!.startsWith("46:"))
    }

    @Test
    fun backOnTheDashboardsHomeLeavesOnlyWhenPressedTwice() {
        Backend.point(app, shopId = 45)
        val dashboard = StartHost.launch(DashBoardActivity::class.java)
        dashboard.onBackPressed()
        assertFalse(dashboard.isFinishing)
        dashboard.onBackPressed()
        assertTrue(dashboard.isFinishing)
    }

    @Test
    fun offlineStartShowsTheNoNetworkPopupAndGoesOnOnceOnline() {
        helper.isInstallFirst = true
        // No active network from the start, so the splash must show its popup.
        StartHost.online(false)
        val splash = StartHost.launch(SplashActivity::class.java)
        StartHost.pass(1000)
        val popup = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(popup.isShowing)
        val close = popup.findViewById<View>(R.id.btnIvClose)
        // Closing while still offline keeps the popup up and starts nothing.
        close.performClick()
        assertTrue(popup.isShowing)
        assertNull(shadowOf(splash).peekNextStartedActivity())

        StartHost.online(true)
        // Once online, the same close button starts a fresh splash, which then opens the branch
        // list.
        close.performClick()
        val restarted = StartHost.follow(splash) as SplashActivity
        StartHost.pass(1000)
        assertTrue(StartHost.follow(restarted) is BranchActivity)
    }
}
