/*
 * Wraps an inflated activity_debug layout so the debug screen reaches its RecyclerView through a
 * typed field instead of repeated lookups. Callers either inflate the layout, which always ends in
 * bind, or pass an existing root straight to bind. bind looks up the single child by id, throws
 * when it is absent, and casts the root to LinearLayout.
 */
package com.bridabex.subtemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bridabex.subtemp.R;

/**
 * Holds the views of activity_debug (the debug screen's form list); bind() throws if it is missing.
 */
public final class ActivityDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityDebugBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the parent only supplies layout params
    // and attaching happens explicitly below; a null parent is valid only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    int id = R.id.recyclerView;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      // The resource name identifies the missing view by its id name rather than by its integer
      // value.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the root of activity_debug is not a LinearLayout.
    return new ActivityDebugBinding((LinearLayout) rootView, recyclerView);
  }
}
