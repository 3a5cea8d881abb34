/*
 * Wraps an inflated sensor-details layout: inflate builds the view tree from
 * R.layout.fragment_sensor_details, bind looks up each required child under the root, and the
 * constructor stores the results in final fields that callers read. A missing child makes bind
 * throw before any object exists, so every built binding holds all four views. The nested item
 * view is handed on to ItemSensorBinding.bind rather than kept as a plain view.
 */
package com.bridabex.subtemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bridabex.subtemp.R;
import com.bridabex.subtemp.databinding.ItemSensorBinding;
import com.bridabex.subtemp.widget.ActionBar;

/** Holds the views of R.layout.fragment_sensor_details. */
public final class FragmentSensorDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final TextView lastConnectedDateAndTime;

  /**
   * Built by ItemSensorBinding.bind from the child view found under R.id.layout_item_sensor.
   */
  @NonNull
  public final ItemSensorBinding layoutItemSensor;

  @NonNull
  public final Button unlinkBtn;

  private FragmentSensorDetailsBinding(@NonNull LinearLayout rootView, ActionBar actionBar, TextView lastConnectedDateAndTime, ItemSensorBinding layoutItemSensor, Button unlinkBtn) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.lastConnectedDateAndTime = lastConnectedDateAndTime;
    this.layoutItemSensor = layoutItemSensor;
    this.unlinkBtn = unlinkBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSensorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSensorDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout itself; with attachToRoot true the inflater
    // would return parent instead, and bind would get the wrong root. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_sensor_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws when a view that the class holds is missing from the layout. */
  @NonNull
  public static FragmentSensorDetailsBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so when several ids are absent the message names the
    // first of actionBar, sensor_last_connected, layout_item_sensor and unlink_btn.
    return new FragmentSensorDetailsBinding((LinearLayout) rootView,
        find(rootView, R.id.actionBar),
        find(rootView, R.id.sensor_last_connected),
        ItemSensorBinding.bind(find(rootView, R.id.layout_item_sensor)),
        find(rootView, R.id.unlink_btn));
  }

  /**
   * T is inferred from the constructor parameter at each call, so a view of another class fails
   * with a ClassCastException there.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
