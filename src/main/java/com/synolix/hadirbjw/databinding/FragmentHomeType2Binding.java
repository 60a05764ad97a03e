/*
 * Gives typed access to the views of the fragment_home_type2 layout: inflate builds the view tree,
 * bind looks up thirty-three child views by id, and the private constructor stores them with the
 * root in final fields. An instance exists only after every lookup in bind has succeeded, so no
 * field of a constructed binding is null. The first id that cannot be found stops bind with a
 * NullPointerException naming that id. getRoot hands back the RelativeLayout at the top of the
 * tree, and all the other fields point at views inside that same tree.
 */
package com.synolix.hadirbjw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
 * Holds no state beyond the view references, which are fixed once bind returns, so one instance
 * stays valid for as long as its view tree is in use.
 */
public final class FragmentHomeType2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view that was passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is assigned once from a successful lookup in bind, so callers may use
   * them without null checks.
   */
  @NonNull
  public final LinearLayout btnClockIn;

  @NonNull
  public final LinearLayout btnClockOut;

  @NonNull
  public final MaterialButton btnSelectShift;

  @NonNull
  public final CardView cvMainCard;

  @NonNull
  public final CardView cvProfile;

  @NonNull
  public final CardView cvRefreshLocation;

  @NonNull
  public final CardView cvRekapAbsensi;

  @NonNull
  public final RelativeLayout headerSection;

  @NonNull
  public final ImageView ivProfilePhoto;

  @NonNull
  public final FrameLayout ivRefresh;

  @NonNull
  public final ImageView ivRefreshLocation;

  @NonNull
  public final LinearLayout llClockButtons;

  @NonNull
  public final LinearLayout llStatistic;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final RelativeLayout loadingOverlay;

  @NonNull
  public final ProgressBar pgCurrentShift;

  @NonNull
  public final ProgressBar pgSummaryUser;

  @NonNull
  public final ProgressBar pgTodaySummary;

  @NonNull
  public final TextView tvAlpa;

  @NonNull
  public final TextView tvCurrentAddress;

  @NonNull
  public final TextView tvCurrentDate;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvDinasLuar;

  @NonNull
  public final TextView tvHadir;

  @NonNull
  public final TextView tvIzinCuti;

  @NonNull
  public final TextView tvJamKeluar;

  @NonNull
  public final TextView tvJamMasuk;

  @NonNull
  public final TextView tvLoadingMessage;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvShiftInformation;

  @NonNull
  public final TextView tvTitleStatistic;

  @NonNull
  public final TextView tvUserNIP;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been
   * checked against null there.
   */
  private FragmentHomeType2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnClockIn, @NonNull LinearLayout btnClockOut,
      @NonNull MaterialButton btnSelectShift, @NonNull CardView cvMainCard,
      @NonNull CardView cvProfile, @NonNull CardView cvRefreshLocation,
      @NonNull CardView cvRekapAbsensi, @NonNull RelativeLayout headerSection,
      @NonNull ImageView ivProfilePhoto, @NonNull FrameLayout ivRefresh,
      @NonNull ImageView ivRefreshLocation, @NonNull LinearLayout llClockButtons,
      @NonNull LinearLayout llStatistic, @NonNull LinearLayout llUserInfo,
      @NonNull RelativeLayout loadingOverlay, @NonNull ProgressBar pgCurrentShift,
      @NonNull ProgressBar pgSummaryUser, @NonNull ProgressBar pgTodaySummary,
      @NonNull TextView tvAlpa, @NonNull TextView tvCurrentAddress,
      @NonNull TextView tvCurrentDate, @NonNull TextView tvCurrentTime,
      @NonNull TextView tvDinasLuar, @NonNull TextView tvHadir, @NonNull TextView tvIzinCuti,
      @NonNull TextView tvJamKeluar, @NonNull TextView tvJamMasuk,
      @NonNull TextView tvLoadingMessage, @NonNull TextView tvPeriod,
      @NonNull TextView tvShiftInformation, @NonNull TextView tvTitleStatistic,
      @NonNull TextView tvUserNIP, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnClockIn = btnClockIn;
    this.btnClockOut = btnClockOut;
    this.btnSelectShift = btnSelectShift;
    this.cvMainCard = cvMainCard;
    this.cvProfile = cvProfile;
    this.cvRefreshLocation = cvRefreshLocation;
    this.cvRekapAbsensi = cvRekapAbsensi;
    this.headerSection = headerSection;
    this.ivProfilePhoto = ivProfilePhoto;
    this.ivRefresh = ivRefresh;
    this.ivRefreshLocation = ivRefreshLocation;
    this.llClockButtons = llClockButtons;
    this.llStatistic = llStatistic;
    this.llUserInfo = llUserInfo;
    this.loadingOverlay = loadingOverlay;
    this.pgCurrentShift = pgCurrentShift;
    this.pgSummaryUser = pgSummaryUser;
    this.pgTodaySummary = pgTodaySummary;
    this.tvAlpa = tvAlpa;
    this.tvCurrentAddress = tvCurrentAddress;
    this.tvCurrentDate = tvCurrentDate;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDinasLuar = tvDinasLuar;
    this.tvHadir = tvHadir;
    this.tvIzinCuti = tvIzinCuti;
    this.tvJamKeluar = tvJamKeluar;
    this.tvJamMasuk = tvJamMasuk;
    this.tvLoadingMessage = tvLoadingMessage;
    this.tvPeriod = tvPeriod;
    this.tvShiftInformation = tvShiftInformation;
    this.tvTitleStatistic = tvTitleStatistic;
    this.tvUserNIP = tvUserNIP;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeType2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build layout params for the root from its layout_
    // attributes, and the root is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for the root's layout params even when attachToParent is false; when it is
   * true, the new root is also added as the parent's last child.
   */
  @NonNull
  public static FragmentHomeType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the new root itself rather
    // than the parent, which is the view bind needs to search.
    View root = inflater.inflate(R.layout.fragment_home_type2, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before any
      // binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree of this layout, not only one made by inflate, as long as
   * the root is a RelativeLayout and every required id is present below it.
   */
  @NonNull
  public static FragmentHomeType2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed check breaks out of this labelled block, skipping the return, so the code after
    // the block runs only when a view is missing.
    missingId: {
      // id is updated before each lookup, so after a break it still holds the id that failed; if
      // btnClockIn is found but btnClockOut is not, the exception names btnClockOut and no later
      // id is checked.
      id = R.id.btnClockIn;
      // ViewBindings.findChildViewById searches the views below rootView, and the generic return
      // type takes the type of the variable it is assigned to.
      LinearLayout btnClockIn = ViewBindings.findChildViewById(rootView, id);
      if (btnClockIn == null) {
        break missingId;
      }

      id = R.id.btnClockOut;
      LinearLayout btnClockOut = ViewBindings.findChildViewById(rootView, id);
      if (btnClockOut == null) {
        break missingId;
      }

      id = R.id.btnSelectShift;
      MaterialButton btnSelectShift = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectShift == null) {
        break missingId;
      }

      id = R.id.cvMainCard;
      CardView cvMainCard = ViewBindings.findChildViewById(rootView, id);
      if (cvMainCard == null) {
        break missingId;
      }

      id = R.id.cvProfile;
      CardView cvProfile = ViewBindings.findChildViewById(rootView, id);
      if (cvProfile == null) {
        break missingId;
      }

      id = R.id.cvRefreshLocation;
      CardView cvRefreshLocation = ViewBindings.findChildViewById(rootView, id);
      if (cvRefreshLocation == null) {
        break missingId;
      }

      id = R.id.cvRekapAbsensi;
      CardView cvRekapAbsensi = ViewBindings.findChildViewById(rootView, id);
      if (cvRekapAbsensi == null) {
        break missingId;
      }

      id = R.id.headerSection;
      RelativeLayout headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }

      id = R.id.ivProfilePhoto;
      ImageView ivProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePhoto == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      FrameLayout ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ivRefreshLocation;
      ImageView ivRefreshLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshLocation == null) {
        break missingId;
      }

      id = R.id.llClockButtons;
      LinearLayout llClockButtons = ViewBindings.findChildViewById(rootView, id);
      if (llClockButtons == null) {
        break missingId;
      }

      id = R.id.llStatistic;
      LinearLayout llStatistic = ViewBindings.findChildViewById(rootView, id);
      if (llStatistic == null) {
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

      id = R.id.pgCurrentShift;
      ProgressBar pgCurrentShift = ViewBindings.findChildViewById(rootView, id);
      if (pgCurrentShift == null) {
        break missingId;
      }

      id = R.id.pgSummaryUser;
      ProgressBar pgSummaryUser = ViewBindings.findChildViewById(rootView, id);
      if (pgSummaryUser == null) {
        break missingId;
      }

      id = R.id.pgTodaySummary;
      ProgressBar pgTodaySummary = ViewBindings.findChildViewById(rootView, id);
      if (pgTodaySummary == null) {
        break missingId;
      }

      id = R.id.tvAlpa;
      TextView tvAlpa = ViewBindings.findChildViewById(rootView, id);
      if (tvAlpa == null) {
        break missingId;
      }

      id = R.id.tvCurrentAddress;
      TextView tvCurrentAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAddress == null) {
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

      id = R.id.tvDinasLuar;
      TextView tvDinasLuar = ViewBindings.findChildViewById(rootView, id);
      if (tvDinasLuar == null) {
        break missingId;
      }

      id = R.id.tvHadir;
      TextView tvHadir = ViewBindings.findChildViewById(rootView, id);
      if (tvHadir == null) {
        break missingId;
      }

      id = R.id.tvIzinCuti;
      TextView tvIzinCuti = ViewBindings.findChildViewById(rootView, id);
      if (tvIzinCuti == null) {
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

      id = R.id.tvPeriod;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tvShiftInformation;
      TextView tvShiftInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftInformation == null) {
        break missingId;
      }

      id = R.id.tvTitleStatistic;
      TextView tvTitleStatistic = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStatistic == null) {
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

      // The root is cast only after all lookups have passed, so a missing child is reported as a
      // missing id before a root of the wrong type can fail with ClassCastException.
      return new FragmentHomeType2Binding((RelativeLayout) rootView, btnClockIn, btnClockOut,
          btnSelectShift, cvMainCard, cvProfile, cvRefreshLocation, cvRekapAbsensi, headerSection,
          ivProfilePhoto, ivRefresh, ivRefreshLocation, llClockButtons, llStatistic, llUserInfo,
          loadingOverlay, pgCurrentShift, pgSummaryUser, pgTodaySummary, tvAlpa, tvCurrentAddress,
          tvCurrentDate, tvCurrentTime, tvDinasLuar, tvHadir, tvIzinCuti, tvJamKeluar, tvJamMasuk,
          tvLoadingMessage, tvPeriod, tvShiftInformation, tvTitleStatistic, tvUserNIP, tvUserName);
    }
    // getResourceName gives the package:type/entry form. For example, a missing tvHadir yields
    // "Missing required view with ID: com.synolix.hadirbjw:id/tvHadir".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so the failure matches the non-null promise of the fields;
    // the message carries the resource name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
