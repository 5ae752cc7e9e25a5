/*
 * Binds the item_view layout, whose root is a LinearLayout, to four child views: the TextViews
 * number, result and time and the ImageView reason. inflate builds the view tree and passes its
 * root to bind; bind may also be called on a root obtained elsewhere. bind checks the ids in the
 * order number, reason, result, time and returns a binding only when all four resolve; otherwise
 * it throws, naming the first missing one.
 */
package com.syrafen.kangbaitest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrafen.kangbaitest.R;

public final class ItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView number;

  @NonNull
  public final ImageView reason;

  @NonNull
  public final TextView result;

  @NonNull
  public final TextView time;

  private ItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView number,
      @NonNull ImageView reason, @NonNull TextView result, @NonNull TextView time) {
    this.rootView = rootView;
    this.number = number;
    this.reason = reason;
    this.result = result;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row unattached and without a parent to resolve its root layout attributes
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument is always false, so the returned root is the item's own view, not parent;
    // attaching, when asked, happens through addView, which fails if parent is null.
    View root = inflater.inflate(R.layout.item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    missingId: {
      // If number is missing, the block exits at once and reason, result and time are never looked
      // up.
      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.reason;
      ImageView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // rootView has to be a LinearLayout, or the cast throws ClassCastException.
      return new ItemViewBinding((LinearLayout) rootView, number, reason, result, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
