/*
 * Binds the confirm button, back card, note field, photo preview, loading overlay and three text
 * views of the activity_konfirmasi_presensi layout. inflate builds the layout and hands it to
 * bind, which finds all eight children by id in order and builds the binding only when none is
 * absent. The first absent view ends the search with a NullPointerException carrying its resource
 * name. getRoot returns the top-level RelativeLayout.
 */
package com.synolix.hadirbjw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.synolix.hadirbjw.R;

public final class ActivityKonfirmasiPresensiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final CardView cvBack;

  @NonNull
  public final TextInputEditText etKeterangan;

  @NonNull
  public final ImageView ivPhotoPreview;

  @NonNull
  public final RelativeLayout loadingOverlay;

  @NonNull
  public final TextView tvConfirmMessage;

  @NonNull
  public final TextView tvLocationAddress;

  @NonNull
  public final TextView tvTimeStamp;

  /**
   * Private, so that only bind creates instances, after all lookups succeed.
   */
  private ActivityKonfirmasiPresensiBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnConfirm, @NonNull CardView cvBack, @NonNull TextInputEditText etKeterangan, @NonNull ImageView ivPhotoPreview, @NonNull RelativeLayout loadingOverlay, @NonNull TextView tvConfirmMessage, @NonNull TextView tvLocationAddress, @NonNull TextView tvTimeStamp) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cvBack = cvBack;
    this.etKeterangan = etKeterangan;
    this.ivPhotoPreview = ivPhotoPreview;
    this.loadingOverlay = loadingOverlay;
    this.tvConfirmMessage = tvConfirmMessage;
    this.tvLocationAddress = tvLocationAddress;
    this.tvTimeStamp = tvTimeStamp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKonfirmasiPresensiBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKonfirmasiPresensiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout root instead of the parent.
    // The explicit addView then attaches it and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_konfirmasi_presensi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKonfirmasiPresensiBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so a failure at tvLocationAddress, for
    // example, leaves that id for the message and skips tvTimeStamp.
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cvBack;
      CardView cvBack = ViewBindings.findChildViewById(rootView, id);
      if (cvBack == null) {
        break missingId;
      }

      id = R.id.etKeterangan;
      TextInputEditText etKeterangan = ViewBindings.findChildViewById(rootView, id);
      if (etKeterangan == null) {
        break missingId;
      }

      id = R.id.ivPhotoPreview;
      ImageView ivPhotoPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoPreview == null) {
        break missingId;
      }

      // loadingOverlay is a RelativeLayout found inside the root, distinct from the root
      // RelativeLayout itself.
      id = R.id.loadingOverlay;
      RelativeLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.tvConfirmMessage;
      TextView tvConfirmMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmMessage == null) {
        break missingId;
      }

      id = R.id.tvLocationAddress;
      TextView tvLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAddress == null) {
        break missingId;
      }

      id = R.id.tvTimeStamp;
      TextView tvTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStamp == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which throws ClassCastException for any other type.
      return new ActivityKonfirmasiPresensiBinding((RelativeLayout) rootView, btnConfirm, cvBack, etKeterangan, ivPhotoPreview, loadingOverlay, tvConfirmMessage, tvLocationAddress, tvTimeStamp);
    }
    // getResourceName converts the numeric id into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
