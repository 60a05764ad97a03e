/*
 * Gives typed access to the single floating action button of the activity_home layout. bind finds
 * it by id and throws NullPointerException naming it when it is absent; getRoot returns the
 * top-level RelativeLayout.
 */
package com.synolix.hadirbjw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.synolix.hadirbjw.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabPresensi;

  private ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull FloatingActionButton fabPresensi) {
    this.rootView = rootView;
    this.fabPresensi = fabPresensi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps root as the layout's own view to bind against. A true
    // attachToParent adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // With one required view, the block fails only when fabPresensi is absent.
    missingId: {
      id = R.id.fabPresensi;
      FloatingActionButton fabPresensi = ViewBindings.findChildViewById(rootView, id);
      if (fabPresensi == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout, otherwise it throws
      // ClassCastException.
      return new ActivityHomeBinding((RelativeLayout) rootView, fabPresensi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
