/*
 * Gives typed access to the back-to-home button and the back icon of the activity_absen_success
 * layout. The inflate overloads build the layout and pass it to bind, which finds each required
 * child by id and builds the binding only when all of them are found; otherwise it throws
 * NullPointerException. getRoot returns the top-level LinearLayout.
 */
package com.synolix.hadirbjw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.synolix.hadirbjw.R;

public final class ActivityAbsenSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnBackToHome;

  @NonNull
  public final ImageView ivBack;

  private ActivityAbsenSuccessBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnBackToHome, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.btnBackToHome = btnBackToHome;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbsenSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbsenSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself, so the returned root is always the layout's own view,
    // while parent, when given, still supplies layout params. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_absen_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbsenSuccessBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so the exception names the first view that was not found.
    missingId: {
      id = R.id.btnBackToHome;
      MaterialButton btnBackToHome = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToHome == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      return new ActivityAbsenSuccessBinding((LinearLayout) rootView, btnBackToHome, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
