/*
 * Binds the bottom_sheet_register layout to typed fields: a LinearLayout root holding two buttons,
 * four text inputs, a progress bar and a TextView. inflate always routes through bind, which looks
 * up the eight child views in a fixed order. bind throws naming the first one absent, and
 * otherwise builds the binding. llBottomSheet is not looked up but is the root itself, so it and
 * getRoot return the same view.
 */
package com.synolix.hadirbjw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.synolix.hadirbjw.R;

public final class BottomSheetRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialButton btnRegister;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etKonfirmasiPassword;

  @NonNull
  public final TextInputEditText etNip;

  @NonNull
  public final TextInputEditText etPassword;

  /**
   * Same view as rootView; bind takes it from the root because findChildViewById skips the view it
   * starts from.
   */
  @NonNull
  public final LinearLayout llBottomSheet;

  @NonNull
  public final ProgressBar pgRegister;

  @NonNull
  public final TextView tvRegisterInfo;

  /**
   * Private, so every instance comes from bind with all ten arguments non-null.
   */
  private BottomSheetRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnLogin, @NonNull MaterialButton btnRegister,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etKonfirmasiPassword,
      @NonNull TextInputEditText etNip, @NonNull TextInputEditText etPassword,
      @NonNull LinearLayout llBottomSheet, @NonNull ProgressBar pgRegister,
      @NonNull TextView tvRegisterInfo) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.etEmail = etEmail;
    this.etKonfirmasiPassword = etKonfirmasiPassword;
    this.etNip = etNip;
    this.etPassword = etPassword;
    this.llBottomSheet = llBottomSheet;
    this.pgRegister = pgRegister;
    this.tvRegisterInfo = tvRegisterInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the new tree unattached and without parent layout params; the caller adds getRoot to a
   * container.
   */
  @NonNull
  public static BottomSheetRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false whatever the flag. When attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.bottom_sheet_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so if both etNip and pgRegister are missing the error names
      // etNip, the first one checked.
      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      MaterialButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etKonfirmasiPassword;
      TextInputEditText etKonfirmasiPassword = ViewBindings.findChildViewById(rootView, id);
      if (etKonfirmasiPassword == null) {
        break missingId;
      }

      id = R.id.etNip;
      TextInputEditText etNip = ViewBindings.findChildViewById(rootView, id);
      if (etNip == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // The cast runs before the pgRegister and tvRegisterInfo checks. A root that is not a
      // LinearLayout therefore fails here with ClassCastException even if those views are also
      // missing.
      LinearLayout llBottomSheet = (LinearLayout) rootView;

      id = R.id.pgRegister;
      ProgressBar pgRegister = ViewBindings.findChildViewById(rootView, id);
      if (pgRegister == null) {
        break missingId;
      }

      id = R.id.tvRegisterInfo;
      TextView tvRegisterInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterInfo == null) {
        break missingId;
      }

      return new BottomSheetRegisterBinding((LinearLayout) rootView, btnLogin, btnRegister, etEmail,
          etKonfirmasiPassword, etNip, etPassword, llBottomSheet, pgRegister, tvRegisterInfo);
    }
    // Reached only through a break; getResourceName converts id to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
