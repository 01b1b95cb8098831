/*
 * Binds the fragment_terms layout behind a RelativeLayout root. bind finds two included layouts
 * and wraps each in its own binding, finds one text view, and stores all three in final fields.
 * inflate builds the tree, optionally attaches it to a parent, and hands it to bind, which throws
 * and names the first missing id.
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

public final class FragmentTermsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding of an included layout, not a view, so its inner views are reached through
   * this object.
   */
  @NonNull
  public final EmptyViewBinding emptyview;

  @NonNull
  public final TopHeader1Binding header;

  @NonNull
  public final TextView terms;

  private FragmentTermsBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyViewBinding emptyview, @NonNull TopHeader1Binding header,
      @NonNull TextView terms) {
    this.rootView = rootView;
    this.emptyview = emptyview;
    this.header = header;
    this.terms = terms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout parameters here. When attachToParent is true,
    // parent must be non-null, or the addView below throws.
    View root = inflater.inflate(R.layout.fragment_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search so that after a break it names the missing view. The checks run
    // emptyview first, then header, then terms.
    missingId: {
      id = R.id.emptyview;
      View emptyview = ViewBindings.findChildViewById(rootView, id);
      if (emptyview == null) {
        break missingId;
      }
      // The included layout's binding is built as soon as its root is found, before the remaining
      // ids are checked.
      EmptyViewBinding binding_emptyview = EmptyViewBinding.bind(emptyview);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      TopHeader1Binding binding_header = TopHeader1Binding.bind(header);

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      // The cast assumes fragment_terms has a RelativeLayout at the top; all three arguments are
      // non-null at this point.
      return new FragmentTermsBinding((RelativeLayout) rootView, binding_emptyview, binding_header,
          terms);
    }
    // Turns the leftover id into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
