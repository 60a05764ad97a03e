/*
 * Exposes the back card, progress bar, list RecyclerView and info title of the
 * activity_history_absen_khusus layout. inflate builds the layout and delegates to bind, which
 * resolves the four children by id in order. It yields a binding only when every one of them
 * exists, and otherwise throws NullPointerException naming the first absent view. getRoot returns
 * the top-level LinearLayout.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synolix.hadirbjw.R;

public final class ActivityHistoryAbsenKhususBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvBack;

  @NonNull
  public final ProgressBar pgHistoryAbsensiKhusus;

  @NonNull
  public final RecyclerView rvAbsensiKhususList;

  @NonNull
  public final TextView tvInfoTitle;

  /**
   * Private, so a binding with a null field can never be built.
   */
  private ActivityHistoryAbsenKhususBinding(@NonNull LinearLayout rootView, @NonNull CardView cvBack, @NonNull ProgressBar pgHistoryAbsensiKhusus, @NonNull RecyclerView rvAbsensiKhususList, @NonNull TextView tvInfoTitle) {
    this.rootView = rootView;
    this.cvBack = cvBack;
    this.pgHistoryAbsensiKhusus = pgHistoryAbsensiKhusus;
    this.rvAbsensiKhususList = rvAbsensiKhususList;
    this.tvInfoTitle = tvInfoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryAbsenKhususBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryAbsenKhususBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the layout's own view. Attaching is done
    // manually and fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_history_absen_khusus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryAbsenKhususBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early skips the constructor and goes to the exception, with id holding
    // the view that was not found.
    missingId: {
      id = R.id.cvBack;
      CardView cvBack = ViewBindings.findChildViewById(rootView, id);
      if (cvBack == null) {
        break missingId;
      }

      id = R.id.pgHistoryAbsensiKhusus;
      ProgressBar pgHistoryAbsensiKhusus = ViewBindings.findChildViewById(rootView, id);
      if (pgHistoryAbsensiKhusus == null) {
        break missingId;
      }

      id = R.id.rvAbsensiKhususList;
      RecyclerView rvAbsensiKhususList = ViewBindings.findChildViewById(rootView, id);
      if (rvAbsensiKhususList == null) {
        break missingId;
      }

      id = R.id.tvInfoTitle;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivityHistoryAbsenKhususBinding((LinearLayout) rootView, cvBack, pgHistoryAbsensiKhusus, rvAbsensiKhususList, tvInfoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
