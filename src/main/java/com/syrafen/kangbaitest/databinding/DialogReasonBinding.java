/*
 * Holds typed references to the views of the dialog_reason layout: a ConstraintLayout root, one
 * background View and eight TextViews. Callers either inflate the layout through one of the
 * inflate overloads, which both end in bind, or pass an existing root straight to bind. bind
 * resolves every child id in a fixed order and builds an instance only once all nine are found, so
 * every public field of a returned binding is non-null.
 */
package com.syrafen.kangbaitest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrafen.kangbaitest.R;

public final class DialogReasonBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgReason;

  @NonNull
  public final TextView error1;

  @NonNull
  public final TextView error2;

  @NonNull
  public final TextView error3;

  @NonNull
  public final TextView error4;

  @NonNull
  public final TextView timeHint;

  @NonNull
  public final TextView timeValue;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv1;

  /**
   * Private, so instances come only from bind, after each child lookup has returned a view.
   */
  private DialogReasonBinding(@NonNull ConstraintLayout rootView, @NonNull View bgReason,
      @NonNull TextView error1, @NonNull TextView error2, @NonNull TextView error3,
      @NonNull TextView error4, @NonNull TextView timeHint, @NonNull TextView timeValue,
      @NonNull TextView title, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.bgReason = bgReason;
    this.error1 = error1;
    this.error2 = error2;
    this.error3 = error3;
    this.error4 = error4;
    this.timeHint = timeHint;
    this.timeValue = timeValue;
    this.title = title;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the view is left unattached, and the root element's layout_ attributes
    // have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root
    // rather than parent; attaching is done by addView next.
    View root = inflater.inflate(R.layout.dialog_reason, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReasonBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    missingId: {
      // Lookups stop at the first null, so later ids are not checked: if error1 and error3 are
      // both absent, id is left at R.id.error1 and only that name appears in the message.
      id = R.id.bg_reason;
      View bgReason = ViewBindings.findChildViewById(rootView, id);
      if (bgReason == null) {
        break missingId;
      }

      id = R.id.error1;
      TextView error1 = ViewBindings.findChildViewById(rootView, id);
      if (error1 == null) {
        break missingId;
      }

      id = R.id.error2;
      TextView error2 = ViewBindings.findChildViewById(rootView, id);
      if (error2 == null) {
        break missingId;
      }

      id = R.id.error3;
      TextView error3 = ViewBindings.findChildViewById(rootView, id);
      if (error3 == null) {
        break missingId;
      }

      id = R.id.error4;
      TextView error4 = ViewBindings.findChildViewById(rootView, id);
      if (error4 == null) {
        break missingId;
      }

      id = R.id.time_hint;
      TextView timeHint = ViewBindings.findChildViewById(rootView, id);
      if (timeHint == null) {
        break missingId;
      }

      id = R.id.time_value;
      TextView timeValue = ViewBindings.findChildViewById(rootView, id);
      if (timeValue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other View type fails this cast with a
      // ClassCastException.
      return new DialogReasonBinding((ConstraintLayout) rootView, bgReason, error1, error2, error3,
          error4, timeHint, timeValue, title, tv1);
    }
    // Turns the numeric id into its full resource name for the message, of the form
    // package:id/time_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
