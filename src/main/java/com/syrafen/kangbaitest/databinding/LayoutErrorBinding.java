/*
 * Binds the layout_error layout: a ConstraintLayout root with the TextViews cancel, errorTitle and
 * submit and the LinearLayout llError. Callers inflate through either overload or pass an existing
 * root to bind, which looks up the four ids in the order cancel, error_title, ll_error, submit and
 * returns a binding only when each is found. On the first missing id it throws a
 * NullPointerException naming that resource, so no partly filled binding is ever returned.
 */
package com.syrafen.kangbaitest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrafen.kangbaitest.R;

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final TextView submit;

  /**
   * Private; bind is the only path to an instance.
   */
  private LayoutErrorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView errorTitle, @NonNull LinearLayout llError, @NonNull TextView submit) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.errorTitle = errorTitle;
    this.llError = llError;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's root, not parent; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    missingId: {
      // If cancel is absent, the block exits at once with id still R.id.cancel, so none of the
      // other three ids is looked up.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new LayoutErrorBinding((ConstraintLayout) rootView, cancel, errorTitle, llError,
          submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
