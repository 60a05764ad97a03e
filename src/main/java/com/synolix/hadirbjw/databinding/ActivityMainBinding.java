/*
 * Holds typed references to eleven views found by ID inside one inflated layout, plus the layout
 * root itself under two names. Callers either use an inflate overload, which inflates the layout
 * and passes its root to bind, or call bind on a tree they already have. bind looks up each
 * required ID in a fixed order and stops at the first one that is absent, throwing with that ID's
 * resource name, so a returned instance never holds a null field.
 */
package com.synolix.hadirbjw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.synolix.hadirbjw.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The root, cast to RelativeLayout in bind; it is private and reached through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnActivateAccount;

  @NonNull
  public final MaterialButton btnLoginAccount;

  @NonNull
  public final MaterialButton btnShowFormLogin;

  @NonNull
  public final ImageView imgBgLogin;

  @NonNull
  public final LinearLayout llCardBottom;

  @NonNull
  public final LinearLayout llTextTitle;

  @NonNull
  public final RelativeLayout loadingOverlay;

  @NonNull
  public final LinearLayout loginButtonsContainer;

  @NonNull
  public final ProgressBar pbModern;

  @NonNull
  public final ProgressBar pgLogin;

  /**
   * Refers to the same object as rootView, because bind takes it from the root instead of
   * searching for it.
   */
  @NonNull
  public final RelativeLayout rootLogin;

  @NonNull
  public final TextView tvLoadingMessage;

  /**
   * Private, so bind is the only way to build an instance; the arguments are stored unchecked
   * because bind has already rejected nulls.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnActivateAccount, @NonNull MaterialButton btnLoginAccount,
      @NonNull MaterialButton btnShowFormLogin, @NonNull ImageView imgBgLogin,
      @NonNull LinearLayout llCardBottom, @NonNull LinearLayout llTextTitle,
      @NonNull RelativeLayout loadingOverlay, @NonNull LinearLayout loginButtonsContainer,
      @NonNull ProgressBar pbModern, @NonNull ProgressBar pgLogin, @NonNull RelativeLayout rootLogin,
      @NonNull TextView tvLoadingMessage) {
    this.rootView = rootView;
    this.btnActivateAccount = btnActivateAccount;
    this.btnLoginAccount = btnLoginAccount;
    this.btnShowFormLogin = btnShowFormLogin;
    this.imgBgLogin = imgBgLogin;
    this.llCardBottom = llCardBottom;
    this.llTextTitle = llTextTitle;
    this.loadingOverlay = loadingOverlay;
    this.loginButtonsContainer = loginButtonsContainer;
    this.pbModern = pbModern;
    this.pgLogin = pgLogin;
    this.rootLogin = rootLogin;
    this.tvLoadingMessage = tvLoadingMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters suited to
    // that parent, while the attach decision is left to the flag below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw after it, so reaching the
    // return inside means every lookup succeeded.
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID that was not found.
      // For example, if btnActivateAccount is found and btnLoginAccount is not, the error names
      // btnLoginAccount and no later ID is checked.
      id = R.id.btnActivateAccount;
      // The result is typed by the variable it is assigned to, so a view with this ID that is not
      // a MaterialButton fails here with ClassCastException rather than with the missing-ID error.
      MaterialButton btnActivateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnActivateAccount == null) {
        break missingId;
      }

      id = R.id.btnLoginAccount;
      MaterialButton btnLoginAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginAccount == null) {
        break missingId;
      }

      id = R.id.btnShowFormLogin;
      MaterialButton btnShowFormLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnShowFormLogin == null) {
        break missingId;
      }

      id = R.id.imgBgLogin;
      ImageView imgBgLogin = ViewBindings.findChildViewById(rootView, id);
      if (imgBgLogin == null) {
        break missingId;
      }

      id = R.id.llCardBottom;
      LinearLayout llCardBottom = ViewBindings.findChildViewById(rootView, id);
      if (llCardBottom == null) {
        break missingId;
      }

      id = R.id.llTextTitle;
      LinearLayout llTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTextTitle == null) {
        break missingId;
      }

      id = R.id.loadingOverlay;
      RelativeLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.loginButtonsContainer;
      LinearLayout loginButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonsContainer == null) {
        break missingId;
      }

      id = R.id.pbModern;
      ProgressBar pbModern = ViewBindings.findChildViewById(rootView, id);
      if (pbModern == null) {
        break missingId;
      }

      id = R.id.pgLogin;
      ProgressBar pgLogin = ViewBindings.findChildViewById(rootView, id);
      if (pgLogin == null) {
        break missingId;
      }

      // rootLogin is not looked up. It is the root cast to RelativeLayout, so a root of any other
      // type throws ClassCastException here, after the ten lookups above have passed.
      RelativeLayout rootLogin = (RelativeLayout) rootView;

      id = R.id.tvLoadingMessage;
      TextView tvLoadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingMessage == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, btnActivateAccount, btnLoginAccount,
          btnShowFormLogin, imgBgLogin, llCardBottom, llTextTitle, loadingOverlay,
          loginButtonsContainer, pbModern, pgLogin, rootLogin, tvLoadingMessage);
    }
    // The numeric ID is turned into its full resource name so that the message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
