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

/**
 * Holds the views of live_measure_view.
 */
public final class LiveMeasureViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutLiveMeasurement;

  @NonNull
  public final TextView txtLiveMeasurementTaskName;

  @NonNull
  public final TextView txtLiveMeasurementProductName;

  @NonNull
  public final Button btnCancelLiveMeasurement;

  @NonNull
  public final Button btnLiveMeasurementTakeActionNow;

  @NonNull
  public final Button btnLiveMeasurementTakeActionLater;

  @NonNull
  public final Button btnLiveMeasurementConfirmProbe;

  @NonNull
  public final Button btnLiveMeasurementCancelProbe;

  private LiveMeasureViewBinding(@NonNull LinearLayout rootView, @NonNull TextView txtLiveMeasurementTaskName,
      @NonNull TextView txtLiveMeasurementProductName, @NonNull Button btnCancelLiveMeasurement,
      @NonNull Button btnLiveMeasurementTakeActionNow, @NonNull Button btnLiveMeasurementTakeActionLater,
      @NonNull Button btnLiveMeasurementConfirmProbe, @NonNull Button btnLiveMeasurementCancelProbe) {
    this.rootView = rootView;
    this.layoutLiveMeasurement = rootView;
    this.txtLiveMeasurementTaskName = txtLiveMeasurementTaskName;
    this.txtLiveMeasurementProductName = txtLiveMeasurementProductName;
    this.btnCancelLiveMeasurement = btnCancelLiveMeasurement;
    this.btnLiveMeasurementTakeActionNow = btnLiveMeasurementTakeActionNow;
    this.btnLiveMeasurementTakeActionLater = btnLiveMeasurementTakeActionLater;
    this.btnLiveMeasurementConfirmProbe = btnLiveMeasurementConfirmProbe;
    this.btnLiveMeasurementCancelProbe = btnLiveMeasurementCancelProbe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMeasureViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_measure_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveMeasureViewBinding bind(@NonNull View rootView) {
    return new LiveMeasureViewBinding((LinearLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.txtLiveMeasurementTaskName),
        ViewBindings.findChildViewById(rootView, R.id.txtLiveMeasurementProductName),
        ViewBindings.findChildViewById(rootView, R.id.btnCancelLiveMeasurement),
        ViewBindings.findChildViewById(rootView, R.id.btnLiveMeasurementTakeActionNow),
        ViewBindings.findChildViewById(rootView, R.id.btnLiveMeasurementTakeActionLater),
        ViewBindings.findChildViewById(rootView, R.id.btnLiveMeasurementConfirmProbe),
        ViewBindings.findChildViewById(rootView, R.id.btnLiveMeasurementCancelProbe));
  }
}
