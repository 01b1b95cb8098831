/*
 * Runs a checkout screen in steps. First the user chooses home delivery or pickup. Home delivery
 * then needs a pincode and an address. Next comes a payment mode, with optional wallet credit, and
 * finally a success or failure page. backcount is the step index: proceedClick checks the current
 * step and raises it, onBackPressed lowers it, and loadPage redraws the cards for its value.
 * Totals come from the cart, pincode or coupon responses through cartSummary, and each is followed
 * by getWallet so the wallet flags match the latest orderamount. placeOrder maps the selected-mode
 * icons to an order type and sends card payments through Razorpay first. placeOrderNew then
 * submits the gathered fields and any attached images as one multipart request.
 */
package com.calvato.evvaniya.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.calvato.evvaniya.R
import com.calvato.evvaniya.adapter.AddressListAdapter
import com.calvato.evvaniya.adapter.PincodeAdapter
import com.calvato.evvaniya.adapter.TimeAdapter
import com.calvato.evvaniya.databinding.ActivityCheckoutNewBinding
import com.calvato.evvaniya.network.ViewModel
import com.calvato.evvaniya.others.VolleyMultipartRequest
import com.calvato.evvaniya.responses.AddressData
import com.calvato.evvaniya.responses.CouponData
import com.calvato.evvaniya.responses.GetCartData
import com.calvato.evvaniya.responses.Ispindata
import com.calvato.evvaniya.responses.TimeData
import com.calvato.evvaniya.session.Constants
import com.calvato.evvaniya.session.SharedHelper
import com.calvato.evvaniya.utils.BaseUtils
import com.calvato.evvaniya.utils.BaseUtils.closeKeyBoard
import com.calvato.evvaniya.utils.BaseUtils.displayManuallyEnablePermissionsDialog
import com.calvato.evvaniya.utils.BaseUtils.getFormattedDate
import com.calvato.evvaniya.utils.BaseUtils.getRealPathFromURI
import com.calvato.evvaniya.utils.BaseUtils.getRealPathFromUriNew
import com.calvato.evvaniya.utils.BaseUtils.isDeniedPermission
import com.calvato.evvaniya.utils.BaseUtils.nullCheckerInt
import com.calvato.evvaniya.utils.BaseUtils.nullCheckerStr
import com.calvato.evvaniya.utils.BaseUtils.openCamera
import com.calvato.evvaniya.utils.BaseUtils.openGallery
import com.calvato.evvaniya.utils.BaseUtils.startDashboardActivity
import com.calvato.evvaniya.utils.DialogUtils
import com.calvato.evvaniya.utils.UiUtils
import com.calvato.evvaniya.utils.UiUtils.buttonBgColor
import com.calvato.evvaniya.utils.UiUtils.checkBoxTint
import com.calvato.evvaniya.utils.UiUtils.imageViewTint
import com.calvato.evvaniya.utils.UiUtils.imageviewDrawable
import com.calvato.evvaniya.utils.UiUtils.linearLayoutBgTint
import com.calvato.evvaniya.utils.UiUtils.notificationBar
import com.calvato.evvaniya.utils.UiUtils.radioButtonTint
import com.calvato.evvaniya.utils.UiUtils.textViewTextColor
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.math.roundToInt
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements PaymentResultWithDataListener so the Razorpay Checkout opened in razorPay reports its
 * outcome back to onPaymentSuccess or onPaymentError on this activity.
 */
class CheckoutActivity : BaseActivity(), PaymentResultWithDataListener {

    lateinit var binding: ActivityCheckoutNewBinding

    /**
     * Step index of the checkout. 0 is the delivery-option step. 1 is pincode and address for home
     * delivery, or the payment step for pickup. 2 is the payment step for home delivery, and 3 is
     * the result page. proceedClick raises it, onBackPressed lowers it, orderPlaced and
     * orderUnplaced set it to 3, and loadPage draws the screen from it.
     */
    private var backcount: Int = 0

    /**
     * Image picked from the upload-product card. getImgParams sends it under the key "non_image",
     * and close1 clears it.
     */
    private var imageData1: VolleyMultipartRequest.DataPart? = null
    /**
     * Image picked through the attach button, which is shown only while UPI is the selected mode.
     * getImgParams sends it under the key "file", and close2 clears it.
     */
    private var imageData2: VolleyMultipartRequest.DataPart? = null
    /**
     * Set by handleGallery and handleCamera. Only handleCamera reads it back, to check that the
     * camera output file exists.
     */
    private var uploadFile: File? = null
    /**
     * isAttach1 and isAttach2 record which slot the next picked image fills. Each picture click
     * handler sets one true and the other false before opening the dialog. handleGallery and
     * handleCamera test isAttach1 first, so it wins if both were ever true.
     */
    private var isAttach1: Boolean = false
    private var isAttach2: Boolean = false
    /**
     * Chooses between the success and the failure layout when loadPage reaches step 3.
     */
    private var isorderplaced: Boolean = false
    /**
     * This is the address count taken before an add or a refresh. It is compared in getAddressList
     * to decide whether to rebuild the list.
     */
    private var odeliverycount: Int = 0

    /**
     * Grand total from the most recent cart, pincode or coupon response, set by cartSummary.
     * getWallet, the payment-mode clicks and razorPay unwrap it with !!, so a cart or later
     * response must have set it before those run.
     */
    private var orderamount: Double? = null
    /**
     * Amount to charge through Razorpay. It is the grand total, or the grand total minus wallet
     * credit when the wallet covers only part of it. cardPayClick sets it, and razorPay works it
     * out again just before opening checkout.
     */
    private var payorderamount: Double? = null
    /**
     * Delivery time slots keyed by weekday name, loaded by getTimeSlot. An error response resets
     * it to an empty list, so the date handlers then hide the slot card instead of showing old
     * slots.
     */
    private var timeData: ArrayList<TimeData>? = ArrayList()
    /**
     * Addresses from the last getAddressList response whose pincode equals spincode, kept in
     * reversed response order. The address adapter is built over this list.
     */
    private val nAddressData = ArrayList<AddressData>()

    /**
     * Set in this class only when AddAddressActivity is opened, and cleared again in onResume,
     * which then reloads the address list. While it is true, proceedClick and placeOrder read the
     * address fields typed on this screen instead of a chosen saved address. getBodyParams then
     * sends an empty delivery_id.
     */
    var isaddaddress = false
    /**
     * True when the filtered list from getAddressList has at least one address. It lets
     * proceedClick and placeOrder accept a chosen deliveryid.
     */
    var isselectedaddress = false
    /**
     * Index of the chosen address row. Within this class it is only reset to 0, when
     * getAddressList rebuilds the list.
     */
    var selectedDeliveryPosition: Int = 0
    /**
     * flat and flng are sent as location_lat and location_long when an address is chosen or added.
     * Within this class, flat is only reset to 0.0 by the delivery-type clicks, and flng is never
     * assigned.
     */
    var flat: Double? = 0.0
    var flng: Double? = 0.0

    /**
     * Payment kind worked out in placeOrder from the selected-mode icons and the wallet box, and
     * sent as order_type. 1 is UPI, 2 is COD, 3 is card, 4 is a wallet covering the total, 5 is a
     * mix, and 0 means nothing usable was chosen.
     */
    private var ordertype: Int? = 0
    /**
     * Coupon id from a successful coupon check, sent as coupon_id. couponReload sets it back to
     * empty whenever the delivery type or pincode changes.
     */
    private var couponid: String = ""
    /**
     * Id of the chosen saved address. proceedClick and placeOrder treat "0" as no choice. Nothing
     * in this class assigns it beyond its empty start.
     */
    var deliveryid: String = ""
    /**
     * 0 until a delivery option is picked, 1 for pickup, 2 for home delivery. Sent as
     * delivery_type, and used by loadPage, proceedClick and placeOrder to branch.
     */
    private var deliverytype: Int? = 0
    /**
     * Pincode confirmed by isPinCode, or empty when none is. It filters the address list and is
     * sent with both the coupon check and the order.
     */
    var spincode: String = ""
    var locationname: String = ""
    var address: String = ""
    var landmark: String = ""
    var description: String = ""
    /**
     * Text of the date field: either the next-day default from showDeliveryDate or the day picked
     * in the dialog. Sent as delivery_date.
     */
    private var deliverydate: String = ""
    /**
     * Sent as delivery_slot. This class itself only clears it to empty, when the chosen day has no
     * slots.
     */
    var deliveryslot: String = ""
    /**
     * Razorpay payment id, set by onPaymentSuccess and cleared by onPaymentError. A non-empty
     * value lets placeOrder skip opening checkout and submit the order.
     */
    private var paymentid: String? = ""
    /**
     * walletamount is the wallet's available credit as text. balanceamount is the credit left over
     * when the wallet covers the whole order, or "0" when it covers only part. Both are sent with
     * every order.
     */
    private var walletamount: String = ""
    private var balanceamount: String = ""
    /**
     * After getWallet finds credit above zero, exactly one of these two is true. iswalletapproved
     * is set when the credit exceeds orderamount, and iswalletpartiallyapproved otherwise. Both
     * are false when there is no credit or the wallet request reports an error.
     */
    private var iswalletapproved: Boolean? = false
    private var iswalletpartiallyapproved: Boolean? = false
    private var orderid: String = ""

    /**
     * viewModel and sharedHelper are assigned before listener and the loads, because both read
     * them. loadPage runs last, so its step-0 visibility settings override anything the delivery
     * click inside getDeliveryOption changed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckoutNewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this)[ViewModel::class.java]
        sharedHelper = SharedHelper(this)
        listener()

        // The shop's non-listed text replaces the layout text only when it is not empty.
        if (nullCheckerStr(sharedHelper.shopWebData.nonlisted_text).isNotEmpty()) {
            binding.nonlistTxt.text = sharedHelper.shopWebData.nonlisted_text
        }

        // Cart totals, time slots, allowed payment modes and delivery options are loaded up front.
        // Each request shows the loader and dismisses it in its own callback.
        getCart()
        getTimeSlot()
        getPayOption()
        getDeliveryOption()
        loadPage()
    }

    /**
     * Reloads addresses after returning from AddAddressActivity. The flag is cleared first so that
     * later resumes do not fetch the list again.
     */
    override fun onResume() {
        super.onResume()
        if (isaddaddress) {
            isaddaddress = false
            getAddressList()
        }
    }

    /**
     * From step 3 it goes to the dashboard. From steps 1 and 2 it lowers backcount and redraws, so
     * back from the payment step (2) shows the pincode and address step (1). At step 0 it leaves
     * the activity normally.
     */
    override fun onBackPressed() {
        if (backcount > 0) {
            if (backcount == 3) {
                startDashboardActivity(this, true, "")
            } else {
                backcount--
                loadPage()
            }
        } else {
            super.onBackPressed()
        }

    }

    /**
     * 201 answers the camera permission request and 202 the gallery one. After a refusal, the
     * manual-enable dialog appears only when isDeniedPermission returns false. An empty
     * grantResults array does nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            201 -> {
                if (grantResults.isNotEmpty()) {
                    if (BaseUtils.grantResults(grantResults)) {
                        openCamera(this)
                    } else {
                        if (!isDeniedPermission(this, "camera")) {
                            displayManuallyEnablePermissionsDialog(this, "camera", null)
                        }
                    }
                }
            }
            202 -> {
                if (grantResults.isNotEmpty()) {
                    if (BaseUtils.grantResults(grantResults)) {
                        openGallery(this)
                    } else {
                        if (!isDeniedPermission(this, "gallery")) {
                            displayManuallyEnablePermissionsDialog(this, "gallery", null)
                        }
                    }
                }
            }
        }
    }

    /**
     * Tints the themed views with the shop's primary colour and wires every click and text
     * listener. Called once from onCreate.
     */
    fun listener() {

        notificationBar(this, sharedHelper.primaryColor, null)
        linearLayoutBgTint(binding.linearConfirm, sharedHelper.primaryColor, null)
        buttonBgColor(binding.attach, sharedHelper.primaryColor, null)
        buttonBgColor(binding.btnChangepincode, sharedHelper.primaryColor, null)
        buttonBgColor(binding.shopmore, sharedHelper.primaryColor, null)
        imageViewTint(binding.imgCoupon, sharedHelper.primaryColor, null)
        buttonBgColor(binding.btnCheckpincode, sharedHelper.primaryColor, null)
        radioButtonTint(binding.radioHomedelivery, sharedHelper.primaryColor, null)
        radioButtonTint(binding.radioPickup, sharedHelper.primaryColor, null)
        imageViewTint(binding.selectedCard, sharedHelper.primaryColor, null)
        imageViewTint(binding.selectedCod, sharedHelper.primaryColor, null)
        imageViewTint(binding.selectedUpi, sharedHelper.primaryColor, null)
        checkBoxTint(binding.walletCheckbox, sharedHelper.primaryColor, null)
        textViewTextColor(binding.msgSuccess, sharedHelper.primaryColor, null)
        imageViewTint(binding.cpy, sharedHelper.primaryColor, null)
        // Copies the shop's UPI id, the profile's payment_mode, which upiLoad also shows on
        // screen.
        binding.cpy.setOnClickListener {
            val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("Label", sharedHelper.shopWebData.profile.payment_mode)
            clipboardManager.setPrimaryClip(clipData)
            Toast.makeText(this, "UPI ID copied to clipboard", Toast.LENGTH_LONG).show()
        }

        // Checks the pincode as soon as the sixth character is typed, with the same checks as the
        // button. Entries of any other length wait for the button.
        binding.edtPincode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (s.length == 6) {
                    checkPinCode()
                }
            }
        })

        binding.back.setOnClickListener {
            onBackPressed()
        }

        // Fills slot 2, imageData2.
        binding.attach.setOnClickListener {
            isAttach1 = false
            isAttach2 = true
            DialogUtils.showPictureDialog(this)
        }

        binding.linearConfirm.setOnClickListener {
            proceedClick()
        }

        binding.btnCheckpincode.setOnClickListener {
            checkPinCode()
        }

        // Shows the list of serviceable pincodes. isPinCode makes this link visible when a pincode
        // is refused.
        binding.availablepincode.setOnClickListener {
            binding.txtAvailablepincode.visibility = View.VISIBLE
            binding.recyclerPincode.visibility = View.VISIBLE
            getAvailablePinCode()
        }

        // Clears the confirmed pincode, hides the address card and resets any applied coupon, so a
        // new pincode can be entered.
        binding.btnChangepincode.setOnClickListener {
            pinCodeUnSeleted()
        }

        // The current count is saved first, so getAddressList rebuilds the list only if the number
        // of matching addresses changed.
        binding.addrRefresh.setOnClickListener {
            odeliverycount = nAddressData.size
            getAddressList()
        }

        // The coupon is checked against the confirmed pincode. With no pincode confirmed, spincode
        // is empty and is sent as it is.
        binding.imgCoupon.setOnClickListener {
            if (binding.coupon.text.isNotEmpty()) {
                checkCoupon(spincode, binding.coupon.text.toString())
            } else {
                UiUtils.showSnack(binding.root, getString(R.string.please_enter_coupon))
            }
        }

        // The Done key does the same as the coupon icon and also closes the keyboard. Returning
        // true marks the action handled, and other actions return false so the default handling
        // still runs.
        binding.coupon.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                closeKeyBoard(binding.coupon, this)
                if (binding.coupon.text.isNotEmpty()) {
                    checkCoupon(spincode, binding.coupon.text.toString())
                } else {
                    UiUtils.showSnack(binding.root, getString(R.string.please_enter_coupon))
                }
                true
            } else {
                false
            }
        }

        // Opens a date picker on today. The picked day is stored as deliverydate, and its weekday
        // name picks the matching slots in timeData.
        binding.linearDeliverydate.setOnClickListener {
            val calendar: Calendar = Calendar.getInstance()
            val year: Int = calendar.get(Calendar.YEAR)
            val month: Int = calendar.get(Calendar.MONTH)
            val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
            // DatePickerDialog months start at 0, so 1 is added before the string is parsed with
            // the dd-MM-yyyy pattern.
            val datePickerDialog = DatePickerDialog(this, { view, mYear, mMonth, mDay ->
                val date = "$mDay" + "-" + (mMonth + 1) + "-" + "$mYear"
                // Weekday name in EEEE form, compared with TimeData.day.
                val days = getFormattedDate(date, "dd-MM-yyyy", "EEEE")
                Log.d("fggfcg1", date + "")
                Log.d("fggfcg2", "" + getFormattedDate(date, "dd-MM-yyyy", "EEEE dd-MMM-yyyy"))
                binding.ddate.text = getFormattedDate(date, "dd-MM-yyyy", "EEEE dd-MMM-yyyy")
                deliverydate = binding.ddate.text.toString()

                // For each entry before a match, the loop hides the slot card and clears
                // deliveryslot. It stops at the first match and shows that day's timings. So the
                // card ends visible only if some entry matches, and with no match or no data the
                // slot is cleared.
                if (timeData!!.isNotEmpty()) {
                    for (data in timeData!!) {
                        if (data.day == days) {
                            binding.cardTimeslot.visibility = View.VISIBLE
                            binding.recyclerTime.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                            binding.recyclerTime.adapter = TimeAdapter(this, this, data.timing)
                            break
                        } else {
                            binding.cardTimeslot.visibility = View.GONE
                            deliveryslot = ""
                        }
                    }
                } else {
                    binding.cardTimeslot.visibility = View.GONE
                    deliveryslot = ""
                }

            }, year, month, day)

            // minDate is the current moment, so today stays selectable and earlier days do not.
            datePickerDialog.datePicker.minDate = System.currentTimeMillis()
            datePickerDialog.show()
        }

        // Fills slot 1, imageData1.
        binding.cardUploadproduct.setOnClickListener {
            isAttach1 = true
            isAttach2 = false
            DialogUtils.showPictureDialog(this)
        }

        binding.linearHomedelivery.setOnClickListener {
            homeDeliveryClick()
        }

        binding.radioHomedelivery.setOnClickListener {
            homeDeliveryClick()
        }

        binding.linearPickup.setOnClickListener {
            pickupDeliveryClick()
        }

        binding.radioPickup.setOnClickListener {
            pickupDeliveryClick()
        }

        binding.linearAddaddrs.setOnClickListener {
            // The current address count is saved so that getAddressList can tell whether an address
            // was added while the other screen was open.
            odeliverycount = nAddressData.size
            // onResume sees this flag when the user comes back and reloads the addresses.
            isaddaddress = true
            val bundle = Bundle()
            // The add-address screen receives the confirmed pincode and a flag saying it was
            // opened from checkout.
            bundle.putBoolean("is_checkout", true)
            bundle.putString("pin_code", spincode)
            BaseUtils.startActivity(this, AddAddressActivity(), bundle, false)

        }

        binding.linearPayCard.setOnClickListener {
            cardPayClick()
        }

        binding.linearPayGpay.setOnClickListener {
            upiPayClick()
        }

        binding.linearPayCod.setOnClickListener {
            codPayClick()
        }

        // Runs on every click, whether the box was just checked or unchecked. When the wallet
        // alone covers the order, the other modes are cleared, so placeOrder sees only the wallet
        // and picks order type 4.
        binding.walletCheckbox.setOnClickListener {
            if (iswalletapproved == true) {
                cardPayUnselected()
                upiPayUnselected()
                codPayUnselected()
            }
        }

        // Removing an image clears its data, so getImgParams leaves it out.
        binding.close1.setOnClickListener {
            binding.relativeImg1.visibility = View.GONE
            imageData1 = null
        }

        binding.close2.setOnClickListener {
            binding.relativeImg2.visibility = View.GONE
            imageData2 = null
        }

        binding.shopmore.setOnClickListener {
            startDashboardActivity(this, true, "")
        }

        binding.trackorder.setOnClickListener {
            startDashboardActivity(this, true, "is_order")
        }
    }

    /**
     * Home delivery hides the coupon card until a pincode is confirmed, when pinCodeSelected shows
     * it again. It also clears any applied coupon.
     */
    private fun homeDeliveryClick() {
        binding.radioHomedelivery.isChecked = true
        binding.radioPickup.isChecked = false
        deliverytype = 2
        binding.cardAddcoupon.visibility = View.GONE
        flat = 0.0
        couponReload()
    }

    /**
     * Pickup needs no pincode, so the coupon card is shown at once. The shop name and location are
     * filled in for the pickup summary.
     */
    private fun pickupDeliveryClick() {
        binding.radioPickup.isChecked = true
        binding.radioHomedelivery.isChecked = false
        deliverytype = 1
        binding.cardAddcoupon.visibility = View.VISIBLE
        flat = 0.0

        val shopName = this.getString(R.string.shop_name) + " : " + nullCheckerStr(sharedHelper.shopWebData.shopper.name)
        val shopLocation = this.getString(R.string.shop_location) + " : " + nullCheckerStr(sharedHelper.shopWebData.shopper.location)
        binding.shopname.text = shopName
        binding.shoplocation.text = shopLocation

        couponReload()
    }

    /**
     * Selects card payment and sets payorderamount. With a wallet that covers the order, the
     * wallet box is unchecked so the card pays the full total. With a partial wallet the card pays
     * the rest; for example, a 500.0 total with 200 credit leaves 300.0. Without the wallet the
     * card pays the whole orderamount.
     */
    private fun cardPayClick() {
        if (binding.walletCheckbox.isChecked) {
            if (iswalletapproved == true) {
                cardPaySelected()
                binding.walletCheckbox.isChecked = false
                payorderamount = orderamount!!
            } else if (iswalletpartiallyapproved == true) {
                cardPaySelected()
                payorderamount = orderamount!! - walletamount.toDouble()
            }
        } else {
            cardPaySelected()
            payorderamount = orderamount!!
        }
    }

    /**
     * Follows the card rule for the wallet but sets no amount. A covering wallet is unchecked. A
     * partial wallet stays checked beside COD, and placeOrder then reports the mix as order type
     * 5.
     */
    private fun codPayClick() {
        if (binding.walletCheckbox.isChecked) {
            if (iswalletapproved == true) {
                codPaySelected()
                binding.walletCheckbox.isChecked = false
            } else if (iswalletpartiallyapproved == true) {
                codPaySelected()
            }
        } else {
            codPaySelected()
        }
    }

    /**
     * Same as codPayClick but for UPI. A partial wallet kept beside UPI also gives order type 5.
     */
    private fun upiPayClick() {
        if (binding.walletCheckbox.isChecked) {
            if (iswalletapproved == true) {
                upiPaySelected()
                binding.walletCheckbox.isChecked = false
            } else if (iswalletpartiallyapproved == true) {
                upiPaySelected()
            }
        } else {
            upiPaySelected()
        }
    }

    /**
     * The visible check icon is the selection state that placeOrder reads. Each selected method
     * first hides the other two icons, so at most one mode stays marked.
     */
    private fun cardPaySelected() {
        codPayUnselected()
        upiPayUnselected()
        binding.selectedCard.visibility = View.VISIBLE
        binding.linearPayCard.background = UiUtils.getAngleDrawable(
                this,
                R.color.bg_color,
                floatArrayOf(5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f),
                1, sharedHelper.primaryColor)
    }

    private fun cardPayUnselected() {
        binding.selectedCard.visibility = View.INVISIBLE
        binding.linearPayCard.background = AppCompatResources.getDrawable(this, R.drawable.border_address)
    }

    /**
     * UPI also shows the attach button for an image and the shop's UPI id.
     */
    private fun upiPaySelected() {
        binding.attach.visibility = View.VISIBLE
        codPayUnselected()
        cardPayUnselected()
        binding.selectedUpi.visibility = View.VISIBLE
        binding.linearPayGpay.background = UiUtils.getAngleDrawable(
                this,
                R.color.bg_color,
                floatArrayOf(5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f),
                1, sharedHelper.primaryColor)
        upiLoad(true)
    }

    /**
     * Hides the attach button and the UPI id. An image already attached stays in imageData2 and is
     * still sent.
     */
    private fun upiPayUnselected() {
        binding.attach.visibility = View.GONE
        binding.selectedUpi.visibility = View.INVISIBLE
        binding.linearPayGpay.background = AppCompatResources.getDrawable(this, R.drawable.border_address)
        upiLoad(false)
    }

    private fun codPaySelected() {
        cardPayUnselected()
        upiPayUnselected()
        binding.selectedCod.visibility = View.VISIBLE
        binding.linearPayCod.background = UiUtils.getAngleDrawable(
                this,
                R.color.bg_color,
                floatArrayOf(5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f),
                1, sharedHelper.primaryColor)
    }

    private fun codPayUnselected() {
        binding.selectedCod.visibility = View.INVISIBLE
        binding.linearPayCod.background = AppCompatResources.getDrawable(this, R.drawable.border_address)
    }

    /**
     * Moves the form to the confirmed-pincode state. It hides the check and available-pincode
     * views and shows the pincode in the change row. It also copies the pincode into the address
     * form, resets the coupon and shows the address card.
     */
    private fun pinCodeSelected(pincode: String) {
        binding.txtAvailablepincode.visibility = View.GONE
        binding.availablepincode.visibility = View.GONE
        binding.recyclerPincode.visibility = View.GONE
        binding.linearCheckpincode.visibility = View.GONE
        binding.linearChangepincode.visibility = View.VISIBLE

        val deliverymsg = this.getString(R.string.delivery_to) + " " + pincode
        binding.fpincode.text = deliverymsg

        binding.edtPinAdd.setText(pincode)
        binding.cardAddcoupon.visibility = View.VISIBLE
        couponReload()

        binding.cardAddress.visibility = View.VISIBLE
        // spincode is assigned before getAddressList because that request filters the addresses by
        // it.
        spincode = pincode
        getAddressList()
    }

    /**
     * Returns to the pincode entry state. Clearing spincode makes proceedClick and placeOrder ask
     * for a pincode again.
     */
    private fun pinCodeUnSeleted() {
        binding.txtAvailablepincode.visibility = View.GONE
        binding.availablepincode.visibility = View.GONE
        binding.recyclerPincode.visibility = View.GONE
        binding.linearCheckpincode.visibility = View.VISIBLE
        binding.linearChangepincode.visibility = View.GONE
        binding.cardAddcoupon.visibility = View.GONE
        couponReload()
        binding.cardAddress.visibility = View.GONE
        spincode = ""
    }

    /**
     * Sets the visibility of the cards, the confirm text and the three tracker dots for the
     * current backcount. Done steps get a black tick, the current step the primary colour, and
     * later steps grey.
     */
    private fun loadPage() {
        when {

            backcount == 0 -> {
                binding.linearShop.visibility = View.GONE
                binding.cardSummary.visibility = View.GONE
                binding.cardDeliveryoption.visibility = View.VISIBLE
                binding.cardPincode.visibility = View.GONE
                binding.cardAddcoupon.visibility = View.GONE
                binding.cardDeliverydate.visibility = View.GONE
                binding.cardTimeslot.visibility = View.GONE
                binding.cardUploadproduct.visibility = View.VISIBLE
                binding.relativeImg1.visibility = View.GONE
                binding.cardDeliverynotes.visibility = View.VISIBLE
                binding.cardAddress.visibility = View.GONE
                binding.cardPaymentmode.visibility = View.GONE
                binding.attach.visibility = View.GONE
                binding.relativeImg2.visibility = View.GONE
                binding.confirmTxt.visibility = View.VISIBLE
                binding.totalamount.visibility = View.GONE

                binding.confirmTxt.gravity = Gravity.CENTER
                binding.confirmTxt.text = getString(R.string.proceed)

                val checkoutMsg = this.getString(R.string.checkout) + "(1/3)"
                binding.checkout.text = checkoutMsg

                imageviewDrawable(binding.imgTrack1, R.drawable.ic_point)
                imageViewTint(binding.imgTrack1, sharedHelper.primaryColor, null)
                textViewTextColor(binding.txtTrack1, sharedHelper.primaryColor, null)
                imageviewDrawable(binding.imgTrack2, R.drawable.ic_point)
                imageViewTint(binding.imgTrack2, null, R.color.grey)
                textViewTextColor(binding.txtTrack2, null, R.color.grey)
                imageviewDrawable(binding.imgTrack3, R.drawable.ic_point)
                imageViewTint(binding.imgTrack3, null, R.color.grey)
                textViewTextColor(binding.txtTrack3, null, R.color.grey)

            }

            // Step 1 depends on the delivery type. Home delivery shows pincode, date and slot,
            // while pickup goes straight to the summary and payment. With deliverytype 0 neither
            // branch runs, which proceedClick prevents by refusing to advance.
            backcount == 1 -> {
                when (deliverytype) {
                    2 -> {
                        binding.linearShop.visibility = View.GONE
                        binding.cardSummary.visibility = View.GONE
                        binding.cardDeliveryoption.visibility = View.GONE
                        binding.cardPincode.visibility = View.VISIBLE
                        binding.cardAddcoupon.visibility = View.GONE
                        binding.cardDeliverydate.visibility = View.VISIBLE
                        binding.cardTimeslot.visibility = View.VISIBLE
                        binding.cardUploadproduct.visibility = View.GONE
                        binding.relativeImg1.visibility = View.GONE
                        binding.cardDeliverynotes.visibility = View.GONE
                        // The address and coupon cards appear only once a pincode is confirmed, so
                        // they stay visible when coming back to this step after a pincode was
                        // accepted.
                        if (spincode == "") {
                            binding.cardAddress.visibility = View.GONE
                            binding.cardAddcoupon.visibility = View.GONE
                        } else {
                            binding.cardAddress.visibility = View.VISIBLE
                            binding.cardAddcoupon.visibility = View.VISIBLE
                        }
                        binding.cardPaymentmode.visibility = View.GONE
                        binding.attach.visibility = View.GONE
                        binding.relativeImg2.visibility = View.GONE
                        binding.confirmTxt.visibility = View.VISIBLE
                        binding.totalamount.visibility = View.GONE

                        binding.confirmTxt.gravity = Gravity.CENTER
                        binding.confirmTxt.text = getString(R.string.proceed_to_payment)

                        val checkoutMsg = this.getString(R.string.checkout) + "(1/3)"
                        binding.checkout.text = checkoutMsg

                        imageviewDrawable(binding.imgTrack1, R.drawable.ic_point)
                        imageViewTint(binding.imgTrack1, sharedHelper.primaryColor, null)
                        textViewTextColor(binding.txtTrack1, sharedHelper.primaryColor, null)
                        imageviewDrawable(binding.imgTrack2, R.drawable.ic_point)
                        imageViewTint(binding.imgTrack2, null, R.color.grey)
                        textViewTextColor(binding.txtTrack2, null, R.color.grey)
                        imageviewDrawable(binding.imgTrack3, R.drawable.ic_point)
                        imageViewTint(binding.imgTrack3, null, R.color.grey)
                        textViewTextColor(binding.txtTrack3, null, R.color.grey)

                        // Resets the delivery date to the next day each time this step is drawn,
                        // replacing any date picked before.
                        showDeliveryDate()
                    }
                    1 -> {
                        binding.cardSummary.visibility = View.VISIBLE
                        binding.cardDeliveryoption.visibility = View.GONE
                        binding.cardPincode.visibility = View.GONE
                        binding.cardAddcoupon.visibility = View.GONE
                        binding.cardDeliverydate.visibility = View.GONE
                        binding.cardTimeslot.visibility = View.GONE
                        binding.cardUploadproduct.visibility = View.GONE
                        binding.relativeImg1.visibility = View.GONE
                        binding.cardDeliverynotes.visibility = View.GONE
                        binding.cardAddress.visibility = View.GONE
                        binding.cardPaymentmode.visibility = View.VISIBLE
                        binding.attach.visibility = View.GONE
                        binding.relativeImg2.visibility = View.GONE
                        binding.confirmTxt.visibility = View.VISIBLE
                        binding.linearShop.visibility = View.VISIBLE

                        binding.confirmTxt.text = getString(R.string.place_order)
                        binding.totalamount.visibility = View.VISIBLE

                        binding.confirmTxt.gravity = Gravity.START
                        // The bottom total copies the summary's grand-total text set by
                        // cartSummary.
                        binding.totalamount.text = binding.total2.text

                        val checkoutMsg = this.getString(R.string.checkout) + "(2/3)"
                        binding.checkout.text = checkoutMsg

                        imageviewDrawable(binding.imgTrack1, R.drawable.ic_done_overlay)
                        imageViewTint(binding.imgTrack1, null, R.color.black)
                        textViewTextColor(binding.txtTrack1, null, R.color.black)
                        imageviewDrawable(binding.imgTrack2, R.drawable.ic_point)
                        imageViewTint(binding.imgTrack2, sharedHelper.primaryColor, null)
                        textViewTextColor(binding.txtTrack2, sharedHelper.primaryColor, null)
                        imageviewDrawable(binding.imgTrack3, R.drawable.ic_point)
                        imageViewTint(binding.imgTrack3, null, R.color.grey)
                        textViewTextColor(binding.txtTrack3, null, R.color.grey)
                    }

                }
            }

            // Payment step for home delivery. It matches the pickup branch of step 1 but leaves
            // out the shop row.
            backcount == 2 -> {
                binding.linearShop.visibility = View.GONE
                binding.cardSummary.visibility = View.VISIBLE
                binding.cardDeliveryoption.visibility = View.GONE
                binding.cardPincode.visibility = View.GONE
                binding.cardAddcoupon.visibility = View.GONE
                binding.cardDeliverydate.visibility = View.GONE
                binding.cardTimeslot.visibility = View.GONE
                binding.cardUploadproduct.visibility = View.GONE
                binding.relativeImg1.visibility = View.GONE
                binding.cardDeliverynotes.visibility = View.GONE
                binding.cardAddress.visibility = View.GONE
                binding.cardPaymentmode.visibility = View.VISIBLE
                binding.attach.visibility = View.GONE
                binding.relativeImg2.visibility = View.GONE
                binding.confirmTxt.visibility = View.VISIBLE

                binding.confirmTxt.text = getString(R.string.place_order)
                binding.totalamount.visibility = View.VISIBLE

                binding.confirmTxt.gravity = Gravity.START
                binding.totalamount.text = binding.total2.text

                val checkoutMsg = this.getString(R.string.checkout) + "(2/3)"
                binding.checkout.text = checkoutMsg

                imageviewDrawable(binding.imgTrack1, R.drawable.ic_done_overlay)
                imageViewTint(binding.imgTrack1, null, R.color.black)
                textViewTextColor(binding.txtTrack1, null, R.color.black)
                imageviewDrawable(binding.imgTrack2, R.drawable.ic_point)
                imageViewTint(binding.imgTrack2, sharedHelper.primaryColor, null)
                textViewTextColor(binding.txtTrack2, sharedHelper.primaryColor, null)
                imageviewDrawable(binding.imgTrack3, R.drawable.ic_point)
                imageViewTint(binding.imgTrack3, null, R.color.grey)
                textViewTextColor(binding.txtTrack3, null, R.color.grey)
            }

            // Result page. The confirm bar and main scroll are hidden and no other branch shows
            // them again. onBackPressed leaves for the dashboard from this step.
            backcount == 3 -> {
                val checkoutMsg = this.getString(R.string.checkout) + "(3/3)"
                binding.checkout.text = checkoutMsg
                binding.linearConfirm.visibility = View.GONE
                binding.midScrool.visibility = View.GONE
                binding.midScroolSucess.visibility = View.VISIBLE

                imageviewDrawable(binding.imgTrack1, R.drawable.ic_done_overlay)
                imageViewTint(binding.imgTrack1, null, R.color.black)
                textViewTextColor(binding.txtTrack1, null, R.color.black)
                imageviewDrawable(binding.imgTrack2, R.drawable.ic_done_overlay)
                imageViewTint(binding.imgTrack2, null, R.color.black)
                textViewTextColor(binding.txtTrack2, null, R.color.black)
                imageviewDrawable(binding.imgTrack3, R.drawable.ic_point)
                imageViewTint(binding.imgTrack3, sharedHelper.primaryColor, null)
                textViewTextColor(binding.txtTrack3, sharedHelper.primaryColor, null)

                if (isorderplaced) {
                    Glide
                        .with(this)
                        .load(AppCompatResources.getDrawable(this, R.drawable.order_success))
                        .apply(RequestOptions()
                            .placeholder(R.drawable.no_image)
                            .error(R.mipmap.ic_launcher))
                        .into(binding.orderImg)

                    val orderMsg = this.getString(R.string.your_order_number_is) + orderid
                    binding.orderid.text = orderMsg

                    DialogUtils.showNotify(2, this)

                    val msgs = getString(R.string.thank_you_for_your_order)

                    // The shop's HTML template is turned into plain text. Its {{var1}} and
                    // {{var2}} placeholders are replaced by the order id and the shop name. With
                    // no template, the default thank-you text is used.
                    if (sharedHelper.shopWebData.ordersuccess != null && sharedHelper.shopWebData.ordersuccess!!.length > 0) {

                        val texts = HtmlCompat.fromHtml(sharedHelper.shopWebData.ordersuccess.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                                .replace("{{var1}}", orderid)
                                .replace("{{var2}}", nullCheckerStr(sharedHelper.shopWebData.name))
                        binding.msgSuccess.text = texts
                    } else {
                        binding.msgSuccess.text = msgs
                    }

                } else {

                    Glide
                        .with(this)
                        .load(AppCompatResources.getDrawable(this, R.drawable.order_failed))
                        .apply(RequestOptions()
                            .placeholder(R.drawable.no_image)
                            .error(R.mipmap.ic_launcher))
                        .into(binding.orderImg)

                    binding.orderid.text = getString(R.string.order_failed_msg)
                    binding.msgSuccess.text = getString(R.string.oops_something_went_wrong)

                }

            }
        }
    }

    /**
     * Checks the current step and moves forward. Home delivery needs a confirmed pincode plus
     * either typed address fields or a chosen saved address before step 2. Pickup places the order
     * from step 1, and step 2 places it for home delivery.
     */
    private fun proceedClick() {
        when {

            backcount == 0 -> {
                if (deliverytype != 0) {
                    backcount = 1
                    loadPage()
                } else {
                    UiUtils.showSnack(binding.root, getString(R.string.choose_delivery_option))
                }
            }

            backcount == 1 -> {
                when (deliverytype) {
                    2 -> {
                        if (spincode != "" && spincode.isNotEmpty()) {
                            if (isaddaddress) {
                                locationname = binding.edtAddressname.text.toString()
                                address = binding.edtAddressfull.text.toString()
                                landmark = binding.edtAddresslandmark.text.toString()
                                if (locationname == "" || locationname.isEmpty()) {
                                    UiUtils.showSnack(binding.root, getString(R.string.please_enter_address_name))
                                } else if (address.isEmpty()) {
                                    UiUtils.showSnack(binding.root, getString(R.string.please_enter_address))
                                } else if (landmark.isEmpty()) {
                                    UiUtils.showSnack(binding.root, getString(R.string.please_enter_landmark))
                                } else {
                                    backcount = 2
                                    loadPage()
                                }
                            } else if (isselectedaddress) {
                                // The id "0" counts as no address chosen.
                                if (deliveryid == "0") {
                                    UiUtils.showSnack(binding.root, getString(R.string.choose_address))
                                } else {

                                    backcount = 2
                                    loadPage()

                                }
                            } else {
                                UiUtils.showSnack(binding.root, getString(R.string.please_select_or_add_address))
                            }
                        } else {
                            UiUtils.showSnack(binding.root, getString(R.string.choose_pincode_first))
                        }
                    }

                    1 -> {
                        placeOrder()
                    }
                }
            }

            backcount == 2 -> {
                placeOrder()
            }
        }
    }

    /**
     * Fills the price summary from whichever argument is non-null, checked in the order cart,
     * pincode, coupon, and sets orderamount from its grand total. Only the cart result sets the
     * item-count label, and only the pincode result shows the split SGST row. Only the pincode and
     * coupon results show a delivery charge.
     */
    private fun cartSummary(getcartData: GetCartData?, pindata: Ispindata?, coupondata: CouponData?) {
        if (getcartData != null) {
            // grand_total is unwrapped with !!, so a null value throws here.
            orderamount = getcartData.grand_total!!.toDouble()
            if (UiUtils.formattedValues(getcartData.total_save_value) != "0.00") {
                binding.saved.visibility = View.VISIBLE
                val saved = this.getString(R.string.you_saved) + " : " + Constants.Common.CURRENCY + UiUtils.formattedValues(getcartData.total_save_value)
                binding.saved.text = saved
            } else {
                binding.saved.visibility = View.GONE
            }
            binding.total2.text = Constants.Common.CURRENCY + UiUtils.formattedValues(getcartData.grand_total)
            // A single order line gets the singular item label; any other count, zero included,
            // gets the plural.
            if (getcartData.order!!.size == 1) {
                val subtotal = getString(R.string.subtotal)
                val subtotalLabel = "$subtotal (${getcartData.order!!.size} ${getString(R.string.item)}" + " )"
                binding.subtotalTxt.text = subtotalLabel
            } else {
                val subtotal = getString(R.string.subtotal)
                val subtotalLabel = "$subtotal (${getcartData.order!!.size} ${getString(R.string.items)}" + " )"
                binding.subtotalTxt.text = subtotalLabel
            }
            binding.subtotal.text = Constants.Common.CURRENCY + UiUtils.formattedValues(getcartData.order_amount)
            // The GST rate is halved for the label, so a gst of 18 is shown as 9.0 %. The amount
            // is shown as gst_amount unchanged.
            if (UiUtils.formattedValues(getcartData.gst) != "0.00") {
                binding.linearGst.visibility = View.VISIBLE
                val gst = getcartData.gst?.toDouble()
                Log.e("gst", gst.toString())
                val CGST = gst?.div(2)
                Log.e("CGST", CGST.toString())
                val cgst = getString(R.string.gst) + " ($CGST %)"
                binding.gstPer.text = cgst
                binding.gstAmount.text = Constants.Common.CURRENCY + UiUtils.formattedValues(getcartData.gst_amount)
            } else {
                binding.linearGst.visibility = View.GONE
            }
        } else if (pindata != null) {
            orderamount = pindata.grand_total!!.toDouble()
            if (UiUtils.formattedValues(pindata.total_save_value) != "0.00") {
                binding.saved.visibility = View.VISIBLE
                val saved = this.getString(R.string.you_saved) + " : " + Constants.Common.CURRENCY + UiUtils.formattedValues(pindata.total_save_value)
                binding.saved.text = saved
            } else {
                binding.saved.visibility = View.GONE
            }
            binding.total2.text = Constants.Common.CURRENCY + UiUtils.formattedValues(pindata.grand_total)
            binding.subtotal.text = Constants.Common.CURRENCY + UiUtils.formattedValues(pindata.order_amount)
            if (UiUtils.formattedValues(pindata.gst) != "0.00") {
                binding.linearGst.visibility = View.VISIBLE
                binding.linearSgst.visibility = View.VISIBLE
                val gst = pindata.gst?.toDouble()
                val CGST = gst?.div(2)
                val cgst = getString(R.string.gst) + " ($CGST %)"
                // The CGST and SGST labels use the same halved rate, and the GST amount is split
                // evenly. A gst_amount of 36 puts half, 18.0 before formatting, in each row.
                val sgst = pindata.gst?.toDouble()
                val SGST = sgst?.div(2)
                val sgstLabel = getString(R.string.sgst) + " ($SGST %)"
                binding.gstPer.text = cgst
                binding.sgstPer.text = sgstLabel
                val GST = pindata.gst_amount?.toDouble()?.div(2)
                binding.gstAmount.text = Constants.Common.CURRENCY + UiUtils.formattedValues(GST.toString())
                binding.sgstAmount.text = Constants.Common.CURRENCY + UiUtils.formattedValues(GST.toString())
            } else {
                binding.linearGst.visibility = View.GONE
                binding.linearSgst.visibility = View.GONE
            }
            // delivery_charge is unwrapped with !! here, unlike in the coupon branch.
            if (UiUtils.formattedValues(pindata.delivery_charge!!) != "0.00") {
                binding.deliveryAmount.text = Constants.Common.CURRENCY + UiUtils.formattedValues(pindata.delivery_charge)
                binding.linearDeliverycharge.visibility = View.VISIBLE
            } else {
                binding.linearDeliverycharge.visibility = View.GONE
            }
        } else if (coupondata != null) {
            orderamount = coupondata.grand_total!!.toDouble()
            // A valid coupon's id is kept for the order until couponReload clears it.
            couponid = coupondata.couppen_id.toString()
            if (UiUtils.formattedValues(coupondata.total_save_value) != "0.00") {
                binding.saved.visibility = View.VISIBLE
                val saved = this.getString(R.string.you_saved) + " : " + Constants.Common.CURRENCY + UiUtils.formattedValues(coupondata.total_save_value)
                binding.saved.text = saved
            } else {
                binding.saved.visibility = View.GONE
            }
            binding.total2.text = Constants.Common.CURRENCY + UiUtils.formattedValues(coupondata.grand_total)
            binding.subtotal.text = Constants.Common.CURRENCY + UiUtils.formattedValues(coupondata.order_amount)
            if (UiUtils.formattedValues(coupondata.gst) != "0.00") {
                binding.linearGst.visibility = View.VISIBLE
                val gst = coupondata.gst?.toDouble()
                Log.e("gst", gst.toString())
                val CGST = gst?.div(2)
                val cgst = getString(R.string.gst) + " ($CGST %)"
                binding.gstPer.text = cgst
                binding.gstAmount.text = Constants.Common.CURRENCY + UiUtils.formattedValues(coupondata.gst_amount)
            } else {
                binding.linearGst.visibility = View.GONE
            }
            if (UiUtils.formattedValues(coupondata.delivery_charge) != "0.00") {
                binding.deliveryAmount.text = Constants.Common.CURRENCY + UiUtils.formattedValues(coupondata.delivery_charge)
                binding.linearDeliverycharge.visibility = View.VISIBLE
            } else {
                binding.linearDeliverycharge.visibility = View.GONE
            }
        }
    }

    /**
     * Loads wallet credit and sets the wallet box and flags against the current orderamount.
     * Example with orderamount 500: credit of 800 is above the total, so the box is checked,
     * iswalletapproved is set and balanceamount becomes 300.0. Credit of 200, or exactly 500, sets
     * iswalletpartiallyapproved with balance "0". Credit of 0 hides and unchecks the box.
     */
    private fun getWallet() {
        DialogUtils.showLoader(this)
        viewModel!!.getWallet(this).observe(this) { response ->
            DialogUtils.dismissLoader()
            response?.let {
                it.error?.let { error ->
                    if (error) {
                        binding.walletCheckbox.visibility = View.GONE
                        binding.walletCheckbox.isChecked = false
                        iswalletapproved = false
                        iswalletpartiallyapproved = false
                    } else {
                        // The label shows sharedHelper.walletAmount, while the flags below use
                        // avail_credit from this response.
                        binding.walletCheckbox.text = getString(R.string.are_you_sure_to_use_wallet_amount) + " (  " + Constants.Common.CURRENCY + sharedHelper.walletAmount + "  )"

                        // Only the first entry of the response data is read.
                        walletamount = it.data!![0].avail_credit.toString()
                        if (walletamount.toDouble() > 0) {
                            binding.walletCheckbox.visibility = View.VISIBLE
                            binding.walletCheckbox.isChecked = true
                            if (orderamount!! < walletamount.toDouble()) {
                                iswalletapproved = true
                                iswalletpartiallyapproved = false
                                balanceamount = (walletamount.toDouble() - orderamount!!).toString()
                                // As when the box is checked by hand, a wallet that covers the
                                // order clears every other mode.
                                cardPayUnselected()
                                upiPayUnselected()
                                codPayUnselected()
                            } else {
                                iswalletapproved = false
                                iswalletpartiallyapproved = true
                                balanceamount = "0"
                            }
                        } else {
                            binding.walletCheckbox.visibility = View.GONE
                            binding.walletCheckbox.isChecked = false
                            iswalletapproved = false
                            iswalletpartiallyapproved = false
                        }
                    }
                }
            }
        }
    }

    fun getCart() {
        DialogUtils.showLoader(this)
        viewModel.getCart(this).observe(this) { response ->
            DialogUtils.dismissLoader()
            response?.let {
                it.error?.let { error ->
                    when (error) {
                        false -> {
                            // getWallet compares against orderamount, so it is called only after
                            // cartSummary has set that value from the cart, and again after the
                            // pincode or coupon result has changed it.
                            cartSummary(it.getcart_data!!, null, null)
                            getWallet()
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Starts the button spinner, and each branch ends it: here on a failed check, or in
     * isPinCode's callback. A pincode is sent only after a delivery option is chosen, and only
     * when it has exactly six characters.
     */
    fun checkPinCode() {

        UiUtils.txtBtnLoadingStart(binding.btnCheckpincode)

        if (deliverytype != 0) {
            if (binding.edtPincode.text.isNotEmpty() && binding.edtPincode.text.length == 6) {
                isPinCode(binding.edtPincode.text.toString())
            } else {
                UiUtils.txtBtnLoadingEnd(binding.btnCheckpincode, this.getString(R.string.check_delivery))
                UiUtils.showSnack(binding.root, getString(R.string.please_enter_valid_pincode))
            }
        } else {
            UiUtils.txtBtnLoadingEnd(binding.btnCheckpincode, this.getString(R.string.check_delivery))
            UiUtils.showSnack(binding.root, getString(R.string.choose_delivery_option))
        }

    }

    fun isPinCode(pincode: String) {
        DialogUtils.showLoader(this)
        viewModel.isPinCode(this, pincode).observe(this) { response ->
            DialogUtils.dismissLoader()
            UiUtils.txtBtnLoadingEnd(binding.btnCheckpincode, this.getString(R.string.check_delivery))
            response?.let {
                it.error?.let { error ->
                    when (error) {
                        true -> {
                            binding.availablepincode.visibility = View.VISIBLE
                            // The server message is used when present; otherwise the shop's stored
                            // pincode error text is used. A trailing space separates it from the
                            // link text.
                            val title = if (nullCheckerStr(it.message).isNotEmpty()) {
                                it.message!! + " "
                            } else {
                                nullCheckerStr(sharedHelper.shopWebData.pincode_error_message) + " "
                            }
                            val links = getString(R.string.check_available_pincode)
                            val fullText = "$title$links"
                            val str = SpannableString(fullText)
                            // Only the link part is coloured. The span runs from the end of the
                            // title to the end of the full text, so a 20-character title and a
                            // 25-character link colour characters 20 to 45.
                            str.setSpan(ForegroundColorSpan(Color.parseColor(sharedHelper.primaryColor)), title.length, "$title$links".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            binding.availablepincode.setText(str, TextView.BufferType.SPANNABLE)
                        }
                        // A serviceable pincode refreshes the totals with its delivery charge and
                        // GST, weighs the wallet against them again, then moves the form to the
                        // selected-pincode state.
                        false -> {
                            cartSummary(null, it.data, null)
                            getWallet()
                            pinCodeSelected(pincode)
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills the pincode list on success, or shows the server message on error.
     */
    private fun getAvailablePinCode() {
        DialogUtils.showLoader(this)
        viewModel.getAvailablePinCode(this).observe(this) { response ->
            DialogUtils.dismissLoader()
            response?.let {
                it.error?.let { error ->
                    when (error) {
                        true -> {
                            UiUtils.showSnack(binding.root, it.message!!)
                        }
                        false -> {
                            binding.recyclerPincode.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                            binding.recyclerPincode.adapter = PincodeAdapter(this, this, it.data!!)
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the coupon field, its message and couponid, and re-enables entry. The totals already
     * shown are not recomputed here.
     */
    private fun couponReload() {
        binding.couponMsg.visibility = View.GONE
        binding.coupon.setText("")
        couponid = ""
        binding.imgCoupon.isEnabled = true
        binding.coupon.isEnabled = true
    }

    /**
     * A failed check shows the server message in red and empties the field. A success with data
     * refreshes the totals and checks the wallet again against the new total. It then locks the
     * coupon field and shows the message in green.
     */
    private fun checkCoupon(pinCode: String, coupon: String) {

        binding.couponMsg.visibility = View.GONE
        DialogUtils.showLoader(this)
        viewModel.checkCoupon(this, coupon, pinCode).observe(this) { response ->
            DialogUtils.dismissLoader()
            response?.let {
                it.error?.let { error ->
                    when (error) {
                        true -> {
                            binding.couponMsg.visibility = View.VISIBLE
                            binding.couponMsg.text = it.message
                            binding.coupon.setText("")
                            textViewTextColor(binding.couponMsg, null, R.color.red)
                        }
                        false -> {
                            // A response with no error but no data is handled like a failure.
                            when (it.data) {
                                null -> {
                                    binding.couponMsg.visibility = View.VISIBLE
                                    binding.couponMsg.text = it.message
                                    binding.coupon.setText("")
                                    textViewTextColor(binding.couponMsg, null, R.color.red)
                                }
                                else -> {
                                    cartSummary(null, null, it.data!!)
                                    getWallet()
                                    binding.imgCoupon.isEnabled = false
                                    binding.coupon.isEnabled = false
                                    binding.couponMsg.visibility = View.VISIBLE
                                    binding.couponMsg.text = it.message
                                    textViewTextColor(binding.couponMsg, null, R.color.green)
                                    binding.cardSummary.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * An error leaves an empty slot list; success stores the returned list as it is.
     */
    private fun getTimeSlot() {
        DialogUtils.showLoader(this)
        viewModel.getTimeSlot(this).observe(this) { response ->
            DialogUtils.dismissLoader()
            response?.let {
                it.error?.let { error ->
                    when (error) {
                        true -> {
                            timeData = ArrayList()
                        }
                        false -> {
                            timeData = it.data
                        }
                    }
                }
            }
        }
    }

    /**
     * The default delivery date is tomorrow; adding 1 to DAY_OF_YEAR rolls over month and year
     * ends. The weekday name uses the device's default locale. Slots appear only when it equals a
     * TimeData.day value.
     */
    private fun showDeliveryDate() {
        val calender: Calendar = Calendar.getInstance()
        calender.add(Calendar.DAY_OF_YEAR, 1)

        val onlyday = SimpleDateFormat("EEEE").format(calender.time)
        val onlydayformatted = SimpleDateFormat("dd-MMM-yyyy").format(calender.time)
        val concat = "$onlyday $onlydayformatted"

        binding.ddate.text = concat
        deliverydate = binding.ddate.text.toString()

        // Same matching loop as the date picker: the card stays visible only when some entry's day
        // matches.
        if (timeData!!.isNotEmpty()) {
            for (data in timeData!!) {
                if (data.day == onlyday) {
                    binding.cardTimeslot.visibility = View.VISIBLE
                    binding.recyclerTime.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                    binding.recyclerTime.adapter = TimeAdapter(this, this, data.timing)
                    break
                } else {
                    binding.cardTimeslot.visibility = View.GONE
                    deliveryslot = ""
                }
            }
        } else {
            binding.cardTimeslot.visibility = View.GONE
            deliveryslot = ""
        }

    }

    /**
     * Fetches all addresses, reverses them in place and keeps those whose pincode equals spincode.
     * The list is rebuilt on the first load, when odeliverycount and selectedDeliveryPosition are
     * both 0. It is also rebuilt when the matching count differs from odeliverycount. With 2 saved
     * before adding and 3 now, it rebuilds and selects position 0; with 2 and 2, the current list
     * stays.
     */
    private fun getAddressList() {
        DialogUtils.showLoader(this)
        viewModel.getAddressList(this).observe(this) { response ->
            DialogUtils.dismissLoader()
            response?.let {
                it.error?.let { error ->
                    when (error) {
                        // An error hides the list and marks that no saved address can be chosen.
                        true -> {
                            binding.linearListadddress.visibility = View.GONE
                            isselectedaddress = false
                        }
                        false -> {
                            it.addressdata!!.reverse()
                            nAddressData.clear()
                            for (data in it.addressdata!!) {
                                if (spincode == data.pincode) {
                                    nAddressData.add(data)
                                }
                            }
                            if (nAddressData.size > 0) {
                                isselectedaddress = true
                                if (odeliverycount == 0 && selectedDeliveryPosition == 0) {
                                    selectedDeliveryPosition = 0
                                    loadAddressRecycler()
                                } else if (odeliverycount != nAddressData.size) {
                                    selectedDeliveryPosition = 0
                                    loadAddressRecycler()
                                }
                            } else {
                                isselectedaddress = false
                                binding.linearListadddress.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Attaches the address adapter, in mode 1, over nAddressData, and sets the pull-to-refresh
     * action. That action saves the count, reloads, and stops the spinner at once without waiting
     * for the response.
     */
    private fun loadAddressRecycler() {
        binding.linearListadddress.visibility = View.VISIBLE
        binding.recyclerAddress.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerAddress.adapter = AddressListAdapter(1, this, null, this, nAddressData)
        binding.swiperefresh.setOnRefreshListener {
            odeliverycount = nAddressData.size
            getAddressList()
            binding.swiperefresh.isRefreshing = false
        }
    }

    /**
     * The profile's delivery_option decides what is offered. 0 offers both kinds and waits for a
     * choice, 1 offers and selects home delivery, and 2 offers and selects pickup. Any other value
     * changes nothing.
     */
    private fun getDeliveryOption() {
        when (nullCheckerInt(sharedHelper.shopWebData.profile.delivery_option)) {
            0 -> {
                binding.linearHomedelivery.visibility = View.VISIBLE
                binding.linearPickup.visibility = View.VISIBLE
            }
            1 -> {
                binding.linearHomedelivery.visibility = View.VISIBLE
                binding.linearPickup.visibility = View.GONE
                homeDeliveryClick()
            }
            2 -> {
                binding.linearHomedelivery.visibility = View.GONE
                binding.linearPickup.visibility = View.VISIBLE
                pickupDeliveryClick()
            }
        }
    }

    /**
     * pay_option is read as a set of digits: 1 shows UPI, 2 shows COD and 3 shows card. The
     * three-digit case is tested first and pairs before single digits, so "2,3" shows card and
     * COD. With 0, no known digit, or an empty value, only COD is shown.
     */
    private fun getPayOption() {
        val option = nullCheckerStr(sharedHelper.shopWebData.profile.pay_option)
        when {
            option.contains("1")  && option.contains("2")  && option.contains("3")-> {
                binding.linearPayCard.visibility = View.VISIBLE
                binding.linearPayGpay.visibility = View.VISIBLE
                binding.linearPayCod.visibility = View.VISIBLE
            }
            option.contains("1")  && option.contains("2") -> {
                binding.linearPayCard.visibility = View.GONE
                binding.linearPayGpay.visibility = View.VISIBLE
                binding.linearPayCod.visibility = View.VISIBLE
            }
            option.contains("1")  && option.contains("3") -> {
                binding.linearPayCard.visibility = View.VISIBLE
                binding.linearPayGpay.visibility = View.VISIBLE
                binding.linearPayCod.visibility = View.GONE
            }
            option.contains("2")  && option.contains("3") -> {
                binding.linearPayCard.visibility = View.VISIBLE
                binding.linearPayGpay.visibility = View.GONE
                binding.linearPayCod.visibility = View.VISIBLE
            }

            option.contains("1") -> {
                binding.linearPayCard.visibility = View.GONE
                binding.linearPayGpay.visibility = View.VISIBLE
                binding.linearPayCod.visibility = View.GONE
            }
            option.contains("2") -> {
                binding.linearPayCard.visibility = View.GONE
                binding.linearPayGpay.visibility = View.GONE
                binding.linearPayCod.visibility = View.VISIBLE
            }
            option.contains("3") -> {
                binding.linearPayCard.visibility = View.VISIBLE
                binding.linearPayGpay.visibility = View.GONE
                binding.linearPayCod.visibility = View.GONE
            }

            option.contains("0") -> {
                binding.linearPayCard.visibility = View.GONE
                binding.linearPayGpay.visibility = View.GONE
                binding.linearPayCod.visibility = View.VISIBLE
            }

            else -> {
                binding.linearPayCard.visibility = View.GONE
                binding.linearPayGpay.visibility = View.GONE
                binding.linearPayCod.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows the UPI id row only when asked to and when the shop has a payment_mode value.
     */
    private fun upiLoad(isvisible: Boolean) {
        if (isvisible && nullCheckerStr(sharedHelper.shopWebData.profile.payment_mode).isNotEmpty()) {
            binding.upiRelative.visibility = View.VISIBLE
            val upi = "UPI ID : " + sharedHelper.shopWebData.profile.payment_mode
            binding.upiId.text = upi
        } else {
            binding.upiRelative.visibility = View.GONE
        }
    }

    /**
     * Razorpay reports success here. The id is stored and placeOrder runs again, which now finds a
     * payment id and submits the order.
     */
    override fun onPaymentSuccess(razorpayPaymentId: String?, paymentData: PaymentData) {
        Toast.makeText(this, "Payment is successful : $razorpayPaymentId", Toast.LENGTH_SHORT).show()
        paymentid = razorpayPaymentId
        placeOrder()
    }

    /**
     * Clears the id, so the next placeOrder opens checkout again.
     */
    override fun onPaymentError(errorCode: Int, response: String?, paymentData: PaymentData?) {
        paymentid = ""
        Toast.makeText(this, "Payment Failed due to error : $response", Toast.LENGTH_SHORT).show()
    }

    /**
     * Razorpay needs both the key and the display name from the shop profile. If either is
     * missing, a message is shown and nothing opens.
     */
    private fun checkRazorPay() {

        if (nullCheckerStr(sharedHelper.shopWebData.profile.razorpay_api) == "" || nullCheckerStr(sharedHelper.shopWebData.profile.razorpay_name) == "") {
            UiUtils.showSnack(binding.root, "Payment Gateway Key Not Updated")
        } else {
            razorPay()
        }
    }

    private fun razorPay() {
        // The amount is sent in the currency's smallest unit, so rupees are multiplied by 100 and
        // rounded. For example, 249.5 becomes 24950. payorderamount is taken again here from the
        // latest total and the wallet box as it stands now, which may have changed since the card
        // was chosen.
        payorderamount = if (binding.walletCheckbox.isChecked && iswalletpartiallyapproved == true) orderamount!! - walletamount.toDouble() else orderamount!!
        val f: Float = payorderamount.toString().toFloat() * 100

        val activity = this
        val co = Checkout()
        co.setKeyID(sharedHelper.shopWebData.profile.razorpay_api)
        co.setImage(R.mipmap.ic_launcher)

        try {
            val options = JSONObject()
            options.put("name", sharedHelper.shopWebData.profile.razorpay_name)
            options.put("description", "Order Payment")
            options.put("theme.color", sharedHelper.primaryColor)
            options.put("currency", "INR")
            // The amount goes in as the rounded whole number worked out above, with the currency
            // fixed to INR.
            options.put("amount", f.roundToInt())
            // Contact is a plus sign followed by the stored country code and mobile number.
            options.put("prefill.contact", "+" + sharedHelper.countryCode + sharedHelper.mobileNumber)
            options.put("prefill.email", sharedHelper.email)

            Log.d("ghdjhfg", "" + options)

            co.open(activity, options)
        } catch (e: JSONException) {
            Toast.makeText(activity, "Error in payment: " + e.message, Toast.LENGTH_LONG).show()
            e.printStackTrace()
        }
    }

    /**
     * Picks the camera handler (101) or the gallery handler (102) in resultLauncher. Nothing in
     * this class assigns it beyond its initial 0.
     */
    var requestCode: Int = 0

    /**
     * Registered in a property initializer, so registration happens while the activity is
     * constructed, before it starts, as the Activity Result API requires. Only RESULT_OK results
     * are handled. The loader is shown before decoding, and each handler dismisses it.
     */
    var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            Log.d("ncv", "${result.resultCode}" + "cchjbv" + "$requestCode")
            when (requestCode) {
                101 -> {
                    DialogUtils.showLoader(this)
                    handleCamera()
                }

                102 -> {
                    DialogUtils.showLoader(this)
                    handleGallery(data)

                }
            }
        }
    }

    //Gallery Intent Handle
    private fun handleGallery(data: Intent?) {
        // Every path dismisses the loader. The picked image is decoded from its file path and
        // compressed into the slot chosen by isAttach1 or isAttach2. It is named after the current
        // time in milliseconds.
        if (data != null) {
            val contentUri = data.data
            if (contentUri != null) {

                // The result of getRealPathFromURI is unwrapped with !!, so a null path throws
                // before the rest runs.
                uploadFile = File(getRealPathFromURI(this, contentUri)!!)

                val filePath = getRealPathFromUriNew(this, contentUri)

                if (filePath != null) {
                    Log.d("filePath", "$filePath")
                    val bitmap = BitmapFactory.decodeFile(filePath)
                    val currentTimeMillis = System.currentTimeMillis()
                    when {
                        isAttach1 -> {
                            binding.relativeImg1.visibility = View.VISIBLE
                            UiUtils.loadCustomImage(binding.attachImg1, getRealPathFromUriNew(this, contentUri))
                            imageData1 = VolleyMultipartRequest.DataPart("$currentTimeMillis.jpg", getFileDataFromDrawable(bitmap))

                        }
                        isAttach2 -> {
                            binding.relativeImg2.visibility = View.VISIBLE
                            UiUtils.loadCustomImage(binding.attachImg2, getRealPathFromUriNew(this, contentUri))
                            imageData2 = VolleyMultipartRequest.DataPart("$currentTimeMillis.jpg", getFileDataFromDrawable(bitmap))

                        }
                    }

                }
                DialogUtils.dismissLoader()
            } else {
                DialogUtils.dismissLoader()
            }
        } else {
            DialogUtils.dismissLoader()
        }
    }

    /**
     * Compresses to JPEG at quality 40 out of 100 and returns the bytes for upload.
     */
    private fun getFileDataFromDrawable(bitmap: Bitmap): ByteArray {
        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, byteArrayOutputStream)
        return byteArrayOutputStream.toByteArray()
    }


    //Get Image From Camera Intent
    private fun handleCamera() {

        // The camera output is read from sharedHelper.imageUploadPath. If no file exists there, a
        // not-found message is shown.
        uploadFile = File(sharedHelper.imageUploadPath)

        if (uploadFile!!.exists()) {
            val currentTimeMillis = System.currentTimeMillis()
            val bitmap = BitmapFactory.decodeFile(sharedHelper.imageUploadPath)
            when {

                isAttach1 -> {
                    binding.relativeImg1.visibility = View.VISIBLE
                    UiUtils.loadCustomImage(binding.attachImg1, sharedHelper.imageUploadPath)
                    imageData1 = VolleyMultipartRequest.DataPart("$currentTimeMillis.jpg", getFileDataFromDrawable(bitmap))
                }
                isAttach2 -> {
                    binding.relativeImg2.visibility = View.VISIBLE
                    UiUtils.loadCustomImage(binding.attachImg2, sharedHelper.imageUploadPath)
                    imageData2 = VolleyMultipartRequest.DataPart("$currentTimeMillis.jpg", getFileDataFromDrawable(bitmap))
                }
            }
            DialogUtils.dismissLoader()
        } else {
            DialogUtils.dismissLoader()
            UiUtils.showSnack(binding.root, getString(R.string.photo_not_found))

        }
    }

    /**
     * Reads the notes, works out ordertype, then repeats the step checks of proceedClick before
     * submitting. Card orders go through Razorpay first; every other valid type goes straight to
     * placeOrderNew.
     */
    private fun placeOrder() {

        description = binding.deliverynotes.text.toString()

        // Each branch tests all four inputs. COD alone gives 2, card alone 3 and UPI alone 1. The
        // wallet box alone gives 4 when the wallet covers the order and 0 when it does not, and
        // nothing selected gives 0. Any mix, such as card with a partial wallet, gives 5.
        ordertype = if (binding.selectedCod.visibility == View.VISIBLE && binding.selectedCard.visibility != View.VISIBLE && binding.selectedUpi.visibility != View.VISIBLE && !binding.walletCheckbox.isChecked) {
            2
        } else if (binding.selectedCod.visibility != View.VISIBLE && binding.selectedCard.visibility == View.VISIBLE && binding.selectedUpi.visibility != View.VISIBLE && !binding.walletCheckbox.isChecked) {
            3
        } else if (binding.selectedCod.visibility != View.VISIBLE && binding.selectedCard.visibility != View.VISIBLE && binding.selectedUpi.visibility == View.VISIBLE && !binding.walletCheckbox.isChecked) {
            1
        } else if (binding.selectedCod.visibility != View.VISIBLE && binding.selectedCard.visibility != View.VISIBLE && binding.selectedUpi.visibility != View.VISIBLE && binding.walletCheckbox.isChecked) {
            if (iswalletapproved == true) 4 else 0
        } else if (binding.selectedCod.visibility != View.VISIBLE && binding.selectedCard.visibility != View.VISIBLE && binding.selectedUpi.visibility != View.VISIBLE && !binding.walletCheckbox.isChecked) {
            0
        } else {
            5
        }

        when (deliverytype) {

            2 -> {
                if (spincode != "" && spincode.isNotEmpty()) {
                    if (isaddaddress) {
                        locationname = binding.edtAddressname.text.toString()
                        address = binding.edtAddressfull.text.toString()
                        landmark = binding.edtAddresslandmark.text.toString()
                        when {
                            locationname == "" || locationname.isEmpty() -> {
                                UiUtils.showSnack(binding.root, getString(R.string.please_enter_address_name))
                            }
                            address.isEmpty() -> {
                                UiUtils.showSnack(binding.root, getString(R.string.please_enter_address))
                            }
                            landmark.isEmpty() -> {
                                UiUtils.showSnack(binding.root, getString(R.string.please_enter_landmark))
                            }
                            else -> {
                                when (ordertype) {
                                    0 -> {
                                        UiUtils.showSnack(binding.root, getString(R.string.choose_payment_mode))
                                    }
                                    // For card orders, alone (3) or after a partial wallet (5),
                                    // placeOrder runs twice. The first pass has no payment id, so
                                    // it opens the Razorpay checkout. onPaymentSuccess then stores
                                    // the id and calls placeOrder again, and that second pass
                                    // submits the order.
                                    3, 5 -> {
                                        if (paymentid != "" || binding.selectedCard.visibility != View.VISIBLE) {
                                            placeOrderNew()
                                        } else {
                                            checkRazorPay()
                                        }
                                    }
                                    else -> placeOrderNew()
                                }
                            }
                        }
                    } else if (isselectedaddress) {
                        when (deliveryid) {
                            "0" -> {
                                UiUtils.showSnack(binding.root, getString(R.string.choose_address))
                            }
                            else -> {
                                when (ordertype) {
                                    0 -> {
                                        UiUtils.showSnack(binding.root, getString(R.string.choose_payment_mode))
                                    }
                                    3, 5 -> {
                                        // Same payment-first rule as the typed-address branch
                                        // above.
                                        if (paymentid != "" || binding.selectedCard.visibility != View.VISIBLE) {
                                            placeOrderNew()
                                        } else {
                                            checkRazorPay()
                                        }
                                    }
                                    else -> placeOrderNew()
                                }
                            }
                        }

                    } else {
                        UiUtils.showSnack(binding.root, getString(R.string.please_select_or_add_address))
                    }
                } else {
                    UiUtils.showSnack(binding.root, getString(R.string.choose_pincode_first))
                }
            }

            1 -> {
                when (ordertype) {
                    0 -> {
                        UiUtils.showSnack(binding.root, getString(R.string.choose_payment_mode))
                    }
                    3, 5 -> {
                        // Pickup skips the address checks but follows the same payment-first rule.
                        if (paymentid != "" || binding.selectedCard.visibility != View.VISIBLE) {
                            placeOrderNew()
                        } else {
                            checkRazorPay()
                        }
                    }
                    else -> placeOrderNew()
                }
            }

            // No delivery type has been chosen yet.
            0 -> {
                UiUtils.showSnack(binding.root, getString(R.string.choose_delivery_option))
            }

        }
    }

    /**
     * Builds the text fields of the multipart order request from the state gathered across the
     * steps. The location and delivery id depend on how the address was given. A chosen saved
     * address sends deliveryid, a typed address sends an empty id, and otherwise the location
     * fields are empty.
     */
    private fun getBodyParams(): Map<String, String> {
        val params: MutableMap<String, String> = HashMap()

        params["shopper_id"] = sharedHelper.shopId.toString()
        params["order_type"] = ordertype.toString()
        params["coupon_id"] = couponid.toString()
        params["delivery_type"] = deliverytype.toString()
        params["pincode"] = spincode.toString()

        params["location_name"] = locationname.toString()
        params["address"] = address.toString()
        params["land_mark"] = landmark.toString()

        if (isselectedaddress) {
            params["location_lat"] = flat.toString()
            params["location_long"] = flng.toString()
            params["delivery_id"] = deliveryid.toString()
        } else if (isaddaddress) {
            params["location_lat"] = flat.toString()
            params["location_long"] = flng.toString()
            params["delivery_id"] = ""
        } else {
            params["location_lat"] = ""
            params["location_long"] = ""
            params["delivery_id"] = ""
        }

        params["description"] = description.toString()
        params["delivery_date"] = deliverydate.toString()
        params["delivery_slot"] = deliveryslot.toString()

        params["payment_id"] = paymentid.toString()
        params["wallet_amount"] = walletamount.toString()
        params["balance_amount"] = balanceamount.toString()
        return params
    }

    /**
     * Slot 2 goes under "file" and slot 1 under "non_image". An empty map is returned when no
     * image is attached.
     */
    private fun getImgParams(): Map<String, VolleyMultipartRequest.DataPart> {
        val params: MutableMap<String, VolleyMultipartRequest.DataPart> = HashMap()
        if (imageData1 != null && imageData2 != null) {
            params["file"] = imageData2!!
            params["non_image"] = imageData1!!
        } else {
            when {

                imageData1 != null -> {
                    params["non_image"] = imageData1!!
                }

                imageData2 != null -> {
                    params["file"] = imageData2!!
                }

            }
        }
        return params
    }

    /**
     * On an error, the server message is shown and the failure page is drawn. On success, the
     * returned order id is passed on to the success page.
     */
    private fun placeOrderNew() {
        DialogUtils.showLoader(this)
        viewModel!!.placeOrder(this, getBodyParams(), getImgParams()).observe(this) { response ->
            DialogUtils.dismissLoader()
            response?.let {
                it.error?.let { error ->
                    when (error) {
                        true -> {
                            UiUtils.showSnack(binding.root, it.message!!)
                            orderUnplaced()
                        }
                        false -> {
                            orderPlaced(it.order_id.toString())
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the order flag, step and id before loadPage, which reads them to draw step 3.
     */
    private fun orderPlaced(order_id: String) {
        isorderplaced = true
        backcount = 3
        orderid = order_id
        loadPage()
    }

    /**
     * Draws the failure layout of step 3. From there, back leads to the dashboard.
     */
    private fun orderUnplaced() {
        isorderplaced = false
        backcount = 3
        loadPage()
    }

}
