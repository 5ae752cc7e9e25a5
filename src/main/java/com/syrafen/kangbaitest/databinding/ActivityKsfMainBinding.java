/*
 * Gives typed access to sixteen views of the activity_ksf_main layout: texts, two images, a
 * FrameLayout, a RecyclerView and a SwitchButton. inflate() builds the layout without letting the
 * inflater attach it, optionally adds it to the parent, and hands it to bind(). bind() looks each
 * view up below the root in declaration order and stops at the first one missing, naming it in a
 * NullPointerException. Only when all sixteen are found does it cast the root to ConstraintLayout
 * and build the binding, so every public field is non-null.
 */
package com.syrafen.kangbaitest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.syrafen.kangbaitest.widget.SwitchButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrafen.kangbaitest.R;

/**
 * Binding for R.layout.activity_ksf_main; bind() either returns a binding with every view set or throws.
 */
public final class ActivityKsfMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cameraProducttype;

  @NonNull
  public final TextView config;

  @NonNull
  public final TextView failed;

  @NonNull
  public final TextView fullScreen;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView isConnect;

  @NonNull
  public final TextView itemNumber;

  @NonNull
  public final FrameLayout linkState;

  @NonNull
  public final TextView middleText;

  @NonNull
  public final TextView pass;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Unlike the other fields, this is the project's own SwitchButton view, which flips its checked
   * state on each tap and tells its listener.
   */
  @NonNull
  public final SwitchButton sbAutocheck;

  @NonNull
  public final TextView selectMore;

  @NonNull
  public final TextView start;

  @NonNull
  public final ImageView topImg;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private: bind() is the only caller, with all sixteen views already checked non-null.
   */
  private ActivityKsfMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cameraProducttype, @NonNull TextView config, @NonNull TextView failed, @NonNull TextView fullScreen, @NonNull ImageView imageView, @NonNull TextView isConnect, @NonNull TextView itemNumber, @NonNull FrameLayout linkState, @NonNull TextView middleText, @NonNull TextView pass, @NonNull RecyclerView recyclerView, @NonNull SwitchButton sbAutocheck, @NonNull TextView selectMore, @NonNull TextView start, @NonNull ImageView topImg, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.cameraProducttype = cameraProducttype;
    this.config = config;
    this.failed = failed;
    this.fullScreen = fullScreen;
    this.imageView = imageView;
    this.isConnect = isConnect;
    this.itemNumber = itemNumber;
    this.linkState = linkState;
    this.middleText = middleText;
    this.pass = pass;
    this.recyclerView = recyclerView;
    this.sbAutocheck = sbAutocheck;
    this.selectMore = selectMore;
    this.start = start;
    this.topImg = topImg;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind() was given, now typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityKsfMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a binding whose root has no parent yet; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKsfMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, not parent, and that root is
    // what the binding wraps.
    View root = inflater.inflate(R.layout.activity_ksf_main, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKsfMainBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup; a break keeps the id that failed, so if only
    // tv_version is missing, the message names tv_version.
    missingId: {
      id = R.id.camera_producttype;
      TextView cameraProducttype = ViewBindings.findChildViewById(rootView, id);
      if (cameraProducttype == null) {
        break missingId;
      }

      id = R.id.config;
      TextView config = ViewBindings.findChildViewById(rootView, id);
      if (config == null) {
        break missingId;
      }

      id = R.id.failed;
      TextView failed = ViewBindings.findChildViewById(rootView, id);
      if (failed == null) {
        break missingId;
      }

      id = R.id.full_screen;
      TextView fullScreen = ViewBindings.findChildViewById(rootView, id);
      if (fullScreen == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.isConnect;
      TextView isConnect = ViewBindings.findChildViewById(rootView, id);
      if (isConnect == null) {
        break missingId;
      }

      id = R.id.item_number;
      TextView itemNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemNumber == null) {
        break missingId;
      }

      id = R.id.link_state;
      FrameLayout linkState = ViewBindings.findChildViewById(rootView, id);
      if (linkState == null) {
        break missingId;
      }

      id = R.id.middle_text;
      TextView middleText = ViewBindings.findChildViewById(rootView, id);
      if (middleText == null) {
        break missingId;
      }

      id = R.id.pass;
      TextView pass = ViewBindings.findChildViewById(rootView, id);
      if (pass == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sb_autocheck;
      // findChildViewById is generic, so a view of another class under sb_autocheck fails this
      // assignment with ClassCastException instead of taking the missing-view path.
      SwitchButton sbAutocheck = ViewBindings.findChildViewById(rootView, id);
      if (sbAutocheck == null) {
        break missingId;
      }

      id = R.id.select_more;
      TextView selectMore = ViewBindings.findChildViewById(rootView, id);
      if (selectMore == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.top_img;
      ImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast means the layout's root must be a ConstraintLayout.
      return new ActivityKsfMainBinding((ConstraintLayout) rootView, cameraProducttype, config, failed, fullScreen, imageView, isConnect, itemNumber, linkState, middleText, pass, recyclerView, sbAutocheck, selectMore, start, topImg, tvVersion);
    }
    // Only a missing view reaches here; getResourceName turns its numeric id into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
