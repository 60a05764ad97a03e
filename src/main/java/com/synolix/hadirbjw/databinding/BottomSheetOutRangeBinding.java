/*
 * Binds the bottom_sheet_out_range layout to fields for its two MaterialButtons, btnNo and btnYes,
 * and the tvTitleLuarKantor TextView, under a LinearLayout root. inflate builds the tree and hands
 * it to bind, which looks the three views up in that order and throws on the first missing one. A
 * returned binding therefore has every field set.
 */
package com.synolix.hadirbjw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.synolix.hadirbjw.R;

public final class BottomSheetOutRangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnNo;

  @NonNull
  public final MaterialButton btnYes;

  @NonNull
  public final TextView tvTitleLuarKantor;

  /**
   * Private so that only bind, after all three lookups succeed, can create an instance.
   */
  private BottomSheetOutRangeBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnNo,
      @NonNull MaterialButton btnYes, @NonNull TextView tvTitleLuarKantor) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.tvTitleLuarKantor = tvTitleLuarKantor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOutRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOutRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_out_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOutRangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnNo;
      MaterialButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      MaterialButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.tvTitleLuarKantor;
      TextView tvTitleLuarKantor = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLuarKantor == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout gives
      // ClassCastException instead of the missing-view error.
      return new BottomSheetOutRangeBinding((LinearLayout) rootView, btnNo, btnYes, tvTitleLuarKantor);
    }
    // id still holds the id of the failed lookup, e.g. R.id.btnYes when btnNo exists but btnYes
    // does not, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
