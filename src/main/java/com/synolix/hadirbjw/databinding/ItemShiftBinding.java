/*
 * Wraps the item_shift layout in typed references to its views. The inflate overloads build the
 * view tree from that layout, optionally add it to a parent, and hand the root to bind. bind looks
 * up each required child by id and returns an immutable holder, or throws naming the first id it
 * could not find.
 */
package com.synolix.hadirbjw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synolix.hadirbjw.R;

/**
 * All fields are final and set once in the private constructor, so a binding always refers to the
 * same views it was built with.
 */
public final class ItemShiftBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView, because the layout's root is itself the shift card.
   */
  @NonNull
  public final CardView cardShift;

  @NonNull
  public final TextView tvJamKeluar;

  @NonNull
  public final TextView tvJamMasuk;

  @NonNull
  public final TextView tvJudul;

  @NonNull
  public final View viewSelectedIndicator;

  private ItemShiftBinding(@NonNull CardView rootView, @NonNull CardView cardShift,
      @NonNull TextView tvJamKeluar, @NonNull TextView tvJamMasuk, @NonNull TextView tvJudul,
      @NonNull View viewSelectedIndicator) {
    this.rootView = rootView;
    this.cardShift = cardShift;
    this.tvJamKeluar = tvJamKeluar;
    this.tvJamMasuk = tvJamMasuk;
    this.tvJudul = tvJudul;
    this.viewSelectedIndicator = viewSelectedIndicator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root view itself is returned; when attachToParent is true,
    // parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.item_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShiftBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id left in "id".
    int id;
    missingId: {
      // The root is cast directly, so a root that is not a CardView throws ClassCastException
      // before any child lookup.
      CardView cardShift = (CardView) rootView;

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

      id = R.id.tvJudul;
      TextView tvJudul = ViewBindings.findChildViewById(rootView, id);
      if (tvJudul == null) {
        break missingId;
      }

      id = R.id.viewSelectedIndicator;
      View viewSelectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectedIndicator == null) {
        break missingId;
      }

      return new ItemShiftBinding((CardView) rootView, cardShift, tvJamKeluar, tvJamMasuk, tvJudul,
          viewSelectedIndicator);
    }
    // Converts the numeric id into its package:type/name form so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
