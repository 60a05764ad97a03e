/*
 * Binds the views of the activity_summmary_absen layout to typed fields. inflate turns the layout
 * into a view tree and always ends in bind. bind looks up each required child by id and passes
 * them all to the private constructor. The resulting object exposes them as final fields, and the
 * ScrollView root through getRoot. A layout lacking any of the fifteen looked-up ids makes bind
 * throw instead of returning a partly filled binding.
 */
package com.synolix.hadirbjw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synolix.hadirbjw.R;

public final class ActivitySummmaryAbsenBinding implements ViewBinding {
  /**
   * The tree's top view, which bind casts to ScrollView. It is never looked up by id, so it has no
   * missing-id check of its own.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * None of the public view fields below is ever null once an instance exists, because the only
   * constructor is private and bind calls it only after every lookup has succeeded.
   */
  @NonNull
  public final CardView cvBack;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressKehadiran;

  @NonNull
  public final TextView tvCuti;

  @NonNull
  public final TextView tvDinasLuar;

  @NonNull
  public final TextView tvGolongan;

  @NonNull
  public final TextView tvMasuk;

  @NonNull
  public final TextView tvPersentaseKehadiran;

  @NonNull
  public final TextView tvPersentaseKinerja;

  @NonNull
  public final TextView tvTanpaKeterangan;

  @NonNull
  public final TextView tvTargetJamMasuk;

  @NonNull
  public final TextView tvTotalJamMasuk;

  @NonNull
  public final TextView tvTunjanganKinerja;

  @NonNull
  public final TextView tvTunjanganKotor;

  @NonNull
  public final TextView tvTunjanganMaksimal;

  /**
   * Private so that bind is the only way to build an instance. It only stores the references, in
   * the same order bind passes them.
   */
  private ActivitySummmaryAbsenBinding(@NonNull ScrollView rootView, @NonNull CardView cvBack,
      @NonNull ImageView ivBack, @NonNull ProgressBar progressKehadiran, @NonNull TextView tvCuti,
      @NonNull TextView tvDinasLuar, @NonNull TextView tvGolongan, @NonNull TextView tvMasuk,
      @NonNull TextView tvPersentaseKehadiran, @NonNull TextView tvPersentaseKinerja,
      @NonNull TextView tvTanpaKeterangan, @NonNull TextView tvTargetJamMasuk,
      @NonNull TextView tvTotalJamMasuk, @NonNull TextView tvTunjanganKinerja,
      @NonNull TextView tvTunjanganKotor, @NonNull TextView tvTunjanganMaksimal) {
    this.rootView = rootView;
    this.cvBack = cvBack;
    this.ivBack = ivBack;
    this.progressKehadiran = progressKehadiran;
    this.tvCuti = tvCuti;
    this.tvDinasLuar = tvDinasLuar;
    this.tvGolongan = tvGolongan;
    this.tvMasuk = tvMasuk;
    this.tvPersentaseKehadiran = tvPersentaseKehadiran;
    this.tvPersentaseKinerja = tvPersentaseKinerja;
    this.tvTanpaKeterangan = tvTanpaKeterangan;
    this.tvTargetJamMasuk = tvTargetJamMasuk;
    this.tvTotalJamMasuk = tvTotalJamMasuk;
    this.tvTunjanganKinerja = tvTunjanganKinerja;
    this.tvTunjanganKotor = tvTunjanganKotor;
    this.tvTunjanganMaksimal = tvTunjanganMaksimal;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root gets no layout params from a parent,
   * and the caller must add it to a window or container itself.
   */
  @NonNull
  public static ActivitySummmaryAbsenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySummmaryAbsenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater with attachToRoot false so it can supply layout params for
    // the root. The view is added by hand only when attachToParent is true, and in that case
    // parent must not be null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_summmary_absen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on both paths, so a layout missing a required id fails here, at inflation time.
    return bind(root);
  }

  /**
   * Uses ViewBindings.findChildViewById, which searches the descendants of rootView but not
   * rootView itself, and checks the views in a fixed order.
   */
  @NonNull
  public static ActivitySummmaryAbsenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view that failed.
      // For example, if cvBack is present but ivBack is not, id is R.id.ivBack when the block is
      // left.
      id = R.id.cvBack;
      CardView cvBack = ViewBindings.findChildViewById(rootView, id);
      if (cvBack == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progressKehadiran;
      ProgressBar progressKehadiran = ViewBindings.findChildViewById(rootView, id);
      if (progressKehadiran == null) {
        break missingId;
      }

      id = R.id.tvCuti;
      TextView tvCuti = ViewBindings.findChildViewById(rootView, id);
      if (tvCuti == null) {
        break missingId;
      }

      id = R.id.tvDinasLuar;
      TextView tvDinasLuar = ViewBindings.findChildViewById(rootView, id);
      if (tvDinasLuar == null) {
        break missingId;
      }

      id = R.id.tvGolongan;
      TextView tvGolongan = ViewBindings.findChildViewById(rootView, id);
      if (tvGolongan == null) {
        break missingId;
      }

      id = R.id.tvMasuk;
      TextView tvMasuk = ViewBindings.findChildViewById(rootView, id);
      if (tvMasuk == null) {
        break missingId;
      }

      id = R.id.tvPersentaseKehadiran;
      TextView tvPersentaseKehadiran = ViewBindings.findChildViewById(rootView, id);
      if (tvPersentaseKehadiran == null) {
        break missingId;
      }

      id = R.id.tvPersentaseKinerja;
      TextView tvPersentaseKinerja = ViewBindings.findChildViewById(rootView, id);
      if (tvPersentaseKinerja == null) {
        break missingId;
      }

      id = R.id.tvTanpaKeterangan;
      TextView tvTanpaKeterangan = ViewBindings.findChildViewById(rootView, id);
      if (tvTanpaKeterangan == null) {
        break missingId;
      }

      id = R.id.tvTargetJamMasuk;
      TextView tvTargetJamMasuk = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetJamMasuk == null) {
        break missingId;
      }

      id = R.id.tvTotalJamMasuk;
      TextView tvTotalJamMasuk = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalJamMasuk == null) {
        break missingId;
      }

      id = R.id.tvTunjanganKinerja;
      TextView tvTunjanganKinerja = ViewBindings.findChildViewById(rootView, id);
      if (tvTunjanganKinerja == null) {
        break missingId;
      }

      id = R.id.tvTunjanganKotor;
      TextView tvTunjanganKotor = ViewBindings.findChildViewById(rootView, id);
      if (tvTunjanganKotor == null) {
        break missingId;
      }

      id = R.id.tvTunjanganMaksimal;
      TextView tvTunjanganMaksimal = ViewBindings.findChildViewById(rootView, id);
      if (tvTunjanganMaksimal == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The cast throws
      // ClassCastException if rootView is not a ScrollView.
      return new ActivitySummmaryAbsenBinding((ScrollView) rootView, cvBack, ivBack,
          progressKehadiran, tvCuti, tvDinasLuar, tvGolongan, tvMasuk, tvPersentaseKehadiran,
          tvPersentaseKinerja, tvTanpaKeterangan, tvTargetJamMasuk, tvTotalJamMasuk,
          tvTunjanganKinerja, tvTunjanganKotor, tvTunjanganMaksimal);
    }
    // Runs only after a break. getResourceName turns the integer id into its full resource name,
    // so the message names the missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
