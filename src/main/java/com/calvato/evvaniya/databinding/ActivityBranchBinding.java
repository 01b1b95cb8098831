/*
 * Gives typed access to the branch screen: the search field, the list, the empty text and the top
 * bar. inflate creates the tree and bind collects the four children by id, while the private
 * constructor only stores them. If any child is missing, bind throws before an object exists, so a
 * caller never gets a partly filled binding.
 */
package com.calvato.evvaniya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvato.evvaniya.R;

/**
 * Views of activity_branch: the search field, the branch list and its empty state.
 */
public final class ActivityBranchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView branchRecycler;

  @NonNull
  public final TextView empty;

  @NonNull
  public final EditText search;

  @NonNull
  public final RelativeLayout top;

  /**
   * Stores the lookups unchanged; no view is created or modified here.
   */
  private ActivityBranchBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView branchRecycler, @NonNull TextView empty, @NonNull EditText search,
      @NonNull RelativeLayout top) {
    this.rootView = rootView;
    this.branchRecycler = branchRecycler;
    this.empty = empty;
    this.search = search;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBranchBinding inflate(@NonNull LayoutInflater inflater) {
    // This single-argument form passes no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_branch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBranchBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so the error after the block names the first absent view.
    // The order is branch_recycler, empty, search, top.
    missingId: {
      id = R.id.branch_recycler;
      RecyclerView branchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (branchRecycler == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view.
      return new ActivityBranchBinding((RelativeLayout) rootView, branchRecycler, empty, search,
          top);
    }
    // Resolves the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
