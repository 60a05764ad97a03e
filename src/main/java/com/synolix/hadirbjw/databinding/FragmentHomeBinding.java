/*
 * Gives typed access to the twenty-two required views of the fragment_home layout through public
 * final fields, with the root kept private behind getRoot. Control always ends in bind: either
 * inflate overload first inflates fragment_home and then passes the root on. bind searches for
 * each child ID under the root in a fixed order, from btnChangeShift to tvUserName. Only when all
 * of them exist does it call the private constructor. A single absent ID aborts the whole binding
 * with a NullPointerException rather than returning a partly filled object, so every field of a
 * built instance is non-null.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.synolix.hadirbjw.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnChangeShift;

  @NonNull
  public final CardView cvMainCard;

  @NonNull
  public final CardView cvPresensiButton;

  @NonNull
  public final CardView cvProfile;

  @NonNull
  public final RelativeLayout headerSection;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivProfilePhoto;

  @NonNull
  public final LinearLayout llDateTimeSection;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final RelativeLayout loadingOverlay;

  @NonNull
  public final ProgressBar pgCurrentAddress;

  @NonNull
  public final ProgressBar pgCurrentShift;

  @NonNull
  public final ProgressBar pgTodaySummary;

  @NonNull
  public final TextView tvCurrentDate;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvJamKeluar;

  @NonNull
  public final TextView tvJamMasuk;

  @NonNull
  public final TextView tvLoadingMessage;

  @NonNull
  public final TextView tvLocationAddress;

  @NonNull
  public final TextView tvShiftName;

  @NonNull
  public final TextView tvUserNIP;

  @NonNull
  public final TextView tvUserName;

  /**
   * The argument order must match the call in bind exactly. Many parameters share a type, for
   * example the seven TextViews after tvCurrentTime, so a transposed argument would still compile
   * but would leave fields pointing at the wrong views.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnChangeShift, @NonNull CardView cvMainCard,
      @NonNull CardView cvPresensiButton, @NonNull CardView cvProfile,
      @NonNull RelativeLayout headerSection, @NonNull ImageView ivNotification,
      @NonNull ImageView ivProfilePhoto, @NonNull LinearLayout llDateTimeSection,
      @NonNull LinearLayout llUserInfo, @NonNull RelativeLayout loadingOverlay,
      @NonNull ProgressBar pgCurrentAddress, @NonNull ProgressBar pgCurrentShift,
      @NonNull ProgressBar pgTodaySummary, @NonNull TextView tvCurrentDate,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvJamKeluar, @NonNull TextView tvJamMasuk,
      @NonNull TextView tvLoadingMessage, @NonNull TextView tvLocationAddress,
      @NonNull TextView tvShiftName, @NonNull TextView tvUserNIP, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnChangeShift = btnChangeShift;
    this.cvMainCard = cvMainCard;
    this.cvPresensiButton = cvPresensiButton;
    this.cvProfile = cvProfile;
    this.headerSection = headerSection;
    this.ivNotification = ivNotification;
    this.ivProfilePhoto = ivProfilePhoto;
    this.llDateTimeSection = llDateTimeSection;
    this.llUserInfo = llUserInfo;
    this.loadingOverlay = loadingOverlay;
    this.pgCurrentAddress = pgCurrentAddress;
    this.pgCurrentShift = pgCurrentShift;
    this.pgTodaySummary = pgTodaySummary;
    this.tvCurrentDate = tvCurrentDate;
    this.tvCurrentTime = tvCurrentTime;
    this.tvJamKeluar = tvJamKeluar;
    this.tvJamMasuk = tvJamMasuk;
    this.tvLoadingMessage = tvLoadingMessage;
    this.tvLocationAddress = tvLocationAddress;
    this.tvShiftName = tvShiftName;
    this.tvUserNIP = tvUserNIP;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root has no container-derived layout params; the
    // caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params, and attaching is deferred. This
    // keeps the returned root the layout's own RelativeLayout rather than the parent, which bind
    // needs for its cast.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching is done manually after inflation, so a true attachToParent with a null parent
    // fails inside addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump to the error path with id still holding the ID
    // being searched. For example, if tvJamMasuk were removed from the layout, the first sixteen
    // lookups succeed, id holds R.id.tvJamMasuk at the break, and the five views after it are
    // never searched.
    missingId: {
      // findChildViewById searches the views beneath rootView and never matches rootView itself,
      // so a required ID must belong to a descendant, not to the root element.
      id = R.id.btnChangeShift;
      MaterialButton btnChangeShift = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeShift == null) {
        break missingId;
      }

      id = R.id.cvMainCard;
      CardView cvMainCard = ViewBindings.findChildViewById(rootView, id);
      if (cvMainCard == null) {
        break missingId;
      }

      id = R.id.cvPresensiButton;
      CardView cvPresensiButton = ViewBindings.findChildViewById(rootView, id);
      if (cvPresensiButton == null) {
        break missingId;
      }

      id = R.id.cvProfile;
      CardView cvProfile = ViewBindings.findChildViewById(rootView, id);
      if (cvProfile == null) {
        break missingId;
      }

      id = R.id.headerSection;
      RelativeLayout headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }

      id = R.id.ivNotification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.ivProfilePhoto;
      ImageView ivProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePhoto == null) {
        break missingId;
      }

      id = R.id.llDateTimeSection;
      LinearLayout llDateTimeSection = ViewBindings.findChildViewById(rootView, id);
      if (llDateTimeSection == null) {
        break missingId;
      }

      id = R.id.llUserInfo;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.loadingOverlay;
      RelativeLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.pgCurrentAddress;
      ProgressBar pgCurrentAddress = ViewBindings.findChildViewById(rootView, id);
      if (pgCurrentAddress == null) {
        break missingId;
      }

      id = R.id.pgCurrentShift;
      ProgressBar pgCurrentShift = ViewBindings.findChildViewById(rootView, id);
      if (pgCurrentShift == null) {
        break missingId;
      }

      id = R.id.pgTodaySummary;
      ProgressBar pgTodaySummary = ViewBindings.findChildViewById(rootView, id);
      if (pgTodaySummary == null) {
        break missingId;
      }

      id = R.id.tvCurrentDate;
      TextView tvCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDate == null) {
        break missingId;
      }

      id = R.id.tvCurrentTime;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tvJamKeluar;
      TextView tvJamKeluar = ViewBindings.findChildViewById(rootView, id);
      if (tvJamKeluar == null) {
        break missingId;
      }

      id = R.id.tvJamMasuk;
      TextView tvJamMasuk = ViewBindings.findChildViewById(rootView, id);
      if (tvJamMasuk == null) {
        break missingId;
      }

      id = R.id.tvLoadingMessage;
      TextView tvLoadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingMessage == null) {
        break missingId;
      }

      id = R.id.tvLocationAddress;
      TextView tvLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAddress == null) {
        break missingId;
      }

      id = R.id.tvShiftName;
      TextView tvShiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftName == null) {
        break missingId;
      }

      id = R.id.tvUserNIP;
      TextView tvUserNIP = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNIP == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast rather than looked up because it is the layout element itself; a layout
      // whose root is not a RelativeLayout throws ClassCastException here, even after all
      // twenty-two children were found.
      return new FragmentHomeBinding((RelativeLayout) rootView, btnChangeShift, cvMainCard,
          cvPresensiButton, cvProfile, headerSection, ivNotification, ivProfilePhoto,
          llDateTimeSection, llUserInfo, loadingOverlay, pgCurrentAddress, pgCurrentShift,
          pgTodaySummary, tvCurrentDate, tvCurrentTime, tvJamKeluar, tvJamMasuk, tvLoadingMessage,
          tvLocationAddress, tvShiftName, tvUserNIP, tvUserName);
    }
    // This is reached only through a break, so id is always an ID that was actually searched for.
    // getResourceName turns it into a readable name such as com.synolix.hadirbjw:id/tvJamMasuk,
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used so the failure matches the non-null contract of the fields;
    // callers cannot get back a binding with some views missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
