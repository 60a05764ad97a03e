/*
 * Collects seven views from one inflated layout, whose root is a ConstraintLayout, into non-null
 * public fields. Both inflate overloads end in bind, which checks the IDs in declaration order and
 * throws for the first absent one. As a result, any instance that exists has every field set.
 */
package com.synolix.hadirbjw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.synolix.hadirbjw.R;

public final class ActivityShiftSelectorBinding implements ViewBinding {
  /**
   * The root is typed as ConstraintLayout, and bind casts to that type, so the layout's root
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final MaterialCardView cardInfo;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvShifts;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvTotalShift;

  /**
   * Reachable only from bind, which guarantees that the arguments are non-null views from the same
   * tree.
   */
  private ActivityShiftSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull MaterialCardView cardInfo,
      @NonNull LinearLayout layoutEmpty, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvShifts, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvTotalShift) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.cardInfo = cardInfo;
    this.layoutEmpty = layoutEmpty;
    this.progressBar = progressBar;
    this.rvShifts = rvShifts;
    this.toolbar = toolbar;
    this.tvTotalShift = tvTotalShift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShiftSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, which yields a free-standing root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShiftSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. Attaching, when requested, is done by the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_shift_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShiftSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any check below jumps past the return to the throw. The id variable carries the
    // failing ID out of the block.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cardInfo;
      MaterialCardView cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // A view with this ID must be a RecyclerView. Any other type raises ClassCastException at
      // this assignment, not the missing-ID error.
      id = R.id.rvShifts;
      RecyclerView rvShifts = ViewBindings.findChildViewById(rootView, id);
      if (rvShifts == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTotalShift;
      TextView tvTotalShift = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalShift == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all seven lookups have succeeded.
      return new ActivityShiftSelectorBinding((ConstraintLayout) rootView, btnBack, cardInfo,
          layoutEmpty, progressBar, rvShifts, toolbar, tvTotalShift);
    }
    // Suppose btnBack and cardInfo are found but layoutEmpty is not. The block breaks with id set
    // to layoutEmpty, and the message names that resource, not any later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
