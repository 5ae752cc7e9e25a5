/*
 * Gives typed access to the two buttons of the activity_choose layout. Both inflate overloads
 * build the layout and pass it to bind(), which finds each button by id below the root and only
 * then builds the binding.
 */
package com.syrafen.kangbaitest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrafen.kangbaitest.R;

/**
 * Binding for R.layout.activity_choose; bind() either returns a binding with every view set or throws.
 */
public final class ActivityChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  private ActivityChooseBinding(@NonNull ConstraintLayout rootView, @NonNull Button button3, @NonNull Button button4) {
    this.rootView = rootView;
    this.button3 = button3;
    this.button4 = button4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than parent; that
    // root is what bind() needs, and it is attached by hand below.
    View root = inflater.inflate(R.layout.activity_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first button not found,
    // e.g. button_4 when only button_3 exists.
    missingId: {
      id = R.id.button_3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button_4;
      Button button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      // The root is cast, so a layout whose root isn't a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityChooseBinding((ConstraintLayout) rootView, button3, button4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
