/*
 * Binds the equipment readings screen: the action bar, equipment name, measurement filter text, a
 * loading progress bar, the MPAndroidChart LineChart that draws the readings and the container for
 * its legend. bind resolves each child through find, which throws on the first absent id, so a
 * constructed instance has all six fields set. The one-argument inflate neither takes a parent nor
 * attaches the root.
 */
package com.bridabex.subtemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bridabex.subtemp.R;
import com.bridabex.subtemp.widget.ActionBar;
import com.github.mikephil.charting.charts.LineChart;

/** Holds the views of R.layout.equipment_readings. */
public final class EquipmentReadingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final TextView equipmentName;

  @NonNull
  public final TextView txtMeasurementsFilter;

  @NonNull
  public final ProgressBar progressBarChartLoading;

  @NonNull
  public final LineChart chartReadings;

  @NonNull
  public final LinearLayout layoutLegendContainer;

  private EquipmentReadingsBinding(@NonNull LinearLayout rootView, ActionBar actionBar, TextView equipmentName, TextView txtMeasurementsFilter, ProgressBar progressBarChartLoading, LineChart chartReadings, LinearLayout layoutLegendContainer) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.equipmentName = equipmentName;
    this.txtMeasurementsFilter = txtMeasurementsFilter;
    this.progressBarChartLoading = progressBarChartLoading;
    this.chartReadings = chartReadings;
    this.layoutLegendContainer = layoutLegendContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentReadingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the root then carries no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentReadingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so attaching happens only through the explicit addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.equipment_readings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws when a view that the class holds is missing from the layout. */
  @NonNull
  public static EquipmentReadingsBinding bind(@NonNull View rootView) {
    // Arguments are evaluated in order, so with several ids missing the message names the earliest
    // one in this list.
    return new EquipmentReadingsBinding((LinearLayout) rootView,
        find(rootView, R.id.actionBar),
        find(rootView, R.id.equipment_name),
        find(rootView, R.id.txt_measurements_filter),
        find(rootView, R.id.progress_bar_chart_loading),
        find(rootView, R.id.chart_readings),
        find(rootView, R.id.layout_legend_container));
  }

  /**
   * T is taken from the parameter each result fills in the constructor call, so a view of another
   * class under an id throws ClassCastException in bind rather than here.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // The resource name of the id makes the message name the missing view rather than a number.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
