/*
 * Gives typed access to the views of the item_attendance_shift layout, whose root is a
 * MaterialCardView. inflate builds the tree and hands the root to bind, which looks up each
 * required child by id in a fixed order and builds the binding only when all are found. If one is
 * missing, bind throws a NullPointerException naming the first missing id. The card root is
 * exposed twice, through getRoot and through the cardShift field, and both refer to the same
 * object.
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

import com.google.android.material.card.MaterialCardView;
import com.synolix.hadirbjw.R;

public final class ItemAttendanceShiftBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView, because bind takes it from the root cast and does not look it up
   * among the children.
   */
  @NonNull
  public final MaterialCardView cardShift;

  /**
   * Typed as plain View, so the lookup accepts a view of any class with this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View iconBackground;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout layoutAdditionalInfo;

  @NonNull
  public final LinearLayout layoutTimeInfo;

  @NonNull
  public final TextView tvHari;

  @NonNull
  public final TextView tvJamKeluar;

  @NonNull
  public final TextView tvJamMasuk;

  @NonNull
  public final TextView tvShiftTitle;

  @NonNull
  public final TextView tvShiftType;

  private ItemAttendanceShiftBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardShift, @NonNull View divider, @NonNull View iconBackground,
      @NonNull ImageView ivIcon, @NonNull LinearLayout layoutAdditionalInfo,
      @NonNull LinearLayout layoutTimeInfo, @NonNull TextView tvHari, @NonNull TextView tvJamKeluar,
      @NonNull TextView tvJamMasuk, @NonNull TextView tvShiftTitle, @NonNull TextView tvShiftType) {
    this.rootView = rootView;
    this.cardShift = cardShift;
    this.divider = divider;
    this.iconBackground = iconBackground;
    this.ivIcon = ivIcon;
    this.layoutAdditionalInfo = layoutAdditionalInfo;
    this.layoutTimeInfo = layoutTimeInfo;
    this.tvHari = tvHari;
    this.tvJamKeluar = tvJamKeluar;
    this.tvJamMasuk = tvJamMasuk;
    this.tvShiftTitle = tvShiftTitle;
    this.tvShiftType = tvShiftType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttendanceShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true throws NullPointerException at addView; with
   * attachToParent false the parent only supplies layout params.
   */
  @NonNull
  public static ItemAttendanceShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the call returns the card root itself, which bind then casts
    // and searches.
    View root = inflater.inflate(R.layout.item_attendance_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendanceShiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a MaterialCardView fails with
      // ClassCastException instead of a missing-id error; no missing-id check is needed for this
      // value.
      MaterialCardView cardShift = (MaterialCardView) rootView;

      // id holds each id just before its lookup, so a break leaves it naming the view that failed.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iconBackground;
      View iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layoutAdditionalInfo;
      LinearLayout layoutAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.layoutTimeInfo;
      LinearLayout layoutTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeInfo == null) {
        break missingId;
      }

      id = R.id.tvHari;
      TextView tvHari = ViewBindings.findChildViewById(rootView, id);
      if (tvHari == null) {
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

      id = R.id.tvShiftTitle;
      TextView tvShiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftTitle == null) {
        break missingId;
      }

      id = R.id.tvShiftType;
      TextView tvShiftType = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftType == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and cardShift end up holding
      // the same reference.
      return new ItemAttendanceShiftBinding((MaterialCardView) rootView, cardShift, divider,
          iconBackground, ivIcon, layoutAdditionalInfo, layoutTimeInfo, tvHari, tvJamKeluar,
          tvJamMasuk, tvShiftTitle, tvShiftType);
    }
    // Runs only after a break; getResourceName turns the failing id into its package, type and
    // entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
