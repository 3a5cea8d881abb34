/*
 * Gives typed access to the views of the sensor_legend layout: a plain View named colorIndicator
 * and a text named textSensorEUI under a LinearLayout root. Each inflate path ends in bind. bind
 * fetches both children through find before the constructor runs, so a binding is only created
 * when both are present.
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

/** Holds the views of R.layout.sensor_legend. */
public final class SensorLegendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View rather than a subclass, so callers get only what View itself offers, such as its
   * background.
   */
  @NonNull
  public final View colorIndicator;

  @NonNull
  public final TextView textSensorEUI;

  private SensorLegendBinding(@NonNull LinearLayout rootView, View colorIndicator, TextView textSensorEUI) {
    this.rootView = rootView;
    this.colorIndicator = colorIndicator;
    this.textSensorEUI = textSensorEUI;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SensorLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SensorLegendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflating, so a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.sensor_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws when a view that the class holds is missing from the layout. */
  @NonNull
  public static SensorLegendBinding bind(@NonNull View rootView) {
    return new SensorLegendBinding((LinearLayout) rootView,
        find(rootView, R.id.color_indicator),
        find(rootView, R.id.text_sensor_EUI));
  }

  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
