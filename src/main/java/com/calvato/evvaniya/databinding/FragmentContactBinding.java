/*
 * Binds the contact screen layout, a RelativeLayout root holding one text view and two included
 * layouts, to typed fields. inflate creates the view and passes it to bind. bind looks up each id
 * in order and wraps both includes in their own bindings. It throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.calvato.evvaniya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvato.evvaniya.R;

public final class FragmentContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contact;

  /**
   * A nested binding wrapping the included empty view; header below is the same kind of holder for
   * its include.
   */
  @NonNull
  public final EmptyViewBinding emptyview;

  @NonNull
  public final TopHeader1Binding header;

  private FragmentContactBinding(@NonNull RelativeLayout rootView, @NonNull TextView contact,
      @NonNull EmptyViewBinding emptyview, @NonNull TopHeader1Binding header) {
    this.rootView = rootView;
    this.contact = contact;
    this.emptyview = emptyview;
    this.header = header;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but attaching happens only on request. A
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each null lookup leaves the block with id still set to that view's id, which the code after
    // the block turns into a resource name.
    missingId: {
      id = R.id.contact;
      TextView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.emptyview;
      View emptyview = ViewBindings.findChildViewById(rootView, id);
      if (emptyview == null) {
        break missingId;
      }
      EmptyViewBinding binding_emptyview = EmptyViewBinding.bind(emptyview);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      TopHeader1Binding binding_header = TopHeader1Binding.bind(header);

      // The cast to RelativeLayout throws ClassCastException if the root is another type, but only
      // once all three children were found.
      return new FragmentContactBinding((RelativeLayout) rootView, contact, binding_emptyview,
          binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
