/*
 * Gives typed access to five views of the activity_itemfull layout: the back, clear and empty
 * texts, the data_layout LinearLayout and recyclerView4. inflate() builds the layout detached and
 * passes it to bind(), which looks the views up below the root in a fixed order. The private
 * constructor is reached only once all five are found, so no public field is ever null.
 */
package com.syrafen.kangbaitest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrafen.kangbaitest.R;

/**
 * Binding for R.layout.activity_itemfull; bind() either returns a binding with every view set or throws.
 */
public final class ActivityItemfullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView clear;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView recyclerView4;

  private ActivityItemfullBinding(@NonNull ConstraintLayout rootView, @NonNull TextView back, @NonNull TextView clear, @NonNull LinearLayout dataLayout, @NonNull TextView empty, @NonNull RecyclerView recyclerView4) {
    this.rootView = rootView;
    this.back = back;
    this.clear = clear;
    this.dataLayout = dataLayout;
    this.empty = empty;
    this.recyclerView4 = recyclerView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemfullBinding inflate(@NonNull LayoutInflater inflater) {
    // The result's root has no parent; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemfullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_itemfull, parent, false);
    // parent must be non-null when this is true; attaching here rather than in inflate keeps root
    // as the layout's own view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemfullBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds the view that stopped the lookup; later views are not searched, so only
    // the first missing one is reported.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.clear;
      TextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.data_layout;
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.recyclerView4;
      RecyclerView recyclerView4 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView4 == null) {
        break missingId;
      }

      return new ActivityItemfullBinding((ConstraintLayout) rootView, back, clear, dataLayout, empty, recyclerView4);
    }
    // getResourceName turns the numeric id into a name of the form package:id/clear for the
    // exception's message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
