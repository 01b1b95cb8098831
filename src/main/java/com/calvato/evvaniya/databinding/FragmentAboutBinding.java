/*
 * Wraps an inflated fragment_about layout and exposes its views as typed fields. Both inflate
 * overloads end in bind, which looks the children up in a fixed order (emptyview, header, about)
 * and wraps the two included layouts in their own bindings before building the instance. The first
 * id not found is turned into its resource name and thrown as a NullPointerException, so a caller
 * never receives a binding with a null field.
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

/**
 * Binds the fragment_about layout, whose root is a RelativeLayout. All three child ids
 * are required.
 */
public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyViewBinding emptyview;

  @NonNull
  public final TopHeader1Binding header;

  @NonNull
  public final TextView about;

  private FragmentAboutBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyViewBinding emptyview, @NonNull TopHeader1Binding header,
      @NonNull TextView about) {
    this.rootView = rootView;
    this.emptyview = emptyview;
    this.header = header;
    this.about = about;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view separately below; with attachToParent true,
    // parent has to be non-null.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id being
    // searched, so the code after the block can name it in the exception.
    missingId: {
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

      id = R.id.about;
      TextView about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      // The root has to be a RelativeLayout, or this cast throws a ClassCastException.
      return new FragmentAboutBinding((RelativeLayout) rootView, binding_emptyview,
          binding_header, about);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
