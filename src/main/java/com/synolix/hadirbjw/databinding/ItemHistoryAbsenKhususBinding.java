/*
 * Gives typed access to the views of the item_history_absen_khusus layout, whose root is a
 * CardView. inflate creates the tree and passes its root to bind, which looks up nine child views
 * by id, in the order the fields are declared, and builds the binding only when every one is
 * found. A missing view stops bind with a NullPointerException that names the first id it could
 * not find, so a constructed binding never holds a null field.
 */
package com.synolix.hadirbjw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synolix.hadirbjw.R;

/**
 * Each instance wraps one inflated item tree; the fields stay fixed for as long as that tree is
 * used.
 */
public final class ItemHistoryAbsenKhususBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llAbsenKhusus;

  /**
   * Its type is CardView, so the lookup in bind yields a CardView for this id.
   */
  @NonNull
  public final CardView llHasAttachment;

  @NonNull
  public final CardView llIsLuar;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvJenis;

  @NonNull
  public final TextView tvJudulAbsen;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvTipe;

  @NonNull
  public final TextView tvYear;

  private ItemHistoryAbsenKhususBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llAbsenKhusus, @NonNull CardView llHasAttachment,
      @NonNull CardView llIsLuar, @NonNull TextView tvDay, @NonNull TextView tvJenis,
      @NonNull TextView tvJudulAbsen, @NonNull TextView tvMonth, @NonNull TextView tvTipe,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.llAbsenKhusus = llAbsenKhusus;
    this.llHasAttachment = llHasAttachment;
    this.llIsLuar = llIsLuar;
    this.tvDay = tvDay;
    this.tvJenis = tvJenis;
    this.tvJudulAbsen = tvJudulAbsen;
    this.tvMonth = tvMonth;
    this.tvTipe = tvTipe;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryAbsenKhususBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the root is added to parent, which must not be null; either way the
   * returned binding's root is the new CardView, not the parent.
   */
  @NonNull
  public static ItemHistoryAbsenKhususBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from returning the parent, so bind receives the item's
    // own root.
    View root = inflater.inflate(R.layout.item_history_absen_khusus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind any tree of this layout; ids are checked one after another, so a tree lacking both
   * tvDay and tvYear is reported as missing tvDay.
   */
  @NonNull
  public static ItemHistoryAbsenKhususBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed.
      id = R.id.llAbsenKhusus;
      LinearLayout llAbsenKhusus = ViewBindings.findChildViewById(rootView, id);
      if (llAbsenKhusus == null) {
        break missingId;
      }

      id = R.id.llHasAttachment;
      CardView llHasAttachment = ViewBindings.findChildViewById(rootView, id);
      if (llHasAttachment == null) {
        break missingId;
      }

      id = R.id.llIsLuar;
      CardView llIsLuar = ViewBindings.findChildViewById(rootView, id);
      if (llIsLuar == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvJenis;
      TextView tvJenis = ViewBindings.findChildViewById(rootView, id);
      if (tvJenis == null) {
        break missingId;
      }

      id = R.id.tvJudulAbsen;
      TextView tvJudulAbsen = ViewBindings.findChildViewById(rootView, id);
      if (tvJudulAbsen == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvTipe;
      TextView tvTipe = ViewBindings.findChildViewById(rootView, id);
      if (tvTipe == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The CardView cast comes after all nine lookups have passed, so a missing child is reported
      // before a root of the wrong type can fail with ClassCastException.
      return new ItemHistoryAbsenKhususBinding((CardView) rootView, llAbsenKhusus, llHasAttachment,
          llIsLuar, tvDay, tvJenis, tvJudulAbsen, tvMonth, tvTipe, tvYear);
    }
    // Reached only through a break; the resource name of the failing id goes into the
    // NullPointerException message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
