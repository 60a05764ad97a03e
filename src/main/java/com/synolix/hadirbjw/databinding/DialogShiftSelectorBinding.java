/*
 * Binds the dialog_shift_selector layout to fields for its cancel and OK Buttons, the RecyclerView
 * rvShiftList and the tvDialogTitle TextView, under a LinearLayout root. Callers get an instance
 * from inflate, which always ends in bind, or from bind on an existing tree. bind checks all four
 * ids before building, so no field of a returned binding is null.
 */
package com.synolix.hadirbjw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synolix.hadirbjw.R;

public final class DialogShiftSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  /**
   * Holds the list view only; nothing here sets its adapter or layout manager, so the caller must
   * do that before items appear.
   */
  @NonNull
  public final RecyclerView rvShiftList;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogShiftSelectorBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull RecyclerView rvShiftList, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.rvShiftList = rvShiftList;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShiftSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShiftSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the root is added to parent by addView only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_shift_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShiftSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If btnCancel is missing, the block is left at once with this id, so the later views are
      // not looked up at all.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.rvShiftList;
      RecyclerView rvShiftList = ViewBindings.findChildViewById(rootView, id);
      if (rvShiftList == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The cast of rootView is the only check on the root's type and throws ClassCastException if
      // it is not a LinearLayout.
      return new DialogShiftSelectorBinding((LinearLayout) rootView, btnCancel, btnOk, rvShiftList,
          tvDialogTitle);
    }
    // id names the first view that was not found, and the thrown exception carries its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
