/*
 * Binds the time intervals list layout, a LinearLayout root containing an ActionBar widget and a
 * RecyclerView. The inflate overloads inflate it detached, optionally attach it, and pass the root
 * to bind. bind looks up the two children, reuses the root as parentView, and throws an exception
 * naming the first ID it cannot find.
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
import com.bridabex.subtemp.widget.ActionBar;

public final class TimeIntervalsListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBar actionBar;

  /**
   * Holds the root LinearLayout itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final RecyclerView timeintervalsRecyclerView;

  private TimeIntervalsListViewBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBar actionBar, @NonNull LinearLayout parentView,
      @NonNull RecyclerView timeintervalsRecyclerView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.parentView = parentView;
    this.timeintervalsRecyclerView = timeintervalsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeIntervalsListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeIntervalsListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflated root as the return value so bind can cast it. The parent
    // only shapes the layout params.
    View root = inflater.inflate(R.layout.time_intervals_list_view, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeIntervalsListViewBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.actionBar;
      ActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      // The cast happens after the action bar lookup succeeds. A root that is not a LinearLayout
      // and also lacks the action bar therefore reports that ID instead of throwing a
      // ClassCastException.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.timeintervals_recycler_view;
      RecyclerView timeintervalsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (timeintervalsRecyclerView == null) {
        break missingId;
      }

      return new TimeIntervalsListViewBinding((LinearLayout) rootView, actionBar, parentView,
          timeintervalsRecyclerView);
    }
    // id holds whichever of the two IDs failed. For example, it is the RecyclerView's ID when only
    // that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
