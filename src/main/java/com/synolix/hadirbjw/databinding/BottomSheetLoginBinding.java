/*
 * Binds the bottom_sheet_login layout, whose root is a LinearLayout, to typed fields for two
 * buttons, two text inputs, a progress bar and the root itself. inflate builds the tree and always
 * ends in bind. bind looks up the buttons, the inputs and the progress bar by id and throws if any
 * is missing; otherwise it returns a binding whose fields are all non-null.
 */
package com.synolix.hadirbjw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.synolix.hadirbjw.R;

public final class BottomSheetLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialButton btnResetPassword;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etPassword;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout llBottomSheet;

  @NonNull
  public final ProgressBar pgLogin;

  private BottomSheetLoginBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnLogin,
      @NonNull MaterialButton btnResetPassword, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etPassword, @NonNull LinearLayout llBottomSheet,
      @NonNull ProgressBar pgLogin) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnResetPassword = btnResetPassword;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.llBottomSheet = llBottomSheet;
    this.pgLogin = pgLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the view is attached below only on request. A null parent
    // with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.bottom_sheet_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnResetPassword;
      MaterialButton btnResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPassword == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // Taken from the root by cast because findChildViewById does not match the root view. The
      // cast comes before the pgLogin lookup, so a root that is not a LinearLayout throws
      // ClassCastException here even when pgLogin is missing.
      LinearLayout llBottomSheet = (LinearLayout) rootView;

      id = R.id.pgLogin;
      ProgressBar pgLogin = ViewBindings.findChildViewById(rootView, id);
      if (pgLogin == null) {
        break missingId;
      }

      return new BottomSheetLoginBinding((LinearLayout) rootView, btnLogin, btnResetPassword,
          etEmail, etPassword, llBottomSheet, pgLogin);
    }
    // Runs only after a break, with id naming the first view not found. For example, a missing
    // etPassword puts its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
