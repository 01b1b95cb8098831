/*
 * Hosts the storefront screen. On create it fetches the shop's web details and stores them in
 * SharedHelper, then adds the home fragment, and may stack another screen chosen by the intent's
 * cart, order or notification extras. Two bottom navigation bars call setAdapter, which maps
 * positions 0–10 to screens. fragArray mirrors every fragment stacked above home, and
 * resetBottomNav reads its last entry to choose the checked item and the container layout. The
 * activity also runs a flexible in-app update check, keeps the header's cart, wallet and
 * notification badges in step with network results, and offers public helpers such as addFragment,
 * isCartCheckData and logoutDialog.
 */
package com.calvato.evvaniya.activity

import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.messaging.FirebaseMessaging
import com.calvato.evvaniya.R
import com.calvato.evvaniya.databinding.ActivityDashboardBinding
import com.calvato.evvaniya.databinding.TopHeader1Binding
import com.calvato.evvaniya.fragment.AboutFragment
import com.calvato.evvaniya.fragment.BasketFragment
import com.calvato.evvaniya.fragment.ContactFragment
import com.calvato.evvaniya.fragment.FeedbackFragment
import com.calvato.evvaniya.fragment.HomeFragment
import com.calvato.evvaniya.fragment.OrdersFragment
import com.calvato.evvaniya.fragment.PrivacyPolicyFragment
import com.calvato.evvaniya.fragment.ProductListFragment
import com.calvato.evvaniya.fragment.ProductViewFragment
import com.calvato.evvaniya.fragment.ProfileFragment
import com.calvato.evvaniya.fragment.QuickOrderFragment
import com.calvato.evvaniya.fragment.RefundPolicyFragment
import com.calvato.evvaniya.fragment.ScanBarCodeFragment
import com.calvato.evvaniya.fragment.SearchFragment
import com.calvato.evvaniya.fragment.ShippingFragment
import com.calvato.evvaniya.fragment.SuccessFragment
import com.calvato.evvaniya.fragment.TermsFragment
import com.calvato.evvaniya.fragment.WishlistFragment
import com.calvato.evvaniya.interface_.DialogCallBack
import com.calvato.evvaniya.network.ViewModel
import com.calvato.evvaniya.responses.FragmentModel
import com.calvato.evvaniya.responses.Products
import com.calvato.evvaniya.responses.ShopWebData
import com.calvato.evvaniya.session.Constants
import com.calvato.evvaniya.session.SharedHelper
import com.calvato.evvaniya.utils.BaseUtils
import com.calvato.evvaniya.utils.DialogUtils
import com.calvato.evvaniya.utils.GpsUtils
import com.calvato.evvaniya.utils.UiUtils

import java.util.Calendar

/**
 * Listens for shop spinner selections in the header through OnItemSelectedListener, and for drags
 * and taps on the floating chat button through OnTouchListener.
 */
class DashBoardActivity : BaseActivity(), AdapterView.OnItemSelectedListener,
    View.OnTouchListener {

    /**
     * Created in listener(). Later calls dereference it with !!, so checkUpdate and
     * startUpdateFlow are only valid after listener() has run.
     */
    private var appUpdateManager: AppUpdateManager? = null

    lateinit var binding: ActivityDashboardBinding

    /**
     * Lets onActivityResult tell the update flow's result apart from the GPS settings request,
     * which uses GpsUtils.GPS_REQUEST.
     */
    private val appUpdateReqCode = 123

    /**
     * Created once in onCreate and reused for the whole activity. onResume, onActivityResult and
     * resetBottomNav check isAdded before they touch it.
     */
    private lateinit var homefragment: HomeFragment
    /**
     * These typed references are only assigned by addFragment when a fragment of the matching
     * class is pushed, so each holds the latest such instance. Reading one before that throws,
     * because the field is lateinit. The exception is scanBarCodeFragment, which is set in
     * onCreate.
     */
    lateinit var productViewFragment: ProductViewFragment
    lateinit var productListFragment: ProductListFragment
    lateinit var scanBarCodeFragment: ScanBarCodeFragment
    lateinit var quickOrderFragment: QuickOrderFragment
    lateinit var searchFragment: SearchFragment
    lateinit var wishlistFragment: WishlistFragment
    lateinit var basketFragment: BasketFragment

    /**
     * Holds one FragmentModel per fragment stacked above home, in push order. Home itself is never
     * stored here, so an empty list means home is showing. Each entry records the item index and
     * the bar number (1, 2, or -1 for none) that resetBottomNav should mark as checked.
     */
    var fragArray: ArrayList<FragmentModel> = ArrayList()
    /**
     * Set by the first back press on home and cleared again by a delayed runnable 2000 ms later.
     */
    private var doubleBackToExitPressedOnce = false


    /**
     * Only the spinner's touch listener sets this. It makes onItemSelected ignore the programmatic
     * setSelection in topContentLoad, which would otherwise reopen the dashboard as soon as the
     * header loads.
     */
    private var isSpinnerTouched = false

    /**
     * sharedHelper and viewModel are assigned before listener() and load() because both read them,
     * and bottomUI inside listener() checks the login state. homefragment must exist before load's
     * callback adds it. The shimmer keeps running until shimmerViewClose stops it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sharedHelper = SharedHelper(this)
        viewModel = ViewModelProvider(this)[ViewModel::class.java]


        homefragment = HomeFragment()
        scanBarCodeFragment = ScanBarCodeFragment()
        binding.shimmerViewContainer.startShimmer()
        listener()
        load()
    }

    /**
     * clearBottomNav makes every item non-checkable, and resetBottomNav makes only the current
     * item checkable again. As a result, a tap on the item already showing is ignored, while a tap
     * on any other item opens its screen.
     */
    fun listener(){
        binding.bottomNavigationMain1.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.store -> {
                    if (!item.isCheckable) setAdapter(0)
                }
                R.id.basket -> {
                    if (!item.isCheckable) setAdapter(1)
                }
                R.id.about -> {
                    if (!item.isCheckable) setAdapter(2)
                }
                R.id.login -> {
                    if (!item.isCheckable) setAdapter(3)
                }
                // The more item toggles the second bar. It returns false so the bar does not
                // select it itself; setAdapter(4) checks it by hand when the bar opens.
                R.id.more -> {
                    setAdapter(4)
                    return@setOnItemSelectedListener false
                }
                else -> {
                    return@setOnItemSelectedListener false
                }
            }
            true
        }

        // The second bar maps its five items to positions 5–9. The label each position shows
        // depends on bottomUI and on the login state.
        binding.bottomNavigationMain2.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.privacy -> {
                    if (!item.isCheckable) setAdapter(5)
                }
                R.id.contact -> {
                    if (!item.isCheckable) setAdapter(6)
                }
                R.id.refund -> {
                    if (!item.isCheckable) setAdapter(7)
                }
                R.id.terms -> {
                    if (!item.isCheckable) setAdapter(8)
                }
                R.id.shipping -> {
                    if (!item.isCheckable) setAdapter(9)
                }
                else -> {
                    return@setOnItemSelectedListener false
                }
            }
            true
        }
        // The detector must exist before the chat button gets its touch listener, because onTouch
        // asks it first whether a touch was a tap.
        gestureDetector = GestureDetector(this, SingleTapConfirm())
        binding.whats.setOnTouchListener(this)

        appUpdateManager = AppUpdateManagerFactory.create(this)
        // DOWNLOADED prompts the user to install and INSTALLED unregisters this listener. Any
        // other status is shown raw in a toast.
        installStateUpdatedListener = InstallStateUpdatedListener { installState ->
            when (installState.installStatus()) {

                InstallStatus.DOWNLOADED -> {
                    popupSnackBarForCompleteUpdate()
                }
                InstallStatus.INSTALLED -> {
                    removeInstallStateUpdateListener()
                }

                else -> Toast.makeText(
                    applicationContext,
                    "InstallStateUpdatedListener: state: " + installState.installStatus(),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        // Registered before checkUpdate so that a download started by the flow reports its
        // progress here. onDestroy unregisters it.
        appUpdateManager!!.registerListener(installStateUpdatedListener!!)
        checkUpdate()
        bottomUI()
    }

    /**
     * The update query runs asynchronously. A flexible update that is available starts the flow.
     * If an earlier download is finished but not yet installed, the install prompt is shown again.
     * Any other combination is only logged.
     */
    private fun checkUpdate() {

        val appUpdateInfo = appUpdateManager!!.appUpdateInfo

        appUpdateInfo.addOnSuccessListener { info ->

            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {

                startUpdateFlow(info);
            } else if (info.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackBarForCompleteUpdate();
            } else {
                Log.d(
                    "step3",
                    "step3--" + info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) + "--" +
                            info.updateAvailability() + "--" + info.installStatus()
                );

            }
        }
    }

    /**
     * Starts the flexible update prompt. Its result comes back to onActivityResult with
     * appUpdateReqCode. A SendIntentException is only printed, so no prompt appears and no result
     * arrives.
     */
    private fun startUpdateFlow(appUpdateInfo: AppUpdateInfo) {
        try {

            appUpdateManager!!.startUpdateFlowForResult(
                appUpdateInfo,
                AppUpdateType.FLEXIBLE,
                this,
                appUpdateReqCode
            )

        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
        }
    }

    /**
     * The snackbar is indefinite, so it stays until the user taps Install, which asks the update
     * manager to finish applying the downloaded update.
     */
    private fun popupSnackBarForCompleteUpdate() {
        Snackbar.make(
            findViewById<View>(android.R.id.content).rootView,
            "New app is ready!",
            Snackbar.LENGTH_INDEFINITE
        )
            .setAction("Install") {
                // Triggers the completion of the update of the app for the flexible flow.
                appUpdateManager?.completeUpdate()
            }
            .setActionTextColor(resources.getColor(R.color.black, null))
            .show()
    }

    /**
     * Skips the call when the manager was never created. It assumes the listener was set in
     * listener(), because it is unwrapped with !!.
     */
    private fun removeInstallStateUpdateListener() {
        if (appUpdateManager != null) {
            appUpdateManager!!.unregisterListener(installStateUpdatedListener!!)
        }
    }

    /**
     * Assigned in listener() before it is registered, and read again only when it is unregistered.
     */
    private var installStateUpdatedListener: InstallStateUpdatedListener? = null


    /**
     * Both request codes are checked independently. After the GPS settings request, the user's
     * location is refreshed only if GPS is now on and home is attached. For the update flow, OK
     * and canceled only show toasts, and any other result code runs checkUpdate again so the
     * prompt can reappear.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (requestCode == GpsUtils.GPS_REQUEST) {
            if (BaseUtils.isGpsEnabled(this)) {
                if (homefragment.isAdded) {
                    homefragment.getUserLocation()
                }
            }
        }

        if (requestCode == appUpdateReqCode) {
            when (resultCode) {
                RESULT_OK -> {
                    Toast.makeText(
                        applicationContext,
                        "Update success! Result Code: $resultCode",
                        Toast.LENGTH_LONG
                    ).show()
                }
                RESULT_CANCELED -> {
                    Toast.makeText(
                        applicationContext,
                        "Update canceled by user! Result Code: $resultCode",
                        Toast.LENGTH_LONG
                    ).show()
                }
                else -> {
                    Toast.makeText(
                        applicationContext,
                        "Update Failed! Result Code: $resultCode",
                        Toast.LENGTH_LONG
                    ).show()

                    checkUpdate()

                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        removeInstallStateUpdateListener()
    }


    /**
     * When fragArray is empty, home is showing. Back presses at 0 ms and 1500 ms exit the
     * activity. Presses at 0 ms and 2500 ms show the toast twice, because the flag was already
     * cleared. When fragArray is not empty, the top entry is removed and the press then falls
     * through to super.onBackPressed.
     */
    override fun onBackPressed() {
        if (fragArray.isEmpty()) {

            if (doubleBackToExitPressedOnce) {
                finish()
                return
            }

            doubleBackToExitPressedOnce = true
            Toast.makeText(
                this,
                getString(R.string.please_click_back_again_to_exit),
                Toast.LENGTH_SHORT
            ).show()
            Handler(Looper.getMainLooper()).postDelayed(
                { doubleBackToExitPressedOnce = false },
                2000
            )
            return
        } else {
            if (fragArray.isNotEmpty()) {
                // addFragment tags every fragment with its class name, so the tag identifies the
                // class. A SuccessFragment on top swallows back presses entirely.
                if (fragArray.last().fragment.tag == SuccessFragment().javaClass.name) {
                    return
                }
                removeFragment(fragArray.last().fragment)
            }

            Log.e("arrayList", fragArray.iterator().toString())
        }
        super.onBackPressed()
    }

    /**
     * Runs when the user returns from other activities such as login or the wallet. It re-syncs
     * the checked nav item and the header badges with SharedHelper, and refreshes the location
     * when GPS is on.
     */
    override fun onResume() {
        super.onResume()
        resetBottomNav()
        if (homefragment.isAdded) {
            updateBadges(homefragment.binding.header)

            if (BaseUtils.isGpsEnabled(this)) {
                homefragment.getUserLocation()
            }
        }

        // pops the placeholder Fragment added by moveWalletActivity; iterates a copy since onBackPressed shrinks fragArray
        for (model in fragArray.toList()) {
            if (model.fragment.tag == Fragment().javaClass.name) {
                onBackPressed()
            }
        }

    }


    /**
     * dX and dY hold the offset between the button's position and the finger's raw coordinates,
     * captured on ACTION_DOWN, so the button follows the finger without jumping.
     */
    private var dX = 0f
    private var dY = 0f
    private var lastAction = 0
    private var startClickTime: Long = 0

    /**
     * A confirmed single tap opens the chat link through setAdapter(10). Otherwise the touch drags
     * the view. Example: view.x is 100 and rawX on down is 130, so dX is -30; a move to rawX 200
     * sets x to 170. Up is consumed with no action, and any other action returns false.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {

        if (gestureDetector.onTouchEvent(event)) {
            // single tap
            setAdapter(10)
            return true
        } else {
            when (event.actionMasked) {

                MotionEvent.ACTION_DOWN -> {
                    dX = view.x - event.rawX
                    dY = view.y - event.rawY
                    lastAction = MotionEvent.ACTION_DOWN
                    startClickTime = Calendar.getInstance().timeInMillis
                }

                MotionEvent.ACTION_MOVE -> {
                    view.y = event.rawY + dY
                    view.x = event.rawX + dX
                    lastAction = MotionEvent.ACTION_MOVE
                    startClickTime = Calendar.getInstance().timeInMillis
                }

                MotionEvent.ACTION_UP -> {}

                else -> return false
            }
        }
        return true
    }

    private lateinit var gestureDetector: GestureDetector

    /**
     * Returns true only from onSingleTapUp, so gestureDetector.onTouchEvent reports true for taps
     * and leaves drags to onTouch.
     */
    private class SingleTapConfirm : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(event: MotionEvent): Boolean {
            return true
        }
    }

    /**
     * The position indexes sharedHelper.shopList directly. This relies on topContentLoad building
     * the spinner entries from shopList in the same order. The chosen branch id is saved before
     * BaseUtils.startDashboardActivity is called.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        if (isSpinnerTouched) {
            val shopId = sharedHelper.shopList[position].branch_id!!
            sharedHelper.shopId = shopId
            BaseUtils.startDashboardActivity(this, true, "")
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        //do nothing
    }


    /**
     * Hides the basket badge when the count is 0. With maxCharacterCount 3, the Material badge
     * shortens counts above 99. scrollDown also brings the bar back if it was hidden.
     */
    fun showBadge(count: Int) {
        val badgeDrawable1 = binding.bottomNavigationMain1.getOrCreateBadge(R.id.basket)
        badgeDrawable1.maxCharacterCount = 3
        badgeDrawable1.isVisible = count > 0
        badgeDrawable1.number = count
        scrollDown()
    }

    /**
     * Logged in: the wallet and notification icons show, and their badges start hidden. The wallet
     * badge appears unless the amount is "0.00", "0" or empty, and the notification badge appears
     * unless the count is "0" or empty. Logged out: the header icons and badges are all hidden.
     * The cart badge is refreshed in both cases.
     */
    fun updateBadges(topHeader1Binding: TopHeader1Binding) {

        if (sharedHelper.loggedIn) {
            topHeader1Binding.wallet.root.visibility = View.VISIBLE
            topHeader1Binding.notification.root.visibility = View.VISIBLE
            topHeader1Binding.notification.notificationBadge.visibility = View.INVISIBLE
            topHeader1Binding.wallet.walletBadge.visibility = View.INVISIBLE

            if (sharedHelper.cartList.size > 0) {
                showBadge(sharedHelper.cartList.size)
            } else {
                showBadge(0)
            }

            if (sharedHelper.walletAmount == "0.00" || sharedHelper.walletAmount == "0" || sharedHelper.walletAmount.isEmpty()) {
                topHeader1Binding.wallet.walletBadge.visibility = View.INVISIBLE
            } else {
                topHeader1Binding.wallet.walletBadge.visibility = View.VISIBLE

                // The formatted wallet string is written back into SharedHelper, so each later
                // call formats the already formatted value again.
                sharedHelper.walletAmount = UiUtils.formattedValues(sharedHelper.walletAmount)
                topHeader1Binding.wallet.walletBadge.text = Constants.Common.CURRENCY + sharedHelper.walletAmount
            }

            if (sharedHelper.notifyCount == "0" || sharedHelper.notifyCount.isEmpty()) {

                topHeader1Binding.notification.notificationBadge.visibility = View.INVISIBLE
            } else {
                topHeader1Binding.notification.notificationBadge.visibility = View.VISIBLE

                topHeader1Binding.notification.notificationBadge.text = sharedHelper.notifyCount
            }

        } else {
            topHeader1Binding.wallet.root.visibility = View.INVISIBLE
            topHeader1Binding.notification.root.visibility = View.INVISIBLE
            topHeader1Binding.notification.notificationBadge.visibility = View.INVISIBLE
            topHeader1Binding.wallet.walletBadge.visibility = View.INVISIBLE


            if (sharedHelper.cartList.size > 0) {
                showBadge(sharedHelper.cartList.size)
            } else {
                showBadge(0)
            }

        }

    }

    /**
     * Fills the header. With branches, a spinner lists each branch location and preselects the
     * stored shopId. Without branches, only the shop name shows. It then observes the shop's open
     * state to show or hide the closed banner.
     */
    fun topContentLoad(topHeader1Binding: TopHeader1Binding) {

        topHeader1Binding.spin.backgroundTintList = ColorStateList.valueOf(Color.WHITE)

        topHeader1Binding.spin.onItemSelectedListener = this
        val optionShopList = ArrayList<String>()
        val shopIdList = ArrayList<Int>()
        if (sharedHelper.shopList.size > 0) {
            topHeader1Binding.name.visibility = View.INVISIBLE
            topHeader1Binding.spin.visibility = View.VISIBLE
            topHeader1Binding.loc.visibility = View.VISIBLE
            topHeader1Binding.nameShop.visibility = View.VISIBLE
            topHeader1Binding.nameShop.text = BaseUtils.nullCheckerStr(sharedHelper.shopWebData.name)
            // The location and branch id lists are built in parallel, so an index in one matches
            // the same index in the other.
            for (shop in sharedHelper.shopList) {
                optionShopList.add(shop.branchShop!!.location!!)
                shopIdList.add(shop.branch_id!!)
            }


            val shopAdapter = ArrayAdapter(
                this,
                R.layout.child_spinner, optionShopList
            )

            shopAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice)
            topHeader1Binding.spin.adapter = shopAdapter

            // Example: ids [4, 7, 9] with a stored shopId of 7 selects index 1. If no id matches,
            // the spinner keeps its default selection.
            for ((index, shopId) in shopIdList.withIndex()) {

                if (shopId == sharedHelper.shopId) {
                    topHeader1Binding.spin.setSelection(index)
                }
            }


            // A touch arms onItemSelected. When showBranch is false, the touch instead clears
            // shopId and restarts at BranchActivity in a new, cleared task, then finishes this
            // activity. Returning false lets the spinner still handle the touch.
            topHeader1Binding.spin.setOnTouchListener { _, _ ->
                isSpinnerTouched = true
                if (!sharedHelper.showBranch) {
                    sharedHelper.shopId = 0
                    startActivity(
                        Intent(
                            this,
                            BranchActivity::class.java
                        ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                    finish()

                }

                return@setOnTouchListener false
            }


        } else {
            topHeader1Binding.spin.visibility = View.INVISIBLE
            topHeader1Binding.loc.visibility = View.INVISIBLE
            topHeader1Binding.nameShop.visibility = View.INVISIBLE

            topHeader1Binding.name.visibility = View.VISIBLE
            topHeader1Binding.name.text = BaseUtils.nullCheckerStr(sharedHelper.shopWebData.name)
        }

        // A non-error reply whose message is exactly "Shop is open" hides the banner. Any other
        // message shows it, preferring the shop's own close message over the server text. An error
        // reply shows a snackbar.
        viewModel.isShopOpen(this).observe(this) {
            if (it != null && it.error == false) {
                if (it.message == "Shop is open") {
                    topHeader1Binding.ishhopopen.visibility = View.GONE
                } else {
                    topHeader1Binding.ishhopopen.visibility = View.VISIBLE
                    if (sharedHelper.shopWebData.shop_close_message != null) {
                        topHeader1Binding.ishhopopen.text = sharedHelper.shopWebData.shop_close_message
                    } else if (it.message != null) {
                        topHeader1Binding.ishhopopen.text = it.message!!
                    }
                }
            } else if (it != null && it.error == true) {
                UiUtils.showSnack(binding.root, it.message!!)
            }
        }

    }


    /**
     * Positions: 0 home, 1 basket, 2 orders or about, 3 profile or login, 4 toggle the second bar,
     * 5 quick order or privacy, 6 wallet or contact, 7 wishlist or refund, 8 feedback or terms, 9
     * shipping, 10 chat. Every position except 4 collapses the second bar first. The last two
     * arguments of navigationAddFragment are the item index and bar number that resetBottomNav
     * checks.
     */
    fun setAdapter(position: Int) {

        if (position != 4) {
            binding.bottomNavigationMain2.visibility = View.GONE
        }

        when (position) {
            // Pops every stacked fragment, leaving only home, and refreshes the header badges.
            0 -> {
                removeAllFragment()
                updateBadges(homefragment.binding.header)
            }
            1 -> {
                navigationAddFragment(BasketFragment(), 1, 1)
            }
            2 -> {
                if (sharedHelper.loggedIn) {
                    navigationAddFragment(OrdersFragment(), 2, 1)
                } else {
                    navigationAddFragment(AboutFragment(), 2, 1)
                }
            }
            3 -> {
                if (sharedHelper.loggedIn) {
                    navigationAddFragment(ProfileFragment(), 3, 1)
                } else {
                    // Login opens as an activity rather than a fragment, so item 3 is checked by
                    // hand. When the user returns, onResume's resetBottomNav re-syncs the checked
                    // item.
                    binding.bottomNavigationMain1.menu.getItem(3).isCheckable = true
                    binding.bottomNavigationMain1.menu.getItem(3).isChecked = true
                    startActivity(
                        Intent(
                            this,
                            LoginActivity::class.java
                        )
                    )
                }
            }

            // Both branches call resetBottomNav, which restores the check on the current screen's
            // item. Opening the bar then also checks the more item.
            4 -> {
                if (binding.bottomNavigationMain2.visibility == View.VISIBLE) {
                    resetBottomNav()
                    binding.bottomNavigationMain2.visibility = View.GONE

                } else {
                    resetBottomNav()
                    binding.bottomNavigationMain2.visibility = View.VISIBLE
                    binding.bottomNavigationMain1.menu.getItem(4).isCheckable = true
                    binding.bottomNavigationMain1.menu.getItem(4).isChecked = true
                }

            }

            // In positions 5–8, the logged-in and logged-out screens share the same bar slot,
            // which matches the labels that bottomUI swaps in.
            5 -> {
                if (sharedHelper.loggedIn) {
                    navigationAddFragment(
                        QuickOrderFragment(),
                        0,
                        2
                    )
                } else {
                    navigationAddFragment(
                        PrivacyPolicyFragment(), 0, 2
                    )
                }

            }
            6 -> {
                if (sharedHelper.loggedIn) {
                    moveWalletActivity(false)
                } else {
                    navigationAddFragment(ContactFragment(), 1, 2)
                }
            }
            7 -> {
                if (sharedHelper.loggedIn) {
                    navigationAddFragment(WishlistFragment(), 2, 2)
                } else {
                    navigationAddFragment(RefundPolicyFragment(), 2, 2)
                }
            }
            8 -> {
                if (sharedHelper.loggedIn) {
                    navigationAddFragment(FeedbackFragment(), 3, 2)
                } else {
                    navigationAddFragment(TermsFragment(), 3, 2)
                }
            }
            9 -> {
                navigationAddFragment(ShippingFragment(), 4, 2)
            }

            // The link is built from the shop's whatsapp_code. With both listed packages
            // installed, no package is set and the system chooses the handler. With exactly one
            // installed, the intent is pinned to it. With neither, only a toast appears.
            10 -> {

                if (isAppInstalled("com.whatsapp.w4b") && isAppInstalled("com.whatsapp")) {
                    val url = "https://api.whatsapp.com/send?phone=" + sharedHelper.shopWebData.whatsapp_code

                    val wpIntent = Intent(Intent.ACTION_VIEW)
                    wpIntent.data = Uri.parse(url)
                    startActivity(wpIntent)

                } else if (isAppInstalled("com.whatsapp.w4b")) {
                    val url = "https://api.whatsapp.com/send?phone=" + sharedHelper.shopWebData.whatsapp_code
                    val wpIntent = Intent(Intent.ACTION_VIEW)
                    wpIntent.data = Uri.parse(url)
                    wpIntent.setPackage("com.whatsapp.w4b")
                    startActivity(wpIntent)

                } else if (isAppInstalled("com.whatsapp")) {
                    val url = "https://api.whatsapp.com/send?phone=" + sharedHelper.shopWebData.whatsapp_code
                    val wpIntent = Intent(Intent.ACTION_VIEW)
                    wpIntent.data = Uri.parse(url)
                    wpIntent.setPackage("com.whatsapp")
                    startActivity(wpIntent)

                } else {

                    Toast.makeText(
                        this,
                        "WhatsApp is not installed",
                        Toast.LENGTH_LONG
                    ).show()
                }

            }
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, and that exception
     * is the only failure mapped to false.
     */
    private fun isAppInstalled(packageName: String): Boolean {
        return try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * With isProfile true, the wallet opens directly. Otherwise a bare Fragment placeholder is
     * pushed first at bar 2, item 1, so that item shows as checked. On return, onResume finds the
     * placeholder by its tag and pops it.
     */
    fun moveWalletActivity(isProfile: Boolean) {
        if (isProfile) {
            startActivity(
                Intent(
                    this,
                    MyWalletActivity::class.java
                )
            )
        } else {
            navigationAddFragment(Fragment(), 1, 2)
            startActivity(
                Intent(
                    this,
                    MyWalletActivity::class.java
                )
            )
        }
    }

    /**
     * With nothing stacked, the container gets an ABOVE rule with anchor 0, meaning no anchor, and
     * bar 1's item 0 is checked. Otherwise the container sits above bar 1, and the last entry
     * chooses the item. Example: ShippingFragment at (4, 2) checks bar 2, item 4. An entry at (-1,
     * -1) leaves every item unchecked.
     */
    private fun resetBottomNav() {
        scrollDown()
        if (fragArray.isEmpty()) {
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            params.addRule(RelativeLayout.ABOVE, 0)
            binding.container.layoutParams = params

            if (homefragment.isAdded) {
                updateBadges(homefragment.binding.header)
            }
            clearBottomNav()

            binding.bottomNavigationMain1.menu.getItem(0).isCheckable = true
            binding.bottomNavigationMain1.menu.getItem(0).isChecked = true
        } else {
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            params.addRule(RelativeLayout.ABOVE, R.id.bottom_navigation_main1)
            binding.container.layoutParams = params

            val navIndex = fragArray.last().navid
            val navId = fragArray.last().nav

            when (navId) {
                1 -> {
                    clearBottomNav()
                    binding.bottomNavigationMain1.menu.getItem(navIndex).isCheckable = true
                    binding.bottomNavigationMain1.menu.getItem(navIndex).isChecked = true
                }
                2 -> {
                    clearBottomNav()
                    binding.bottomNavigationMain2.menu.getItem(navIndex).isCheckable = true
                    binding.bottomNavigationMain2.menu.getItem(navIndex).isChecked = true
                }
                else -> {
                    clearBottomNav()
                }

            }
        }

    }

    /**
     * Unchecks items by making them all non-checkable. The bar listeners also read this state to
     * tell which item is current.
     */
    fun clearBottomNav() {
        for (i in 0 until binding.bottomNavigationMain1.menu.size()) {
            binding.bottomNavigationMain1.menu.getItem(i).isCheckable = false
        }
        for (i in 0 until binding.bottomNavigationMain2.menu.size()) {
            binding.bottomNavigationMain2.menu.getItem(i).isCheckable = false
        }

    }

    /**
     * Each helper starts a fresh transaction; the field only keeps the most recent one.
     */
    private lateinit var fragmentTransaction: FragmentTransaction

    /**
     * Top-level navigation replaces the whole stack with a single entry above home.
     */
    private fun navigationAddFragment(fragment: Fragment, bnavid: Int, bnav: Int) {
        removeAllFragment()
        addFragment(fragment, null, bnavid, bnav)
    }

    /**
     * The model is recorded before the transaction so resetBottomNav sees the new top entry. The
     * fragment is added on top of the container, not replacing it, with its class name as the tag
     * and a back stack entry. commit runs asynchronously, so resetBottomNav executes before the
     * fragment attaches. A matching class name then updates the typed reference.
     */
    fun addFragment(fragment: Fragment, bundle: Bundle?, bnavid: Int, bnav: Int) {

        fragArray.add(
            fragArray.size,
            FragmentModel(bnavid, bnav, fragment)
        )
        Log.e("lastFragment", fragArray.last().fragment.toString())
        fragment.arguments = bundle
        fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(
            R.anim.enter_from_left,
            R.anim.exit_out_right
        )
        fragmentTransaction.add(
            R.id.container,
            fragment,
            fragment.javaClass.name
        )
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
        resetBottomNav()


        // A new instance is created here only to read its class name for the comparison.
        if (fragment.javaClass.name.equals(ProductListFragment().javaClass.name)) {
            productListFragment = fragment as ProductListFragment
        }
        if (fragment.javaClass.name.equals(ProductViewFragment().javaClass.name)) {
            productViewFragment = fragment as ProductViewFragment
        }
        if (fragment.javaClass.name.equals(BasketFragment().javaClass.name)) {
            basketFragment = fragment as BasketFragment
        }
        if (fragment.javaClass.name.equals(QuickOrderFragment().javaClass.name)) {
            quickOrderFragment = fragment as QuickOrderFragment
        }
        if (fragment.javaClass.name.equals(SearchFragment().javaClass.name)) {
            searchFragment = fragment as SearchFragment
        }
        if (fragment.javaClass.name.equals(WishlistFragment().javaClass.name)) {
            wishlistFragment = fragment as WishlistFragment
        }
    }

    /**
     * Works like addFragment but sets no arguments and updates no typed references.
     */
    private fun addFragmentNav(fragment: Fragment, bnavid: Int, bnav: Int) {
        fragArray.add(
            fragArray.size,
            FragmentModel(bnavid, bnav, fragment)
        )

        Log.e("nav", fragArray.size.toString())
        fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(
            R.anim.enter_from_left,
            R.anim.exit_out_right
        )
        fragmentTransaction.add(R.id.container, fragment, fragment.javaClass.name)
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
        resetBottomNav()

    }

    /**
     * replace removes the fragments currently in the container, home included, from view. The new
     * entry is still appended to fragArray, so earlier entries stay in the list.
     */
    fun replaceFragment(fragment: Fragment, bundle: Bundle?, bnavid: Int, bnav: Int) {
        fragment.arguments = bundle
        fragArray.add(
            fragArray.size,
            FragmentModel(bnavid, bnav, fragment)
        )
        fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(
            R.anim.enter_from_left,
            R.anim.exit_out_right
        )
        fragmentTransaction.replace(
            R.id.container,
            fragment,
            fragment.javaClass.name
        )
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
        resetBottomNav()

    }

    /**
     * Drops the last fragArray entry whichever fragment is passed, so callers pass the top
     * fragment, as onBackPressed does. fragArray must not be empty, because removeLast throws on
     * an empty list.
     */
    fun removeFragment(fragment: Fragment) {

        fragArray.removeLast()
        fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(
            R.anim.screen_in,
            R.anim.screen_out
        )
        fragmentTransaction.remove(fragment)
        fragmentTransaction.commit()
        resetBottomNav()
    }

    /**
     * Pops once per back stack entry counted up front. popBackStack is asynchronous, so the logged
     * count does not shrink during the loop. Home was added without a back stack entry, so it
     * survives, and clearing fragArray makes resetBottomNav check home.
     */
    fun removeAllFragment() {
        val count = supportFragmentManager.backStackEntryCount
        for (i in 0 until count) {
            Log.e("count", supportFragmentManager.backStackEntryCount.toString())
            supportFragmentManager.popBackStack()
        }
        fragArray.clear()
        resetBottomNav()
    }

    /**
     * Both login states load banners, cart, token and push notifications. Logged-in users also
     * load notifications, wallet, wishlist and customer type. commitNow attaches home
     * synchronously, so isAdded is already true for resetBottomNav and for any setAdapter call
     * that load makes right after this.
     */
    private fun homeFragmentLoad() {
        if (sharedHelper.loggedIn) {
            getBanners()
            getCart()
            updateToken()
            getPushNotify()
            getNotify()
            getWallet()
            getWishlist()
            getCustomerType()
        } else {
            getBanners()
            getCart()
            updateToken()
            getPushNotify()
        }
        binding.bottomNavigationMain2.visibility = View.GONE

        fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(
            R.anim.screen_in,
            R.anim.screen_out
        )
        fragmentTransaction.add(R.id.container, homefragment, homefragment.javaClass.name)
        fragmentTransaction.commitNow()
        resetBottomNav()

    }


    /**
     * Animates the chat button and both bars out with screen_out, touching only the views that are
     * currently visible.
     */
    fun scrollUp() {
        if (binding.whats.visibility == View.VISIBLE) {
            UiUtils.animation(this, binding.whats, R.anim.screen_out, false)
        }

        if (binding.bottomNavigationMain1.visibility == View.VISIBLE) {
            UiUtils.animation(this, binding.bottomNavigationMain1, R.anim.screen_out, false)
        }

        if (binding.bottomNavigationMain2.visibility == View.VISIBLE) {
            UiUtils.animation(this, binding.bottomNavigationMain2, R.anim.screen_out, false)
        }

    }


    /**
     * Brings back only the chat button and the first bar, and only if they are GONE. The second
     * bar reopens only through the more item.
     */
    fun scrollDown() {
        if (binding.whats.visibility == View.GONE) {
            UiUtils.animation(this, binding.whats, R.anim.screen_in, true)
        }

        if (binding.bottomNavigationMain1.visibility == View.GONE) {
            UiUtils.animation(this, binding.bottomNavigationMain1, R.anim.screen_in, true)
        }


    }

    /**
     * On success, the primary color is stored. The secondary color is stored only when it is
     * present and differs from the primary, otherwise the previous value stays. A missing
     * out-of-stock message gets a default, and a null or 0 newarrival_count becomes
     * Constants.Common.LIMIT. Intent extras are then checked in the order is_cart, is_order,
     * is_notify, and each branch loads home first so the routed screen sits above it.
     */
    fun load() {

        viewModel.getShopWebDetails(this, false).observe(this) {

            if (it != null && it.error == false) {

                val shopData = it.shopWebData

                sharedHelper.primaryColor = shopData.color_primary.toString()
                if (shopData.color_secondary != null) {
                    if (shopData.color_primary != shopData.color_secondary) {
                        sharedHelper.secondaryColor = shopData.color_secondary.toString()
                    }
                }
                if (shopData.outofstock_message == null) {
                    shopData.outofstock_message = getString(R.string.out_of_stock)
                }
                if (shopData.newarrival_count != null) {
                    if (shopData.newarrival_count == 0) {
                        shopData.newarrival_count = Constants.Common.LIMIT
                    }
                } else {
                    shopData.newarrival_count = Constants.Common.LIMIT
                }

                sharedHelper.shopWebData = shopData

                UiUtils.notificationBar(this, sharedHelper.primaryColor, null)

                if (intent != null) {

                    when {
                        intent.getBooleanExtra("is_cart", false) -> {

                            homeFragmentLoad()
                            setAdapter(1)

                        }
                        intent.getBooleanExtra("is_order", false) -> {

                            homeFragmentLoad()
                            setAdapter(2)

                        }
                        intent.getBooleanExtra("is_notify", false) -> {

                            // The page extra chooses the deep-link target, and unknown or missing
                            // pages just show home.
                            when (intent.getStringExtra("page")) {
                                "dashboard" -> {
                                    homeFragmentLoad()
                                }
                                "category" -> {
                                    homeFragmentLoad()
                                    val categoryId = intent.getIntExtra("key", 0)

                                    DialogUtils.showLoader(this)

                                    // An error reply shows a category product list with the page
                                    // "load_category_p" and s_c_id 0. A success reply shows the
                                    // subcategory list instead. Both use -1, -1 so no nav item is
                                    // checked, and a null reply only dismisses the loader.
                                    viewModel.getSubCategory(this, categoryId).observe(this) {

                                        DialogUtils.dismissLoader()
                                        if (it != null && it.error == true) {

                                            val subCategoryBundle = Bundle()
                                            subCategoryBundle.putString(
                                                "cname",
                                                getString(R.string.products)
                                            )
                                            subCategoryBundle.putBoolean("is_come", false)
                                            subCategoryBundle.putString("page", "load_category_p")
                                            subCategoryBundle.putInt("cid", categoryId)
                                            subCategoryBundle.putInt("s_c_id", 0)
                                            addFragment(
                                                ProductListFragment(),
                                                subCategoryBundle,
                                                -1,
                                                -1
                                            )

                                        } else if (it != null && it.error == false) {

                                            val categoryBundle = Bundle()
                                            categoryBundle.putString(
                                                "cname",
                                                getString(R.string.products)
                                            )
                                            categoryBundle.putBoolean("is_come", false)
                                            categoryBundle.putString(
                                                "page",
                                                "load_subcategory_list"
                                            )
                                            categoryBundle.putInt("cid", categoryId)
                                            categoryBundle.putInt("s_c_id", 0)
                                            addFragment(
                                                ProductListFragment(),
                                                categoryBundle,
                                                -1,
                                                -1
                                            )
                                        }
                                    }
                                }
                                "subcategory" -> {

                                    homeFragmentLoad()

                                    // key carries the subcategory id and key1 the category id, and
                                    // each defaults to 0 when absent.
                                    val subCategoryId = intent.getIntExtra("key", 0)
                                    val categoryId = intent.getIntExtra("key1", 0)

                                    val subCategoryBundle = Bundle()
                                    subCategoryBundle.putString(
                                        "cname",
                                        getString(R.string.products)
                                    )
                                    subCategoryBundle.putBoolean("is_come", false)
                                    subCategoryBundle.putString("page", "load_category_p")
                                    subCategoryBundle.putInt("cid", categoryId)
                                    subCategoryBundle.putInt("s_c_id", subCategoryId)
                                    addFragment(ProductListFragment(), subCategoryBundle, -1, -1)

                                }
                                "product" -> {
                                    homeFragmentLoad()

                                    val productId = intent.getIntExtra("key", 0)

                                    DialogUtils.showLoader(this)

                                    // On success, the first product in product_data is passed to
                                    // ProductViewFragment under "key". A null product_data adds
                                    // nothing.
                                    viewModel.getProduct(this, productId).observe(this) {

                                        DialogUtils.dismissLoader()
                                        if (it != null && it.error == false) {

                                            it.product_data?.let { products ->
                                                val productBundle = Bundle()
                                                productBundle.putSerializable("key", products[0])
                                                addFragment(
                                                    ProductViewFragment(),
                                                    productBundle,
                                                    -1,
                                                    -1
                                                )
                                            }

                                        } else if (it != null && it.error == true) {
                                            UiUtils.showSnack(binding.root, it.message!!)
                                        }
                                    }

                                }
                                "coupon" -> {
                                    homeFragmentLoad()
                                    startActivity(
                                        Intent(
                                            this,
                                            CouponsActivity::class.java
                                        )
                                    )
                                }
                                else -> {
                                    homeFragmentLoad()
                                }
                            }
                        }
                        else -> {
                            homeFragmentLoad()
                        }
                    }
                } else {
                    homeFragmentLoad()
                }

            } else if (it != null && it.error == true) {
                // On failure, shopWebData is replaced with an empty ShopWebData and no home
                // fragment is loaded.
                DialogUtils.dismissLoader()

                sharedHelper.shopWebData = ShopWebData()
                UiUtils.showSnack(binding.root, it.message!!)
            }
        }
    }

    /**
     * Logged-out users keep the menu's own labels. Logged-in users get relabeled items that match
     * setAdapter's logged-in branches; for example, bar 2 item 1 becomes the credit book and leads
     * to moveWalletActivity. Bar 2 item 4, shipping, is hidden.
     */
    private fun bottomUI() {
        if (sharedHelper.loggedIn) {
            binding.bottomNavigationMain1.menu.getItem(2).title = getString(R.string.my_orders)
            binding.bottomNavigationMain1.menu.getItem(2).icon =
                AppCompatResources.getDrawable(this, R.drawable.ic_my_order)

            binding.bottomNavigationMain1.menu.getItem(3).title = getString(R.string.profile)
            binding.bottomNavigationMain1.menu.getItem(3).icon =
                AppCompatResources.getDrawable(this, R.drawable.ic_profile)

            binding.bottomNavigationMain2.menu.getItem(0).title = getString(R.string.quick_order)
            binding.bottomNavigationMain2.menu.getItem(0).icon =
                AppCompatResources.getDrawable(this, R.drawable.ic_quick_order)

            binding.bottomNavigationMain2.menu.getItem(1).title = getString(R.string.credit_book)
            binding.bottomNavigationMain2.menu.getItem(1).icon =
                AppCompatResources.getDrawable(this, R.drawable.ic_credit_book)

            binding.bottomNavigationMain2.menu.getItem(2).title = getString(R.string.wishlist)
            binding.bottomNavigationMain2.menu.getItem(2).icon =
                AppCompatResources.getDrawable(this, R.drawable.ic_wishlist)

            binding.bottomNavigationMain2.menu.getItem(3).title = getString(R.string.feed_back)
            binding.bottomNavigationMain2.menu.getItem(3).icon =
                AppCompatResources.getDrawable(this, R.drawable.ic_feedback)

            binding.bottomNavigationMain2.menu.getItem(4).isVisible = false
        }
    }

    /**
     * With no cached token, the token is fetched from Firebase Messaging and stored before the
     * server update is requested. A failed fetch is logged and the server update is skipped. With
     * a cached token, the update is requested directly.
     */
    private fun updateToken() {

        if (sharedHelper.fcmToken == "") {
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener { task ->

                    if (!task.isSuccessful) {
                        Log.w("gcm.n.tag", "Fetching FCM registration token failed", task.exception)
                        return@addOnCompleteListener
                    }

                    val deviceToken = task.result

                    sharedHelper.fcmToken = deviceToken.toString()
                    Log.d("FcmToken : ", "" + sharedHelper.fcmToken)

                    viewModel.updateToken(this).observe(this) {

                    }

                }
        } else {
            viewModel.updateToken(this).observe(this) {

            }
        }
    }

    /**
     * A non-empty list is stored and DialogUtils.initialNotify is called. An empty list or an
     * error stores an empty list.
     */
    private fun getPushNotify() {
        viewModel.getPushNotifications(this).observe(this) {

            if (it != null && it.error == false) {
                if (it.data!!.size > 0) {
                    sharedHelper.setPushNotifyList(it.data!!)
                    DialogUtils.initialNotify(this)
                } else {
                    sharedHelper.setPushNotifyList(ArrayList())
                }

            } else if (it != null && it.error == true) {
                sharedHelper.setPushNotifyList(ArrayList())
            }
        }
    }

    /**
     * Counts notifications whose status is 1. Example: statuses [1, 0, 1] store "2". The count is
     * kept as a string, and an error stores "0", which updateBadges hides.
     */
    private fun getNotify() {
        viewModel.getNotifications(this, 0).observe(this) {

            if (it != null && it.error == false) {
                var notifyCount = 0
                for (notify in it.data!!) {
                    if (notify.status == 1) {
                        notifyCount++
                    }
                }
                if (notifyCount == 0) {
                    sharedHelper.notifyCount = "0"
                    updateBadges(homefragment.binding.header)
                } else {
                    sharedHelper.notifyCount = notifyCount.toString()
                    updateBadges(homefragment.binding.header)
                }

            } else if (it != null && it.error == true) {
                sharedHelper.notifyCount = "0"
                updateBadges(homefragment.binding.header)
            }
        }
    }

    /**
     * Uses avail_credit from the first wallet entry. No entry, a null credit or an error stores
     * "0", which hides the wallet badge.
     */
    private fun getWallet() {
        viewModel.getWallet(this).observe(this) {

            if (it != null && it.error == false) {
                if (it.data != null && it.data!!.isNotEmpty() && it.data!![0].avail_credit != null) {
                    sharedHelper.walletAmount = it.data!![0].avail_credit.toString()
                    updateBadges(homefragment.binding.header)
                } else {
                    sharedHelper.walletAmount = "0"
                    updateBadges(homefragment.binding.header)
                }
            } else if (it != null && it.error == true) {
                sharedHelper.walletAmount = "0"
                updateBadges(homefragment.binding.header)
            }
        }
    }

    /**
     * Replaces the stored wishlist with the server list, or with an empty list on an empty result
     * or an error.
     */
    fun getWishlist() {
        viewModel.getWishList(this).observe(this) {

            if (it != null && it.error == false) {
                if (it.wishlistdata!!.size > 0) {
                    sharedHelper.setWishlist(it.wishlistdata!!)
                } else {
                    sharedHelper.setWishlist(ArrayList())
                }
            } else if (it != null && it.error == true) {
                sharedHelper.setWishlist(ArrayList())
            }
        }
    }

    /**
     * The server value passes through BaseUtils.nullCheckerInt. An error stores 0, the same value
     * logoutDialog writes.
     */
    private fun getCustomerType() {
        viewModel.getCustomerType(this).observe(this) {

            if (it != null && it.error == false) {
                sharedHelper.setCustomerType(BaseUtils.nullCheckerInt(it.data.customer_type))
            } else if (it != null && it.error == true) {
                sharedHelper.setCustomerType(0)
            }
        }
    }


    /**
     * A guest with no temporary cart id gets emptyCart and no request is made. Otherwise a
     * non-empty order list is stored and counted on the badge, and DialogUtils.showNotify(3)
     * appears only while IS_FIRST_OPEN is still true. An empty result or an error empties the
     * cart.
     */
    fun getCart() {

        if (sharedHelper.cartIdTemp == "" && !sharedHelper.loggedIn) {
            emptyCart()
        } else {
            viewModel.getCart(this).observe(this) {
                if (it != null && it.error == false) {
                    if (it.getcart_data!!.order!!.size > 0) {
                        sharedHelper.cartList = it.getcart_data!!.order!!

                        if (Constants.Common.IS_FIRST_OPEN) {
                            Constants.Common.IS_FIRST_OPEN = false
                            DialogUtils.showNotify(3, this)
                        }

                        showBadge(it.getcart_data!!.order!!.size)

                    } else {

                        emptyCart()
                    }
                } else if (it != null && it.error == true) {
                    emptyCart()
                }
            }
        }

    }

    /**
     * Also clears IS_FIRST_OPEN, so an empty first cart load prevents showNotify(3) from showing
     * when a later load finds items.
     */
    private fun emptyCart() {
        sharedHelper.cartIdTemp = ""
        sharedHelper.cartList = ArrayList()
        showBadge(0)

        if (Constants.Common.IS_FIRST_OPEN) {
            Constants.Common.IS_FIRST_OPEN = false
        }

    }

    /**
     * Banners are stored, and home reloads them only when the list is non-empty and home is
     * attached. A null banner_data on success changes nothing, while an error shows a snackbar and
     * stores an empty list.
     */
    private fun getBanners() {
        viewModel.getBanners(this).observe(this) {
            if (it != null && it.error == false) {

                it.banner_data?.let { banners ->

                    if (banners.size == 0) {
                        sharedHelper.setBanners(ArrayList())
                    } else {
                        sharedHelper.setBanners(banners)

                        if (homefragment.isAdded) {
                            homefragment.loadBanner()
                        }
                    }
                }

            } else if (it != null && it.error == true) {
                UiUtils.showSnack(binding.root, it.message!!)
                sharedHelper.setBanners(ArrayList())
            }
        }
    }

    /**
     * Mutates and returns the same list. Products without quantities are removed, and each
     * remaining product defaults to its first quantity. Example: product 5 has quantity ids [11,
     * 12], and a cart line for product 5 uses quantity 12 with quantity 3 and id 40. That marks
     * index 1 as in cart with qty 3 and cartid 40. With an empty cart, every quantity's cart
     * fields are reset.
     */
    fun isCartCheckData(data: ArrayList<Products>): ArrayList<Products> {

        val iterator = data.iterator()

        while (iterator.hasNext()) {
            val pro = iterator.next()

            if (pro.quantities!!.size == 0) {
                iterator.remove()
            } else {
                pro.setSqtyid(pro.quantities!![0].id)
                pro.setSqtyindex(0)

                val pid = pro.id
                if (sharedHelper.cartList.size > 0) {
                    for (cart in sharedHelper.cartList) {
                        if (cart.product_id!! == pid!!) {

                            for ((qtyIndex, qty) in pro.quantities!!.withIndex()) {

                                if (qty.id == cart.quantities!!.id) {
                                    pro.quantities!![qtyIndex].setIscart(true)
                                    pro.quantities!![qtyIndex].setQty(cart.quantity!!.toInt())
                                    pro.quantities!![qtyIndex].setCartid(cart.id!!.toInt())
                                }
                            }

                        }
                    }

                } else {
                    for ((qtyIndex, qty) in pro.quantities!!.withIndex()) {

                        pro.quantities!![qtyIndex].setIscart(false)
                        pro.quantities!![qtyIndex].setQty(0)
                        pro.quantities!![qtyIndex].setCartid(0)
                    }
                }
            }

        }

        return data
    }

    /**
     * Expects primaryColor and secondaryColor in SharedHelper to be set, as load does.
     * Color.parseColor throws IllegalArgumentException on an unparsable string. The method then
     * reveals the first bar, the chat button and the container, and stops the shimmer.
     */
    fun shimmerViewClose() {

        binding.bottomNavigationMain1.setBackgroundColor(Color.parseColor(sharedHelper.primaryColor))
        binding.bottomNavigationMain2.setBackgroundColor(Color.parseColor(sharedHelper.primaryColor))

        binding.bottomNavigationMain1.itemIconTintList =
            UiUtils.getNavIconColorStates(sharedHelper.secondaryColor)
        binding.bottomNavigationMain1.itemTextColor =
            UiUtils.getNavIconColorStates(sharedHelper.secondaryColor)
        binding.bottomNavigationMain2.itemIconTintList =
            UiUtils.getNavIconColorStates(sharedHelper.secondaryColor)
        binding.bottomNavigationMain2.itemTextColor =
            UiUtils.getNavIconColorStates(sharedHelper.secondaryColor)

        binding.bottomNavigationMain1.visibility = View.VISIBLE
        binding.whats.visibility = View.VISIBLE
        binding.shimmerViewContainer.visibility = View.GONE
        binding.shimmerViewContainer.stopShimmer()
        binding.container.visibility = View.VISIBLE
    }


    /**
     * Confirming clears the login flag, token, id, profile fields, temporary cart id and customer
     * type. It then calls BaseUtils.startDashboardActivity. Cancel does nothing.
     */
    fun logoutDialog() {
        DialogUtils.showAlertDialog(
            this,
            getString(R.string.are_you_sure_you_want_to_logout), "",
            getString(R.string.ok), getString(R.string.cancel),
            object : DialogCallBack {
                override fun onPositiveClick(value: String) {
                    sharedHelper.loggedIn = false
                    sharedHelper.setToken("")
                    sharedHelper.setId(0)
                    sharedHelper.setName("")
                    sharedHelper.setEmail("")
                    sharedHelper.setMobileNumber("")
                    sharedHelper.setCountryCode(0)
                    sharedHelper.setReferCode("")
                    sharedHelper.cartIdTemp = ""
                    sharedHelper.setCustomerType(0)

                    BaseUtils.startDashboardActivity(this@DashBoardActivity, true, "")

                }

                override fun onNegativeClick() {
                }
            })
    }

    /**
     * Each ACTION_UP on the search field opens the search screen. Returning false lets the
     * EditText still receive the touch.
     */
    fun searchTopLoad(searchHome: EditText) {

        searchHome.setOnTouchListener { _, motionEvent ->
            if (MotionEvent.ACTION_UP == motionEvent.action) {
                openSearchFragment()
            }
            return@setOnTouchListener false
        }

    }

    /**
     * Pushes the search screen with the search_type "all" at -1, -1, so no bottom nav item is
     * checked while it shows.
     */
    fun openSearchFragment() {
        val searchBundle = Bundle()
        searchBundle.putString(
            "search_type",
            "all"
        )
        addFragment(
            SearchFragment(),
            searchBundle,
            -1,
            -1
        )
    }


}
