/*
 * Binds the back icon, two photo views and six text fields of the activity_detail_kehadiran
 * layout. Callers use inflate, or call bind on an existing view; both paths end in bind, which
 * resolves every required child by id in a fixed order. The binding is created only after all nine
 * lookups succeed. If any view is absent, bind throws NullPointerException naming that view, so a
 * binding, once made, never holds null fields. getRoot returns the top-level LinearLayout.
 */
package com.synolix.hadirbjw.databinding;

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

import com.synolix.hadirbjw.R;

public final class ActivityDetailKehadiranBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCheckInPhoto;

  @NonNull
  public final ImageView ivCheckOutPhoto;

  @NonNull
  public final TextView tvCheckInLocation;

  @NonNull
  public final TextView tvCheckInTime;

  @NonNull
  public final TextView tvCheckOutLocation;

  @NonNull
  public final TextView tvCheckOutTime;

  @NonNull
  public final TextView tvDetailDate;

  @NonNull
  public final TextView tvDetailStatus;

  /**
   * Private: instances come only from bind, after every lookup has succeeded.
   */
  private ActivityDetailKehadiranBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivCheckInPhoto, @NonNull ImageView ivCheckOutPhoto, @NonNull TextView tvCheckInLocation, @NonNull TextView tvCheckInTime, @NonNull TextView tvCheckOutLocation, @NonNull TextView tvCheckOutTime, @NonNull TextView tvDetailDate, @NonNull TextView tvDetailStatus) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCheckInPhoto = ivCheckInPhoto;
    this.ivCheckOutPhoto = ivCheckOutPhoto;
    this.tvCheckInLocation = tvCheckInLocation;
    this.tvCheckInTime = tvCheckInTime;
    this.tvCheckOutLocation = tvCheckOutLocation;
    this.tvCheckOutTime = tvCheckOutTime;
    this.tvDetailDate = tvDetailDate;
    this.tvDetailStatus = tvDetailStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailKehadiranBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater creates no layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailKehadiranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so inflate returns the layout's root instead
    // of the parent. The root is attached by hand below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_detail_kehadiran, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailKehadiranBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from ivBack first to tvDetailStatus last. The labeled block is left at the first
    // null with id still set to that view, so a layout lacking tvCheckOutTime reports that id and
    // checks nothing after it.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCheckInPhoto;
      ImageView ivCheckInPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckInPhoto == null) {
        break missingId;
      }

      id = R.id.ivCheckOutPhoto;
      ImageView ivCheckOutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckOutPhoto == null) {
        break missingId;
      }

      id = R.id.tvCheckInLocation;
      TextView tvCheckInLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInLocation == null) {
        break missingId;
      }

      id = R.id.tvCheckInTime;
      TextView tvCheckInTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInTime == null) {
        break missingId;
      }

      id = R.id.tvCheckOutLocation;
      TextView tvCheckOutLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOutLocation == null) {
        break missingId;
      }

      id = R.id.tvCheckOutTime;
      TextView tvCheckOutTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOutTime == null) {
        break missingId;
      }

      id = R.id.tvDetailDate;
      TextView tvDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailDate == null) {
        break missingId;
      }

      id = R.id.tvDetailStatus;
      TextView tvDetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailStatus == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout's root view is not a LinearLayout.
      return new ActivityDetailKehadiranBinding((LinearLayout) rootView, ivBack, ivCheckInPhoto, ivCheckOutPhoto, tvCheckInLocation, tvCheckInTime, tvCheckOutLocation, tvCheckOutTime, tvDetailDate, tvDetailStatus);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
