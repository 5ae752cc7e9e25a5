/*
 * Binds the layout_config layout: a ConstraintLayout root with seven TextViews (cancel, confirm
 * and five title views) and four LinearLayouts with ids ll_category, ll_door, ll_product and
 * ll_type. Both inflate overloads end in bind, which resolves all eleven ids in a fixed order and
 * constructs the binding only if every one is present, so every field of a returned instance is
 * non-null. The binding holds no state beyond these references and does not itself change the
 * views.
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

public final class LayoutConfigBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView configCategoryTitle;

  @NonNull
  public final TextView configDoorTitle;

  @NonNull
  public final TextView configProductTitle;

  @NonNull
  public final TextView configTitle;

  @NonNull
  public final TextView configTypeTitle;

  @NonNull
  public final TextView confirm;

  /**
   * bind only confirms that this container and the three that follow exist; it says nothing about
   * their children.
   */
  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final LinearLayout llDoor;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final LinearLayout llType;

  /**
   * Private: the only caller is bind, after each lookup has returned a non-null view.
   */
  private LayoutConfigBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView configCategoryTitle, @NonNull TextView configDoorTitle,
      @NonNull TextView configProductTitle, @NonNull TextView configTitle,
      @NonNull TextView configTypeTitle, @NonNull TextView confirm, @NonNull LinearLayout llCategory,
      @NonNull LinearLayout llDoor, @NonNull LinearLayout llProduct, @NonNull LinearLayout llType) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.configCategoryTitle = configCategoryTitle;
    this.configDoorTitle = configDoorTitle;
    this.configProductTitle = configProductTitle;
    this.configTitle = configTitle;
    this.configTypeTitle = configTypeTitle;
    this.confirm = confirm;
    this.llCategory = llCategory;
    this.llDoor = llDoor;
    this.llProduct = llProduct;
    this.llType = llType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, as the three-argument overload with null and
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root even when parent is given,
    // and parent only supplies layout params; attaching is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConfigBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    missingId: {
      // Ids are checked in declaration order: with both confirm and ll_type missing, the break
      // happens at confirm, the seventh lookup, id stays R.id.confirm, and ll_type is never looked
      // up.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.config_category_title;
      TextView configCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (configCategoryTitle == null) {
        break missingId;
      }

      id = R.id.config_door_title;
      TextView configDoorTitle = ViewBindings.findChildViewById(rootView, id);
      if (configDoorTitle == null) {
        break missingId;
      }

      id = R.id.config_product_title;
      TextView configProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (configProductTitle == null) {
        break missingId;
      }

      id = R.id.config_title;
      TextView configTitle = ViewBindings.findChildViewById(rootView, id);
      if (configTitle == null) {
        break missingId;
      }

      id = R.id.config_type_title;
      TextView configTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (configTypeTitle == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.ll_category;
      LinearLayout llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.ll_door;
      LinearLayout llDoor = ViewBindings.findChildViewById(rootView, id);
      if (llDoor == null) {
        break missingId;
      }

      id = R.id.ll_product;
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutConfigBinding((ConstraintLayout) rootView, cancel, configCategoryTitle,
          configDoorTitle, configProductTitle, configTitle, configTypeTitle, confirm, llCategory,
          llDoor, llProduct, llType);
    }
    // getResourceName gives the id in its package:type/entry form, so the message names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
