/*
 * Gives typed access to the views of the fragment_history_presensi layout, so callers can reach
 * them without repeated ID lookups. Both inflate overloads load the layout and hand its root to
 * bind. bind looks up each of the nine required children by ID, in the same order as the fields,
 * and builds an instance only when every one is found. The first missing view stops the search and
 * raises a NullPointerException naming that ID. Every field is final, so a binding stays tied to
 * the single view tree it was built from.
 */
package com.synolix.hadirbjw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synolix.hadirbjw.R;

public final class FragmentHistoryPresensiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvQueueInfoCard;

  @NonNull
  public final RelativeLayout headerSection;

  @NonNull
  public final LinearLayout llLocalSection;

  @NonNull
  public final ProgressBar pgHistoryPresensi;

  @NonNull
  public final RecyclerView rvHistoryList;

  @NonNull
  public final RecyclerView rvLocalList;

  @NonNull
  public final TextView tvLocalCountBadge;

  @NonNull
  public final TextView tvLocalStatusTitle;

  @NonNull
  public final TextView tvRiwayatTitle;

  /**
   * Private so that instances come only from bind, after every view has been checked to be
   * non-null.
   */
  private FragmentHistoryPresensiBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvQueueInfoCard, @NonNull RelativeLayout headerSection,
      @NonNull LinearLayout llLocalSection, @NonNull ProgressBar pgHistoryPresensi,
      @NonNull RecyclerView rvHistoryList, @NonNull RecyclerView rvLocalList,
      @NonNull TextView tvLocalCountBadge, @NonNull TextView tvLocalStatusTitle,
      @NonNull TextView tvRiwayatTitle) {
    this.rootView = rootView;
    this.cvQueueInfoCard = cvQueueInfoCard;
    this.headerSection = headerSection;
    this.llLocalSection = llLocalSection;
    this.pgHistoryPresensi = pgHistoryPresensi;
    this.rvHistoryList = rvHistoryList;
    this.rvLocalList = rvLocalList;
    this.tvLocalCountBadge = tvLocalCountBadge;
    this.tvLocalStatusTitle = tvLocalStatusTitle;
    this.tvRiwayatTitle = tvRiwayatTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryPresensiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and stays
    // detached; the caller must add getRoot() to the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryPresensiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be derived from it; attaching is always
    // deferred, so inflate returns the layout's own root rather than the parent. A true
    // attachToParent therefore needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_history_presensi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryPresensiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding exactly the ID
    // that failed. Later lookups are never attempted once one fails.
    missingId: {
      id = R.id.cvQueueInfoCard;
      CardView cvQueueInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (cvQueueInfoCard == null) {
        break missingId;
      }

      id = R.id.headerSection;
      RelativeLayout headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }

      id = R.id.llLocalSection;
      LinearLayout llLocalSection = ViewBindings.findChildViewById(rootView, id);
      if (llLocalSection == null) {
        break missingId;
      }

      id = R.id.pgHistoryPresensi;
      ProgressBar pgHistoryPresensi = ViewBindings.findChildViewById(rootView, id);
      if (pgHistoryPresensi == null) {
        break missingId;
      }

      id = R.id.rvHistoryList;
      RecyclerView rvHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryList == null) {
        break missingId;
      }

      id = R.id.rvLocalList;
      RecyclerView rvLocalList = ViewBindings.findChildViewById(rootView, id);
      if (rvLocalList == null) {
        break missingId;
      }

      id = R.id.tvLocalCountBadge;
      TextView tvLocalCountBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalCountBadge == null) {
        break missingId;
      }

      id = R.id.tvLocalStatusTitle;
      TextView tvLocalStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalStatusTitle == null) {
        break missingId;
      }

      id = R.id.tvRiwayatTitle;
      TextView tvRiwayatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRiwayatTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentHistoryPresensiBinding((RelativeLayout) rootView, cvQueueInfoCard,
          headerSection, llLocalSection, pgHistoryPresensi, rvHistoryList, rvLocalList,
          tvLocalCountBadge, tvLocalStatusTitle, tvRiwayatTitle);
    }
    // The full resource name has the form package:type/entry, for example
    // com.synolix.hadirbjw:id/rvLocalList, so the message points straight to the view that is
    // missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
