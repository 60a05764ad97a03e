/*
 * Holds the send button, email field, back icon and progress bar of the activity_forgot_password
 * layout. Both inflate overloads lead to bind, which finds each child by id and returns the
 * binding only when all four exist. Otherwise it throws NullPointerException with the absent
 * view's resource name. getRoot returns the top-level LinearLayout.
 */
package com.synolix.hadirbjw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.synolix.hadirbjw.R;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar pgForgetPass;

  /**
   * Only bind calls this, so every field it sets is non-null.
   */
  private ActivityForgotPasswordBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSend, @NonNull TextInputEditText etEmail, @NonNull ImageView ivBack, @NonNull ProgressBar pgForgetPass) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etEmail = etEmail;
    this.ivBack = ivBack;
    this.pgForgetPass = pgForgetPass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout root itself rather than parent. The
    // manual addView below then attaches it and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the error after the block reports the view that
    // failed.
    missingId: {
      id = R.id.btnSend;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pgForgetPass;
      ProgressBar pgForgetPass = ViewBindings.findChildViewById(rootView, id);
      if (pgForgetPass == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityForgotPasswordBinding((LinearLayout) rootView, btnSend, etEmail, ivBack, pgForgetPass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
