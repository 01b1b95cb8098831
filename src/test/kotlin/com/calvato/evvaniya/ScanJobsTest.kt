/*
 * Follows a barcode from the scanner to the scanned-product list, the cart and checkout, with the
 * AccountFlow helpers used to register, log in and reach the Dashboard. A scan is handed straight
 * to ScanBarCodeFragment.onScanned, which brings up SuccessFragment. That screen's product list
 * and its own cart list are driven by button clicks, and each change is checked against the cart
 * list SharedHelper holds. Between steps the tests wait on the visible result and re-lay a list
 * with lay before reading a row again. The other tests leave the screen while its answer is still
 * pending, and scan a barcode the backend does not know.
 */
package com.calvato.evvaniya

import android.Manifest
import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.calvato.evvaniya.AccountFlow.dashboard
import com.calvato.evvaniya.AccountFlow.home
import com.calvato.evvaniya.AccountFlow.lay
import com.calvato.evvaniya.AccountFlow.login
import com.calvato.evvaniya.AccountFlow.register
import com.calvato.evvaniya.AccountFlow.rows
import com.calvato.evvaniya.AccountFlow.top
import com.calvato.evvaniya.activity.CheckoutActivity
import com.calvato.evvaniya.fragment.BasketFragment
import com.calvato.evvaniya.fragment.ScanBarCodeFragment
import com.calvato.evvaniya.fragment.SuccessFragment
import com.calvato.evvaniya.session.SharedHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Issue 12: a scan handed on from the scanner → the scanned-product screen → cart → checkout; an unknown barcode. */
@RunWith(RobolectricTestRunner::class)
class ScanJobsTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun aScannedBarcodeListsTheProductAddsItToTheCartAndChecksOut() {
        register("9341100011")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // A fresh account logs in and opens the Dashboard; the header's scanner button then opens
        // the scanner fragment.
        val dash = dashboard(login("9341100011", "pass1234"))
        home(dash)!!.binding.header.ivScanner.performClick()
        // The barcode is fed straight to the scanner's callback, as a camera read would deliver
        // it.
        top<ScanBarCodeFragment>(dash).onScanned("8906001012345")

        val success = top<SuccessFragment>(dash)
        val rv = success.binding.rvBarProduct
        settle { rows(rv) == 1 }
        lay(rv)
        // Row 0 is the scanned Toned Milk, and add puts one unit into the screen's cart list.
        val row = rv.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Toned Milk", row.findViewById<TextView>(R.id.text).text.toString())
        row.findViewById<View>(R.id.add).performClick()
        settle { rows(success.binding.rvCartList) == 1 }
        // A shop without stock control that lets at most 4 of a pack into a cart.
        SharedHelper(app).apply { shopWebData = shopWebData.apply { profile.stock_option = 0; profile.max_quantity = 4 } }
        // Plus raises the line to 2, 3 and then 4; each press waits for the stored cart quantity,
        // and lay refreshes the row before the next press.
        for (qty in 2..4) {
            rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.plus).performClick()
            settle { SharedHelper(app).cartList.firstOrNull()?.quantity == "$qty" }
            lay(rv)
        }
        // A fifth press is over the limit of 4, so the refusal text is expected somewhere in the
        // window.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.plus).performClick()
        settle { ArrayList<View>().also { dash.window.decorView.findViewsWithText(it, app.getString(R.string.sorry_you_cannot_add_more_quantity), View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
        settle { success.binding.minimumRequired.visibility != View.VISIBLE }
        // With the minimum-order notice hidden, checkout starts CheckoutActivity.
        success.binding.checkout.performClick()
        assertEquals(CheckoutActivity::class.java.name, shadowOf(dash).nextStartedActivity.component!!.className)

        // Lowering the row to 0 in the screen's own cart list keeps the screen's cart with the server's.
        val cart = success.binding.rvCartList
        // Four minus presses take the summed quantity from 4 to 3, 2, 1 and 0, and the empty cart
        // hides the bottom bar.
        for (qty in 3 downTo 0) {
            lay(cart)
            cart.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.minus).performClick()
            settle { SharedHelper(app).cartList.sumOf { it.quantity!!.toInt() } == qty }
        }
        assertEquals(View.GONE, success.binding.bottom.visibility)
    }

    @Test
    fun leavingTheScannedProductScreenBeforeItsAnswerKeepsTheAppRunning() {
        val dash = dashboard()
        val success = SuccessFragment()
        // Added with a barcode argument; switching tab right after removes the screen before its
        // lookup is answered.
        dash.addFragment(success, Bundle().apply { putString("bar", "012345") }, -1, -1)
        dash.supportFragmentManager.executePendingTransactions()
        assertTrue(success.view != null)
        dash.binding.bottomNavigationMain1.selectedItemId = R.id.store
        dash.supportFragmentManager.executePendingTransactions()
        assertFalse(success.isAdded)
        // Waits 2 seconds of clock time so the pending answer can arrive after the screen is gone;
        // the test passes when nothing throws in that time.
        val end = System.currentTimeMillis() + 2000
        settle { System.currentTimeMillis() > end }
    }

    @Test
    fun anUnknownBarcodeSaysTheProductDataIsEmptyAndOffersTheScanAgain() {
        val dash = dashboard()
        // This time the scanner is reached from the basket tab's scanner button.
        dash.binding.bottomNavigationMain1.selectedItemId = R.id.basket
        top<BasketFragment>(dash).binding!!.scannerBtn.performClick()
        top<ScanBarCodeFragment>(dash).onScanned("0000000999999")

        val success = top<SuccessFragment>(dash)
        // The unknown barcode gives a toast with exactly this text and shows the scan-again
        // button, which pushes the scanner again while the product list stays empty.
        settle { ShadowToast.getTextOfLatestToast() == "Product Data is Empty" }
        assertEquals(View.VISIBLE, success.binding.headerScan.btnScan.visibility)
        success.binding.headerScan.btnScan.performClick()
        settle { dash.fragArray.last().fragment is ScanBarCodeFragment }
        assertTrue(rows(success.binding.rvBarProduct) <= 0)
    }
}
