/*
 * Binds seventeen views from one inflated layout to public final fields, each checked for presence
 * before the instance exists. The inflate overloads inflate the layout, optionally add it to a
 * parent, and then delegate to bind. bind searches for the IDs one by one in a fixed order and
 * reports the first missing one by resource name. After bind returns, every field is non-null and
 * refers to a view in the tree whose root getRoot returns.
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

import com.synolix.hadirbjw.R;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * The root of the bound tree. It must be a RelativeLayout, because bind casts to that type when
   * it constructs the instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvBack;

  /**
   * Typed as plain View, so any kind of view with this ID satisfies the lookup. The same applies
   * to dividerDinasLuar.
   */
  @NonNull
  public final View dividerCuti;

  @NonNull
  public final View dividerDinasLuar;

  @NonNull
  public final RelativeLayout headerSection;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivUserPic;

  @NonNull
  public final LinearLayout llChangePicture;

  @NonNull
  public final LinearLayout llCuti;

  @NonNull
  public final LinearLayout llDeleteCacheAbsen;

  @NonNull
  public final LinearLayout llDinasLuar;

  @NonNull
  public final LinearLayout llKeluarAkun;

  @NonNull
  public final ProgressBar pgChangePicture;

  @NonNull
  public final TextView tvProfileJabatan;

  @NonNull
  public final TextView tvProfileName;

  @NonNull
  public final TextView tvProfileNip;

  @NonNull
  public final TextView tvProfileUnitKerja;

  @NonNull
  public final TextView tvVersion;

  /**
   * Only bind calls this constructor, after it has confirmed that all seventeen lookups returned
   * non-null views.
   */
  private ActivityProfileBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvBack,
      @NonNull View dividerCuti, @NonNull View dividerDinasLuar,
      @NonNull RelativeLayout headerSection, @NonNull ImageView ivBack, @NonNull ImageView ivUserPic,
      @NonNull LinearLayout llChangePicture, @NonNull LinearLayout llCuti,
      @NonNull LinearLayout llDeleteCacheAbsen, @NonNull LinearLayout llDinasLuar,
      @NonNull LinearLayout llKeluarAkun, @NonNull ProgressBar pgChangePicture,
      @NonNull TextView tvProfileJabatan, @NonNull TextView tvProfileName,
      @NonNull TextView tvProfileNip, @NonNull TextView tvProfileUnitKerja,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.cvBack = cvBack;
    this.dividerCuti = dividerCuti;
    this.dividerDinasLuar = dividerDinasLuar;
    this.headerSection = headerSection;
    this.ivBack = ivBack;
    this.ivUserPic = ivUserPic;
    this.llChangePicture = llChangePicture;
    this.llCuti = llCuti;
    this.llDeleteCacheAbsen = llDeleteCacheAbsen;
    this.llDinasLuar = llDinasLuar;
    this.llKeluarAkun = llKeluarAkun;
    this.pgChangePicture = pgChangePicture;
    this.tvProfileJabatan = tvProfileJabatan;
    this.tvProfileName = tvProfileName;
    this.tvProfileNip = tvProfileNip;
    this.tvProfileUnitKerja = tvProfileUnitKerja;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree: there is no parent to take layout parameters from, and no attach
    // step runs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape the root's layout parameters here. The real attach happens
    // below, and only when attachToParent is set.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // A true flag with a null parent would fail at addView, so callers that ask to attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block works as a single exit for every failed lookup. A break skips the
    // constructor call and lands on the throw below.
    missingId: {
      // The ID is recorded before the search, so the throw can name exactly the ID whose lookup
      // came back null.
      id = R.id.cvBack;
      // The search covers descendants of rootView by ID. If the view found is not a CardView, the
      // typed assignment throws ClassCastException instead of reporting a missing ID.
      CardView cvBack = ViewBindings.findChildViewById(rootView, id);
      if (cvBack == null) {
        break missingId;
      }

      id = R.id.dividerCuti;
      View dividerCuti = ViewBindings.findChildViewById(rootView, id);
      if (dividerCuti == null) {
        break missingId;
      }

      id = R.id.dividerDinasLuar;
      View dividerDinasLuar = ViewBindings.findChildViewById(rootView, id);
      if (dividerDinasLuar == null) {
        break missingId;
      }

      id = R.id.headerSection;
      RelativeLayout headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivUserPic;
      ImageView ivUserPic = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPic == null) {
        break missingId;
      }

      id = R.id.llChangePicture;
      LinearLayout llChangePicture = ViewBindings.findChildViewById(rootView, id);
      if (llChangePicture == null) {
        break missingId;
      }

      id = R.id.llCuti;
      LinearLayout llCuti = ViewBindings.findChildViewById(rootView, id);
      if (llCuti == null) {
        break missingId;
      }

      id = R.id.llDeleteCacheAbsen;
      LinearLayout llDeleteCacheAbsen = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteCacheAbsen == null) {
        break missingId;
      }

      id = R.id.llDinasLuar;
      LinearLayout llDinasLuar = ViewBindings.findChildViewById(rootView, id);
      if (llDinasLuar == null) {
        break missingId;
      }

      id = R.id.llKeluarAkun;
      LinearLayout llKeluarAkun = ViewBindings.findChildViewById(rootView, id);
      if (llKeluarAkun == null) {
        break missingId;
      }

      id = R.id.pgChangePicture;
      ProgressBar pgChangePicture = ViewBindings.findChildViewById(rootView, id);
      if (pgChangePicture == null) {
        break missingId;
      }

      id = R.id.tvProfileJabatan;
      TextView tvProfileJabatan = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileJabatan == null) {
        break missingId;
      }

      id = R.id.tvProfileName;
      TextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = R.id.tvProfileNip;
      TextView tvProfileNip = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileNip == null) {
        break missingId;
      }

      id = R.id.tvProfileUnitKerja;
      TextView tvProfileUnitKerja = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileUnitKerja == null) {
        break missingId;
      }

      // tvVersion is checked last. A layout that lacks only this view still runs all sixteen
      // earlier lookups before the throw names tvVersion.
      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root is cast here, only after every lookup has passed, so a root that is not a
      // RelativeLayout surfaces as ClassCastException at this point.
      return new ActivityProfileBinding((RelativeLayout) rootView, cvBack, dividerCuti,
          dividerDinasLuar, headerSection, ivBack, ivUserPic, llChangePicture, llCuti,
          llDeleteCacheAbsen, llDinasLuar, llKeluarAkun, pgChangePicture, tvProfileJabatan,
          tvProfileName, tvProfileNip, tvProfileUnitKerja, tvVersion);
    }
    // The error names the one ID that stopped the block. With cvBack present and dividerCuti
    // absent, for example, the message ends with the resource name of dividerCuti, and no view
    // after it is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
