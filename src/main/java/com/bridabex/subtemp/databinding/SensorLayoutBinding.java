/*
 * Gives typed access to the views of the sensor_layout layout: a sensor number text and a food
 * zone temperature text under a LinearLayout root. Either inflate overload creates the tree and
 * passes it to bind. bind requires both children and throws, naming the resource, if either id is
 * absent.
 */
package com.bridabex.subtemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bridabex.subtemp.R;

/** Holds the views of R.layout.sensor_layout. */
public final class SensorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sensorNumber;

  @NonNull
  public final TextView foodZoneTempTextView;

  private SensorLayoutBinding(@NonNull LinearLayout rootView, TextView sensorNumber, TextView foodZoneTempTextView) {
    this.rootView = rootView;
    this.sensorNumber = sensorNumber;
    this.foodZoneTempTextView = foodZoneTempTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SensorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SensorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take its layout params from
    // that parent.
    View root = inflater.inflate(R.layout.sensor_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws when a view that the class holds is missing from the layout. */
  @NonNull
  public static SensorLayoutBinding bind(@NonNull View rootView) {
    return new SensorLayoutBinding((LinearLayout) rootView,
        find(rootView, R.id.sensor_number),
        find(rootView, R.id.food_zone_temp_text_view));
  }

  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // getResourceName turns the numeric id into its package:type/name form, so the message shows
      // the id by name, for example ending in id/sensor_number.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
