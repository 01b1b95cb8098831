/*
 * Holds direct references to the views of the activity_checkout_new layout, so callers can reach
 * them without doing their own id lookups. A caller either inflates the layout through one of the
 * inflate methods or passes an already inflated root to bind. Both paths end in bind, which looks
 * up each required id under the root and hands the results to the private constructor. The
 * instance keeps only final references set once in that constructor, and getRoot returns the root.
 * If any required view is absent, bind throws a NullPointerException naming the first missing id
 * instead of returning a partly filled object.
 */
package com.calvato.evvaniya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.calvato.evvaniya.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implementing ViewBinding lets generic code reach this object through getRoot alone. The root
 * type is narrowed to RelativeLayout because bind casts the root it receives to that class.
 */
public final class ActivityCheckoutNewBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind fills it by casting the View it was given, so a
   * layout whose top element is not a RelativeLayout fails with a ClassCastException at that cast,
   * after all child lookups have already succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field here is final and marked non-null. bind calls the constructor only
   * after each lookup has returned a view, so a caller can dereference these fields without null
   * checks for as long as the binding lives.
   */
  @NonNull
  public final TextView addaddress;

  /**
   * Field names are the camel-cased form of their ids, as bind shows: addrRefresh is read from
   * R.id.addr_refresh. Renaming an id in the layout therefore changes the field name and breaks
   * any caller that uses the old one.
   */
  @NonNull
  public final ImageView addrRefresh;

  @NonNull
  public final TextView addrTxt;

  /**
   * Separate from addrTxt above. This field comes from R.id.address_txt and that one from
   * R.id.addr_txt, so the layout needs two distinct views.
   */
  @NonNull
  public final TextView addressTxt;

  /**
   * Typed as MaterialButton, so the element with R.id.attach must be that class or a subclass. A
   * view of another class would fail the assignment in bind with a ClassCastException rather than
   * the missing-id error.
   */
  @NonNull
  public final MaterialButton attach;

  @NonNull
  public final ImageView attachImg1;

  @NonNull
  public final ImageView attachImg2;

  /**
   * Distinct from txtAvailablepincode: this field comes from R.id.availablepincode and the other
   * from R.id.txt_availablepincode, so they refer to two separate views.
   */
  @NonNull
  public final TextView availablepincode;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MaterialButton btnChangepincode;

  @NonNull
  public final MaterialButton btnCheckpincode;

  /**
   * The fields from cardAddcoupon to cardUploadproduct are all CardView, read from ids with the
   * card_ prefix. Their lookups in bind run in the same alphabetical order in which the fields are
   * declared.
   */
  @NonNull
  public final CardView cardAddcoupon;

  @NonNull
  public final CardView cardAddress;

  @NonNull
  public final CardView cardDeliverydate;

  @NonNull
  public final CardView cardDeliverynotes;

  @NonNull
  public final CardView cardDeliveryoption;

  @NonNull
  public final CardView cardPaymentmode;

  @NonNull
  public final CardView cardPincode;

  @NonNull
  public final CardView cardSummary;

  @NonNull
  public final CardView cardTimeslot;

  @NonNull
  public final CardView cardUploadproduct;

  /**
   * Held as a TextView, so this field exposes only the TextView API even if the layout element is
   * a subclass. A caller that needs more must cast it themselves.
   */
  @NonNull
  public final TextView checkout;

  /**
   * close1 and close2 share a type with each other and with attachImg1 and attachImg2. The
   * constructor therefore cannot tell them apart by type, and only their position in the
   * constructor call routes each lookup to the right field.
   */
  @NonNull
  public final ImageView close1;

  @NonNull
  public final ImageView close2;

  @NonNull
  public final TextView closeAddress;

  @NonNull
  public final TextView confirmTxt;

  /**
   * coupon is an EditText, while couponMsg next to it is a TextView. They come from R.id.coupon
   * and R.id.coupon_msg respectively.
   */
  @NonNull
  public final EditText coupon;

  @NonNull
  public final TextView couponMsg;

  @NonNull
  public final ImageView cpy;

  /**
   * Stored as given. This class never reads or writes any view's text, state or visibility; all of
   * that is left to callers.
   */
  @NonNull
  public final TextView ddate;

  @NonNull
  public final TextView deliveryAmount;

  @NonNull
  public final EditText deliverynotes;

  @NonNull
  public final EditText edtAddressfull;

  @NonNull
  public final EditText edtAddresslandmark;

  @NonNull
  public final EditText edtAddressname;

  /**
   * edtPinAdd and edtPincode are two separate EditText views, read from R.id.edt_pin_add and
   * R.id.edt_pincode.
   */
  @NonNull
  public final EditText edtPinAdd;

  @NonNull
  public final EditText edtPincode;

  @NonNull
  public final TextView fpincode;

  @NonNull
  public final TextView gstAmount;

  @NonNull
  public final TextView gstPer;

  @NonNull
  public final ImageView imgCoupon;

  @NonNull
  public final ImageView imgTrack1;

  @NonNull
  public final ImageView imgTrack2;

  @NonNull
  public final ImageView imgTrack3;

  @NonNull
  public final ImageView lineFirst;

  @NonNull
  public final ImageView lineSecond;

  /**
   * Read from R.id.linear_addadddress, while linearAddaddrs below comes from the differently
   * spelled R.id.linear_addaddrs. The two fields refer to separate views.
   */
  @NonNull
  public final LinearLayout linearAddadddress;

  @NonNull
  public final LinearLayout linearAddaddrs;

  @NonNull
  public final LinearLayout linearChangepincode;

  @NonNull
  public final LinearLayout linearCheckpincode;

  @NonNull
  public final LinearLayout linearConfirm;

  @NonNull
  public final LinearLayout linearDeliverycharge;

  @NonNull
  public final LinearLayout linearDeliverydate;

  @NonNull
  public final LinearLayout linearGst;

  @NonNull
  public final LinearLayout linearHomedelivery;

  @NonNull
  public final LinearLayout linearListadddress;

  /**
   * Although the name starts with linear, the type is RelativeLayout, matching the lookup in bind.
   * The field type follows the view class in the layout rather than the id prefix; the same holds
   * for linearPayCod, linearPayGpay and linearShop.
   */
  @NonNull
  public final RelativeLayout linearPayCard;

  @NonNull
  public final RelativeLayout linearPayCod;

  @NonNull
  public final RelativeLayout linearPayGpay;

  @NonNull
  public final LinearLayout linearPickup;

  @NonNull
  public final LinearLayout linearSgst;

  @NonNull
  public final RelativeLayout linearShop;

  @NonNull
  public final LinearLayout linearSucess;

  /**
   * Typed with CircleImageView from the de.hdodenhof library, so that library must be on the
   * classpath for this class and its layout to load.
   */
  @NonNull
  public final CircleImageView logoApp;

  /**
   * midScrool is a NestedScrollView, while midScroolSucess below is a plain ScrollView. The two
   * scroll containers have different classes and are bound independently.
   */
  @NonNull
  public final NestedScrollView midScrool;

  @NonNull
  public final ScrollView midScroolSucess;

  @NonNull
  public final TextView msgSuccess;

  @NonNull
  public final TextView nonlistTxt;

  @NonNull
  public final ImageView orderImg;

  @NonNull
  public final TextView orderid;

  @NonNull
  public final TextView pickTxt;

  /**
   * radioHomedelivery and radioPickup are held as separate RadioButton fields. Nothing in this
   * class groups them, so any mutual exclusion comes from the layout or from callers.
   */
  @NonNull
  public final RadioButton radioHomedelivery;

  @NonNull
  public final RadioButton radioPickup;

  /**
   * The three RecyclerView fields are only found here. This class sets no adapter or layout
   * manager on them, so callers must do that before any items can appear.
   */
  @NonNull
  public final RecyclerView recyclerAddress;

  @NonNull
  public final RecyclerView recyclerPincode;

  @NonNull
  public final RecyclerView recyclerTime;

  @NonNull
  public final RelativeLayout relativeImg1;

  @NonNull
  public final RelativeLayout relativeImg2;

  @NonNull
  public final TextView saved;

  /**
   * selectedCard, selectedCod and selectedUpi are independent ImageView fields read from the
   * selected_ ids. This class keeps no relation between their states.
   */
  @NonNull
  public final ImageView selectedCard;

  @NonNull
  public final ImageView selectedCod;

  @NonNull
  public final ImageView selectedUpi;

  @NonNull
  public final TextView sgstAmount;

  @NonNull
  public final TextView sgstPer;

  @NonNull
  public final TextView shoplocation;

  @NonNull
  public final MaterialButton shopmore;

  @NonNull
  public final TextView shopname;

  @NonNull
  public final TextView subtotal;

  @NonNull
  public final TextView subtotalTxt;

  /**
   * Found like any other view. This class registers no refresh listener on it; callers attach one.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  /**
   * The field named top comes from R.id.top. It is a RelativeLayout distinct from the private
   * rootView, even though both have the same type.
   */
  @NonNull
  public final RelativeLayout top;

  /**
   * total2 and totalamount come from R.id.total2 and R.id.totalamount and are separate TextViews.
   */
  @NonNull
  public final TextView total2;

  @NonNull
  public final TextView totalamount;

  @NonNull
  public final RelativeLayout track;

  /**
   * trackorder is a MaterialButton from R.id.trackorder, while track above is a RelativeLayout
   * from R.id.track. The two ids are bound to different views.
   */
  @NonNull
  public final MaterialButton trackorder;

  @NonNull
  public final TextView txtAvailablepincode;

  @NonNull
  public final TextView txtTrack1;

  @NonNull
  public final TextView txtTrack2;

  @NonNull
  public final TextView txtTrack3;

  @NonNull
  public final TextView upiId;

  @NonNull
  public final RelativeLayout upiRelative;

  /**
   * Declared last, and its lookup is also the last one in bind, so it is the final check before
   * the constructor runs.
   */
  @NonNull
  public final CheckBox walletCheckbox;

  /**
   * Private, so instances come only from bind, which guarantees that every argument is non-null.
   * Arguments are positional and many share a type, so this list and the call in bind must stay in
   * exactly the same order. Swapping two TextView parameters would still compile and silently bind
   * the wrong views.
   */
  private ActivityCheckoutNewBinding(@NonNull RelativeLayout rootView, @NonNull TextView addaddress,
                                     @NonNull ImageView addrRefresh, @NonNull TextView addrTxt,
                                     @NonNull TextView addressTxt, @NonNull MaterialButton attach,
                                     @NonNull ImageView attachImg1, @NonNull ImageView attachImg2,
                                     @NonNull TextView availablepincode, @NonNull ImageView back,
                                     @NonNull MaterialButton btnChangepincode,
                                     @NonNull MaterialButton btnCheckpincode,
                                     @NonNull CardView cardAddcoupon, @NonNull CardView cardAddress,
                                     @NonNull CardView cardDeliverydate,
                                     @NonNull CardView cardDeliverynotes,
                                     @NonNull CardView cardDeliveryoption,
                                     @NonNull CardView cardPaymentmode, @NonNull CardView cardPincode,
                                     @NonNull CardView cardSummary, @NonNull CardView cardTimeslot,
                                     @NonNull CardView cardUploadproduct, @NonNull TextView checkout,
                                     @NonNull ImageView close1, @NonNull ImageView close2,
                                     @NonNull TextView closeAddress, @NonNull TextView confirmTxt,
                                     @NonNull EditText coupon, @NonNull TextView couponMsg,
                                     @NonNull ImageView cpy, @NonNull TextView ddate,
                                     @NonNull TextView deliveryAmount, @NonNull EditText deliverynotes,
                                     @NonNull EditText edtAddressfull,
                                     @NonNull EditText edtAddresslandmark,
                                     @NonNull EditText edtAddressname, @NonNull EditText edtPinAdd,
                                     @NonNull EditText edtPincode, @NonNull TextView fpincode,
                                     @NonNull TextView gstAmount, @NonNull TextView gstPer,
                                     @NonNull ImageView imgCoupon, @NonNull ImageView imgTrack1,
                                     @NonNull ImageView imgTrack2, @NonNull ImageView imgTrack3,
                                     @NonNull ImageView lineFirst, @NonNull ImageView lineSecond,
                                     @NonNull LinearLayout linearAddadddress,
                                     @NonNull LinearLayout linearAddaddrs,
                                     @NonNull LinearLayout linearChangepincode,
                                     @NonNull LinearLayout linearCheckpincode,
                                     @NonNull LinearLayout linearConfirm,
                                     @NonNull LinearLayout linearDeliverycharge,
                                     @NonNull LinearLayout linearDeliverydate,
                                     @NonNull LinearLayout linearGst,
                                     @NonNull LinearLayout linearHomedelivery,
                                     @NonNull LinearLayout linearListadddress,
                                     @NonNull RelativeLayout linearPayCard,
                                     @NonNull RelativeLayout linearPayCod,
                                     @NonNull RelativeLayout linearPayGpay,
                                     @NonNull LinearLayout linearPickup, @NonNull LinearLayout linearSgst,
                                     @NonNull RelativeLayout linearShop,
                                     @NonNull LinearLayout linearSucess,
                                     @NonNull CircleImageView logoApp,
                                     @NonNull NestedScrollView midScrool,
                                     @NonNull ScrollView midScroolSucess,
                                     @NonNull TextView msgSuccess, @NonNull TextView nonlistTxt,
                                     @NonNull ImageView orderImg, @NonNull TextView orderid,
                                     @NonNull TextView pickTxt,
                                     @NonNull RadioButton radioHomedelivery,
                                     @NonNull RadioButton radioPickup,
                                     @NonNull RecyclerView recyclerAddress,
                                     @NonNull RecyclerView recyclerPincode,
                                     @NonNull RecyclerView recyclerTime,
                                     @NonNull RelativeLayout relativeImg1,
                                     @NonNull RelativeLayout relativeImg2, @NonNull TextView saved,
                                     @NonNull ImageView selectedCard, @NonNull ImageView selectedCod,
                                     @NonNull ImageView selectedUpi, @NonNull TextView sgstAmount,
                                     @NonNull TextView sgstPer, @NonNull TextView shoplocation,
                                     @NonNull MaterialButton shopmore, @NonNull TextView shopname,
                                     @NonNull TextView subtotal, @NonNull TextView subtotalTxt,
                                     @NonNull SwipeRefreshLayout swiperefresh,
                                     @NonNull RelativeLayout top, @NonNull TextView total2,
                                     @NonNull TextView totalamount, @NonNull RelativeLayout track,
                                     @NonNull MaterialButton trackorder,
                                     @NonNull TextView txtAvailablepincode, @NonNull TextView txtTrack1,
                                     @NonNull TextView txtTrack2, @NonNull TextView txtTrack3,
                                     @NonNull TextView upiId, @NonNull RelativeLayout upiRelative,
                                     @NonNull CheckBox walletCheckbox) {
    // Plain stores with no checks or side effects. The non-null guarantee comes entirely from the
    // lookups in bind.
    this.rootView = rootView;
    this.addaddress = addaddress;
    this.addrRefresh = addrRefresh;
    this.addrTxt = addrTxt;
    this.addressTxt = addressTxt;
    this.attach = attach;
    this.attachImg1 = attachImg1;
    this.attachImg2 = attachImg2;
    this.availablepincode = availablepincode;
    this.back = back;
    this.btnChangepincode = btnChangepincode;
    this.btnCheckpincode = btnCheckpincode;
    this.cardAddcoupon = cardAddcoupon;
    this.cardAddress = cardAddress;
    this.cardDeliverydate = cardDeliverydate;
    this.cardDeliverynotes = cardDeliverynotes;
    this.cardDeliveryoption = cardDeliveryoption;
    this.cardPaymentmode = cardPaymentmode;
    this.cardPincode = cardPincode;
    this.cardSummary = cardSummary;
    this.cardTimeslot = cardTimeslot;
    this.cardUploadproduct = cardUploadproduct;
    this.checkout = checkout;
    this.close1 = close1;
    this.close2 = close2;
    this.closeAddress = closeAddress;
    this.confirmTxt = confirmTxt;
    this.coupon = coupon;
    this.couponMsg = couponMsg;
    this.cpy = cpy;
    this.ddate = ddate;
    this.deliveryAmount = deliveryAmount;
    this.deliverynotes = deliverynotes;
    this.edtAddressfull = edtAddressfull;
    this.edtAddresslandmark = edtAddresslandmark;
    this.edtAddressname = edtAddressname;
    this.edtPinAdd = edtPinAdd;
    this.edtPincode = edtPincode;
    this.fpincode = fpincode;
    this.gstAmount = gstAmount;
    this.gstPer = gstPer;
    this.imgCoupon = imgCoupon;
    this.imgTrack1 = imgTrack1;
    this.imgTrack2 = imgTrack2;
    this.imgTrack3 = imgTrack3;
    this.lineFirst = lineFirst;
    this.lineSecond = lineSecond;
    this.linearAddadddress = linearAddadddress;
    this.linearAddaddrs = linearAddaddrs;
    this.linearChangepincode = linearChangepincode;
    this.linearCheckpincode = linearCheckpincode;
    this.linearConfirm = linearConfirm;
    this.linearDeliverycharge = linearDeliverycharge;
    this.linearDeliverydate = linearDeliverydate;
    this.linearGst = linearGst;
    this.linearHomedelivery = linearHomedelivery;
    this.linearListadddress = linearListadddress;
    this.linearPayCard = linearPayCard;
    this.linearPayCod = linearPayCod;
    this.linearPayGpay = linearPayGpay;
    this.linearPickup = linearPickup;
    this.linearSgst = linearSgst;
    this.linearShop = linearShop;
    this.linearSucess = linearSucess;
    this.logoApp = logoApp;
    this.midScrool = midScrool;
    this.midScroolSucess = midScroolSucess;
    this.msgSuccess = msgSuccess;
    this.nonlistTxt = nonlistTxt;
    this.orderImg = orderImg;
    this.orderid = orderid;
    this.pickTxt = pickTxt;
    this.radioHomedelivery = radioHomedelivery;
    this.radioPickup = radioPickup;
    this.recyclerAddress = recyclerAddress;
    this.recyclerPincode = recyclerPincode;
    this.recyclerTime = recyclerTime;
    this.relativeImg1 = relativeImg1;
    this.relativeImg2 = relativeImg2;
    this.saved = saved;
    this.selectedCard = selectedCard;
    this.selectedCod = selectedCod;
    this.selectedUpi = selectedUpi;
    this.sgstAmount = sgstAmount;
    this.sgstPer = sgstPer;
    this.shoplocation = shoplocation;
    this.shopmore = shopmore;
    this.shopname = shopname;
    this.subtotal = subtotal;
    this.subtotalTxt = subtotalTxt;
    this.swiperefresh = swiperefresh;
    this.top = top;
    this.total2 = total2;
    this.totalamount = totalamount;
    this.track = track;
    this.trackorder = trackorder;
    this.txtAvailablepincode = txtAvailablepincode;
    this.txtTrack1 = txtTrack1;
    this.txtTrack2 = txtTrack2;
    this.txtTrack3 = txtTrack3;
    this.upiId = upiId;
    this.upiRelative = upiRelative;
    this.walletCheckbox = walletCheckbox;
  }

  /**
   * Returns the view that bind received, already cast. Each stored field was found below it, so
   * this is the view to pass to setContentView or to add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching. Without a parent, the
   * inflater builds no LayoutParams for the root.
   */
  @NonNull
  public static ActivityCheckoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because parent.addView is then called
   * directly and a null parent would throw a NullPointerException there.
   */
  @NonNull
  public static ActivityCheckoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested. Passing parent
    // still lets the inflater build LayoutParams of the parent's kind for the root. The returned
    // View stays the layout root itself rather than the parent, which bind relies on for its
    // lookups and its cast.
    View root = inflater.inflate(R.layout.activity_checkout_new, parent, false);
    // Attaching after inflation adds the root as the last child of parent, using the LayoutParams
    // built above.
    if (attachToParent) {
      parent.addView(root);
    }
    // Handing off to bind means a layout that lacks a required id fails here, during inflation,
    // rather than later at first use of a field.
    return bind(root);
  }

  /**
   * Accepts any View, not only one produced by inflate, such as a root already set on an activity.
   * The cast to RelativeLayout happens only after all lookups have succeeded.
   */
  @NonNull
  public static ActivityCheckoutNewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing;
    // the id of that view is then reported below.
    int id;
    // A labelled block rather than a loop. Every failed check breaks out of it, skipping the
    // return and landing on the error path below, with id still holding the value that failed.
    missingId: {
      // id is written before each lookup, so that on a break it names exactly the view whose
      // lookup returned null.
      id = R.id.addaddress;
      // findChildViewById searches the views below rootView for the id and returns null when none
      // matches. The declared local type decides the cast applied to a non-null result.
      TextView addaddress = ViewBindings.findChildViewById(rootView, id);
      if (addaddress == null) {
        break missingId;
      }

      id = R.id.addr_refresh;
      ImageView addrRefresh = ViewBindings.findChildViewById(rootView, id);
      if (addrRefresh == null) {
        break missingId;
      }

      id = R.id.addr_txt;
      TextView addrTxt = ViewBindings.findChildViewById(rootView, id);
      if (addrTxt == null) {
        break missingId;
      }

      // address_txt is a different id from addr_txt checked just above, so both must exist for
      // bind to go on.
      id = R.id.address_txt;
      TextView addressTxt = ViewBindings.findChildViewById(rootView, id);
      if (addressTxt == null) {
        break missingId;
      }

      id = R.id.attach;
      MaterialButton attach = ViewBindings.findChildViewById(rootView, id);
      if (attach == null) {
        break missingId;
      }

      id = R.id.attach_img1;
      ImageView attachImg1 = ViewBindings.findChildViewById(rootView, id);
      if (attachImg1 == null) {
        break missingId;
      }

      id = R.id.attach_img2;
      ImageView attachImg2 = ViewBindings.findChildViewById(rootView, id);
      if (attachImg2 == null) {
        break missingId;
      }

      id = R.id.availablepincode;
      TextView availablepincode = ViewBindings.findChildViewById(rootView, id);
      if (availablepincode == null) {
        break missingId;
      }

      // Lookups run in field order, so only the first missing view is reported. If both back and
      // coupon were absent, this check fails first and the error names back; coupon goes
      // unreported until back is restored.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_changepincode;
      MaterialButton btnChangepincode = ViewBindings.findChildViewById(rootView, id);
      if (btnChangepincode == null) {
        break missingId;
      }

      id = R.id.btn_checkpincode;
      MaterialButton btnCheckpincode = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckpincode == null) {
        break missingId;
      }

      id = R.id.card_addcoupon;
      CardView cardAddcoupon = ViewBindings.findChildViewById(rootView, id);
      if (cardAddcoupon == null) {
        break missingId;
      }

      id = R.id.card_address;
      CardView cardAddress = ViewBindings.findChildViewById(rootView, id);
      if (cardAddress == null) {
        break missingId;
      }

      id = R.id.card_deliverydate;
      CardView cardDeliverydate = ViewBindings.findChildViewById(rootView, id);
      if (cardDeliverydate == null) {
        break missingId;
      }

      id = R.id.card_deliverynotes;
      CardView cardDeliverynotes = ViewBindings.findChildViewById(rootView, id);
      if (cardDeliverynotes == null) {
        break missingId;
      }

      id = R.id.card_deliveryoption;
      CardView cardDeliveryoption = ViewBindings.findChildViewById(rootView, id);
      if (cardDeliveryoption == null) {
        break missingId;
      }

      id = R.id.card_paymentmode;
      CardView cardPaymentmode = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentmode == null) {
        break missingId;
      }

      id = R.id.card_pincode;
      CardView cardPincode = ViewBindings.findChildViewById(rootView, id);
      if (cardPincode == null) {
        break missingId;
      }

      id = R.id.card_summary;
      CardView cardSummary = ViewBindings.findChildViewById(rootView, id);
      if (cardSummary == null) {
        break missingId;
      }

      id = R.id.card_timeslot;
      CardView cardTimeslot = ViewBindings.findChildViewById(rootView, id);
      if (cardTimeslot == null) {
        break missingId;
      }

      id = R.id.card_uploadproduct;
      CardView cardUploadproduct = ViewBindings.findChildViewById(rootView, id);
      if (cardUploadproduct == null) {
        break missingId;
      }

      id = R.id.checkout;
      TextView checkout = ViewBindings.findChildViewById(rootView, id);
      if (checkout == null) {
        break missingId;
      }

      id = R.id.close1;
      ImageView close1 = ViewBindings.findChildViewById(rootView, id);
      if (close1 == null) {
        break missingId;
      }

      id = R.id.close2;
      ImageView close2 = ViewBindings.findChildViewById(rootView, id);
      if (close2 == null) {
        break missingId;
      }

      id = R.id.close_address;
      TextView closeAddress = ViewBindings.findChildViewById(rootView, id);
      if (closeAddress == null) {
        break missingId;
      }

      id = R.id.confirm_txt;
      TextView confirmTxt = ViewBindings.findChildViewById(rootView, id);
      if (confirmTxt == null) {
        break missingId;
      }

      // A view with this id whose class is not EditText throws a ClassCastException at this
      // assignment. That skips the missing-id message below entirely, because the null check only
      // covers absence, not the wrong type.
      id = R.id.coupon;
      EditText coupon = ViewBindings.findChildViewById(rootView, id);
      if (coupon == null) {
        break missingId;
      }

      id = R.id.coupon_msg;
      TextView couponMsg = ViewBindings.findChildViewById(rootView, id);
      if (couponMsg == null) {
        break missingId;
      }

      id = R.id.cpy;
      ImageView cpy = ViewBindings.findChildViewById(rootView, id);
      if (cpy == null) {
        break missingId;
      }

      id = R.id.ddate;
      TextView ddate = ViewBindings.findChildViewById(rootView, id);
      if (ddate == null) {
        break missingId;
      }

      id = R.id.delivery_amount;
      TextView deliveryAmount = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAmount == null) {
        break missingId;
      }

      id = R.id.deliverynotes;
      EditText deliverynotes = ViewBindings.findChildViewById(rootView, id);
      if (deliverynotes == null) {
        break missingId;
      }

      id = R.id.edt_addressfull;
      EditText edtAddressfull = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressfull == null) {
        break missingId;
      }

      id = R.id.edt_addresslandmark;
      EditText edtAddresslandmark = ViewBindings.findChildViewById(rootView, id);
      if (edtAddresslandmark == null) {
        break missingId;
      }

      id = R.id.edt_addressname;
      EditText edtAddressname = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressname == null) {
        break missingId;
      }

      id = R.id.edt_pin_add;
      EditText edtPinAdd = ViewBindings.findChildViewById(rootView, id);
      if (edtPinAdd == null) {
        break missingId;
      }

      id = R.id.edt_pincode;
      EditText edtPincode = ViewBindings.findChildViewById(rootView, id);
      if (edtPincode == null) {
        break missingId;
      }

      id = R.id.fpincode;
      TextView fpincode = ViewBindings.findChildViewById(rootView, id);
      if (fpincode == null) {
        break missingId;
      }

      id = R.id.gst_amount;
      TextView gstAmount = ViewBindings.findChildViewById(rootView, id);
      if (gstAmount == null) {
        break missingId;
      }

      id = R.id.gst_per;
      TextView gstPer = ViewBindings.findChildViewById(rootView, id);
      if (gstPer == null) {
        break missingId;
      }

      id = R.id.img_coupon;
      ImageView imgCoupon = ViewBindings.findChildViewById(rootView, id);
      if (imgCoupon == null) {
        break missingId;
      }

      // The img_track lookups here and the txt_track lookups further down are independent checks.
      // A layout holding only some of them still fails bind at the first one missing.
      id = R.id.img_track1;
      ImageView imgTrack1 = ViewBindings.findChildViewById(rootView, id);
      if (imgTrack1 == null) {
        break missingId;
      }

      id = R.id.img_track2;
      ImageView imgTrack2 = ViewBindings.findChildViewById(rootView, id);
      if (imgTrack2 == null) {
        break missingId;
      }

      id = R.id.img_track3;
      ImageView imgTrack3 = ViewBindings.findChildViewById(rootView, id);
      if (imgTrack3 == null) {
        break missingId;
      }

      id = R.id.line_first;
      ImageView lineFirst = ViewBindings.findChildViewById(rootView, id);
      if (lineFirst == null) {
        break missingId;
      }

      id = R.id.line_second;
      ImageView lineSecond = ViewBindings.findChildViewById(rootView, id);
      if (lineSecond == null) {
        break missingId;
      }

      id = R.id.linear_addadddress;
      LinearLayout linearAddadddress = ViewBindings.findChildViewById(rootView, id);
      if (linearAddadddress == null) {
        break missingId;
      }

      id = R.id.linear_addaddrs;
      LinearLayout linearAddaddrs = ViewBindings.findChildViewById(rootView, id);
      if (linearAddaddrs == null) {
        break missingId;
      }

      id = R.id.linear_changepincode;
      LinearLayout linearChangepincode = ViewBindings.findChildViewById(rootView, id);
      if (linearChangepincode == null) {
        break missingId;
      }

      id = R.id.linear_checkpincode;
      LinearLayout linearCheckpincode = ViewBindings.findChildViewById(rootView, id);
      if (linearCheckpincode == null) {
        break missingId;
      }

      id = R.id.linear_confirm;
      LinearLayout linearConfirm = ViewBindings.findChildViewById(rootView, id);
      if (linearConfirm == null) {
        break missingId;
      }

      id = R.id.linear_deliverycharge;
      LinearLayout linearDeliverycharge = ViewBindings.findChildViewById(rootView, id);
      if (linearDeliverycharge == null) {
        break missingId;
      }

      id = R.id.linear_deliverydate;
      LinearLayout linearDeliverydate = ViewBindings.findChildViewById(rootView, id);
      if (linearDeliverydate == null) {
        break missingId;
      }

      id = R.id.linear_gst;
      LinearLayout linearGst = ViewBindings.findChildViewById(rootView, id);
      if (linearGst == null) {
        break missingId;
      }

      id = R.id.linear_homedelivery;
      LinearLayout linearHomedelivery = ViewBindings.findChildViewById(rootView, id);
      if (linearHomedelivery == null) {
        break missingId;
      }

      id = R.id.linear_listadddress;
      LinearLayout linearListadddress = ViewBindings.findChildViewById(rootView, id);
      if (linearListadddress == null) {
        break missingId;
      }

      // Assigned to a RelativeLayout local, so the layout element with this id must be a
      // RelativeLayout, whatever its id prefix suggests.
      id = R.id.linear_pay_card;
      RelativeLayout linearPayCard = ViewBindings.findChildViewById(rootView, id);
      if (linearPayCard == null) {
        break missingId;
      }

      id = R.id.linear_pay_cod;
      RelativeLayout linearPayCod = ViewBindings.findChildViewById(rootView, id);
      if (linearPayCod == null) {
        break missingId;
      }

      id = R.id.linear_pay_gpay;
      RelativeLayout linearPayGpay = ViewBindings.findChildViewById(rootView, id);
      if (linearPayGpay == null) {
        break missingId;
      }

      id = R.id.linear_pickup;
      LinearLayout linearPickup = ViewBindings.findChildViewById(rootView, id);
      if (linearPickup == null) {
        break missingId;
      }

      id = R.id.linear_sgst;
      LinearLayout linearSgst = ViewBindings.findChildViewById(rootView, id);
      if (linearSgst == null) {
        break missingId;
      }

      id = R.id.linear_shop;
      RelativeLayout linearShop = ViewBindings.findChildViewById(rootView, id);
      if (linearShop == null) {
        break missingId;
      }

      id = R.id.linear_sucess;
      LinearLayout linearSucess = ViewBindings.findChildViewById(rootView, id);
      if (linearSucess == null) {
        break missingId;
      }

      // The cast here targets the library class, so the layout element must be that
      // CircleImageView class or a subclass.
      id = R.id.logo_app;
      CircleImageView logoApp = ViewBindings.findChildViewById(rootView, id);
      if (logoApp == null) {
        break missingId;
      }

      // The two scroll containers are checked against different classes: NestedScrollView here and
      // ScrollView in the next lookup.
      id = R.id.mid_scrool;
      NestedScrollView midScrool = ViewBindings.findChildViewById(rootView, id);
      if (midScrool == null) {
        break missingId;
      }

      id = R.id.mid_scrool_sucess;
      ScrollView midScroolSucess = ViewBindings.findChildViewById(rootView, id);
      if (midScroolSucess == null) {
        break missingId;
      }

      id = R.id.msg_success;
      TextView msgSuccess = ViewBindings.findChildViewById(rootView, id);
      if (msgSuccess == null) {
        break missingId;
      }

      id = R.id.nonlist_txt;
      TextView nonlistTxt = ViewBindings.findChildViewById(rootView, id);
      if (nonlistTxt == null) {
        break missingId;
      }

      id = R.id.order_img;
      ImageView orderImg = ViewBindings.findChildViewById(rootView, id);
      if (orderImg == null) {
        break missingId;
      }

      id = R.id.orderid;
      TextView orderid = ViewBindings.findChildViewById(rootView, id);
      if (orderid == null) {
        break missingId;
      }

      id = R.id.pick_txt;
      TextView pickTxt = ViewBindings.findChildViewById(rootView, id);
      if (pickTxt == null) {
        break missingId;
      }

      // Only ids listed in this method become fields, so any group containing these radio buttons
      // in the layout is not bound here.
      id = R.id.radio_homedelivery;
      RadioButton radioHomedelivery = ViewBindings.findChildViewById(rootView, id);
      if (radioHomedelivery == null) {
        break missingId;
      }

      id = R.id.radio_pickup;
      RadioButton radioPickup = ViewBindings.findChildViewById(rootView, id);
      if (radioPickup == null) {
        break missingId;
      }

      id = R.id.recycler_address;
      RecyclerView recyclerAddress = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAddress == null) {
        break missingId;
      }

      id = R.id.recycler_pincode;
      RecyclerView recyclerPincode = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPincode == null) {
        break missingId;
      }

      id = R.id.recycler_time;
      RecyclerView recyclerTime = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTime == null) {
        break missingId;
      }

      id = R.id.relative_img1;
      RelativeLayout relativeImg1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeImg1 == null) {
        break missingId;
      }

      id = R.id.relative_img2;
      RelativeLayout relativeImg2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeImg2 == null) {
        break missingId;
      }

      id = R.id.saved;
      TextView saved = ViewBindings.findChildViewById(rootView, id);
      if (saved == null) {
        break missingId;
      }

      id = R.id.selected_card;
      ImageView selectedCard = ViewBindings.findChildViewById(rootView, id);
      if (selectedCard == null) {
        break missingId;
      }

      id = R.id.selected_cod;
      ImageView selectedCod = ViewBindings.findChildViewById(rootView, id);
      if (selectedCod == null) {
        break missingId;
      }

      id = R.id.selected_upi;
      ImageView selectedUpi = ViewBindings.findChildViewById(rootView, id);
      if (selectedUpi == null) {
        break missingId;
      }

      id = R.id.sgst_amount;
      TextView sgstAmount = ViewBindings.findChildViewById(rootView, id);
      if (sgstAmount == null) {
        break missingId;
      }

      id = R.id.sgst_per;
      TextView sgstPer = ViewBindings.findChildViewById(rootView, id);
      if (sgstPer == null) {
        break missingId;
      }

      id = R.id.shoplocation;
      TextView shoplocation = ViewBindings.findChildViewById(rootView, id);
      if (shoplocation == null) {
        break missingId;
      }

      id = R.id.shopmore;
      MaterialButton shopmore = ViewBindings.findChildViewById(rootView, id);
      if (shopmore == null) {
        break missingId;
      }

      id = R.id.shopname;
      TextView shopname = ViewBindings.findChildViewById(rootView, id);
      if (shopname == null) {
        break missingId;
      }

      id = R.id.subtotal;
      TextView subtotal = ViewBindings.findChildViewById(rootView, id);
      if (subtotal == null) {
        break missingId;
      }

      id = R.id.subtotal_txt;
      TextView subtotalTxt = ViewBindings.findChildViewById(rootView, id);
      if (subtotalTxt == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      // R.id.top is looked up below rootView, so it names an inner RelativeLayout, not the root
      // passed in.
      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.total2;
      TextView total2 = ViewBindings.findChildViewById(rootView, id);
      if (total2 == null) {
        break missingId;
      }

      id = R.id.totalamount;
      TextView totalamount = ViewBindings.findChildViewById(rootView, id);
      if (totalamount == null) {
        break missingId;
      }

      id = R.id.track;
      RelativeLayout track = ViewBindings.findChildViewById(rootView, id);
      if (track == null) {
        break missingId;
      }

      id = R.id.trackorder;
      MaterialButton trackorder = ViewBindings.findChildViewById(rootView, id);
      if (trackorder == null) {
        break missingId;
      }

      id = R.id.txt_availablepincode;
      TextView txtAvailablepincode = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailablepincode == null) {
        break missingId;
      }

      id = R.id.txt_track1;
      TextView txtTrack1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTrack1 == null) {
        break missingId;
      }

      id = R.id.txt_track2;
      TextView txtTrack2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTrack2 == null) {
        break missingId;
      }

      id = R.id.txt_track3;
      TextView txtTrack3 = ViewBindings.findChildViewById(rootView, id);
      if (txtTrack3 == null) {
        break missingId;
      }

      id = R.id.upi_id;
      TextView upiId = ViewBindings.findChildViewById(rootView, id);
      if (upiId == null) {
        break missingId;
      }

      id = R.id.upi_relative;
      RelativeLayout upiRelative = ViewBindings.findChildViewById(rootView, id);
      if (upiRelative == null) {
        break missingId;
      }

      // Last required lookup. Passing it means every view was found, and the constructor call
      // below can run.
      id = R.id.wallet_checkbox;
      CheckBox walletCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (walletCheckbox == null) {
        break missingId;
      }

      // Reached only when no check broke out. The cast of rootView to RelativeLayout happens here,
      // so a root of another class throws a ClassCastException after all lookups, not the
      // missing-id error. The argument order mirrors the constructor's parameter list.
      return new ActivityCheckoutNewBinding((RelativeLayout) rootView, addaddress, addrRefresh,
          addrTxt, addressTxt, attach, attachImg1, attachImg2, availablepincode, back,
          btnChangepincode, btnCheckpincode, cardAddcoupon, cardAddress, cardDeliverydate,
          cardDeliverynotes, cardDeliveryoption, cardPaymentmode, cardPincode, cardSummary,
          cardTimeslot, cardUploadproduct, checkout, close1, close2, closeAddress, confirmTxt,
          coupon, couponMsg, cpy, ddate, deliveryAmount, deliverynotes, edtAddressfull,
          edtAddresslandmark, edtAddressname, edtPinAdd, edtPincode, fpincode, gstAmount, gstPer,
          imgCoupon, imgTrack1, imgTrack2, imgTrack3, lineFirst, lineSecond, linearAddadddress,
          linearAddaddrs, linearChangepincode, linearCheckpincode, linearConfirm,
          linearDeliverycharge, linearDeliverydate, linearGst, linearHomedelivery,
          linearListadddress, linearPayCard, linearPayCod, linearPayGpay, linearPickup, linearSgst,
          linearShop, linearSucess, logoApp, midScrool, midScroolSucess, msgSuccess, nonlistTxt,
          orderImg, orderid, pickTxt, radioHomedelivery, radioPickup, recyclerAddress,
          recyclerPincode, recyclerTime, relativeImg1, relativeImg2, saved, selectedCard,
          selectedCod, selectedUpi, sgstAmount, sgstPer, shoplocation, shopmore, shopname, subtotal,
          subtotalTxt, swiperefresh, top, total2, totalamount, track, trackorder,
          txtAvailablepincode, txtTrack1, txtTrack2, txtTrack3, upiId, upiRelative, walletCheckbox);
    }
    // Reached only after a break. getResourceName turns the numeric id into the package:type/entry
    // form, so a missing coupon view is reported with a name ending in id/coupon.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with missing views. The
    // message carries the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
