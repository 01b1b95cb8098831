/*
 * Holds typed references to the views of the add-address screen, built in one step from the
 * layout. inflate creates the view tree and hands it to bind, which finds each required child by
 * id and passes them all to the private constructor. If a view is missing, the process ends with
 * an exception naming its id. The fields are final and set once, so a binding matches the one tree
 * it was built from.
 */
package com.calvato.evvaniya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.calvato.evvaniya.R;

/**
 * Views of activity_add_address: the header bar, the four address fields and the save button. The
 * map is a fragment found through the fragment manager, so it has no field here.
 */
public final class ActivityAddAddressBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton add;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText edtAddressfull;

  @NonNull
  public final EditText edtAddresslandmark;

  @NonNull
  public final EditText edtAddressname;

  @NonNull
  public final EditText edtPinAdd;

  @NonNull
  public final RelativeLayout top;

  /**
   * The constructor is private, so bind is the only way to create a binding and each field comes
   * from a successful lookup.
   */
  private ActivityAddAddressBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton add,
      @NonNull ImageView back, @NonNull EditText edtAddressfull,
      @NonNull EditText edtAddresslandmark, @NonNull EditText edtAddressname,
      @NonNull EditText edtPinAdd, @NonNull RelativeLayout top) {
    this.rootView = rootView;
    this.add = add;
    this.back = back;
    this.edtAddressfull = edtAddressfull;
    this.edtAddresslandmark = edtAddresslandmark;
    this.edtAddressname = edtAddressname;
    this.edtPinAdd = edtPinAdd;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching and is added by hand when asked. inflate
    // with attach set to true would return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAddressBinding bind(@NonNull View rootView) {
    int id;
    // In this labelled block each lookup first stores its id, so a break leaves id naming the view
    // that was not found. Views are checked in the order written, and only the first missing one
    // is reported.
    missingId: {
      id = R.id.add;
      // findChildViewById searches below rootView, not rootView itself.
      MaterialButton add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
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

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityAddAddressBinding((RelativeLayout) rootView, add, back, edtAddressfull,
          edtAddresslandmark, edtAddressname, edtPinAdd, top);
    }
    // getResourceName turns the int id into its package:type/name form for the message, for
    // example com.calvato.evvaniya:id/edt_pin_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
