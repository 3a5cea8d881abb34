/*
 * Holds a live-measurement panel: task and product labels, five buttons, a set of status texts and
 * a progress bar. inflate builds it from R.layout.live_measure_view, then bind finds each child
 * under the root and passes them in a fixed order to the constructor. The constructor stores them
 * in final fields that callers read directly. The root LinearLayout is exposed twice, as the
 * private rootView returned by getRoot and as layoutLiveMeasurement.
 */
package com.bridabex.subtemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

  /**
   * The root itself under a second name; it is not looked up by id.
   */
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

  /**
   * This field and the text fields after it, down to txtLiveMeasurementError, are filled by
   * position in the constructor, and all share the TextView type.
   */
  @NonNull
  public final TextView txtLiveMeasurementValue;

  @NonNull
  public final TextView txtLiveMeasurementRange;

  @NonNull
  public final TextView txtLiveMeasurementPowerButton;

  @NonNull
  public final TextView txtLiveMeasurementInsertProbe;

  @NonNull
  public final TextView txtLiveMeasurementTakingTooLong;

  @NonNull
  public final TextView txtLiveMeasurementMeasureAgain;

  @NonNull
  public final TextView txtLiveMeasurementCompleted;

  @NonNull
  public final TextView txtLiveMeasurementError;

  @NonNull
  public final ProgressBar progressLiveMeasurement;

  /**
   * Parameters are positional and many share a type, so swapping two TextView arguments in bind
   * would still compile and bind the wrong views; the lookup order there must match this list
   * exactly.
   */
  private LiveMeasureViewBinding(@NonNull LinearLayout rootView, @NonNull TextView txtLiveMeasurementTaskName,
      @NonNull TextView txtLiveMeasurementProductName, @NonNull Button btnCancelLiveMeasurement,
      @NonNull Button btnLiveMeasurementTakeActionNow, @NonNull Button btnLiveMeasurementTakeActionLater,
      @NonNull Button btnLiveMeasurementConfirmProbe, @NonNull Button btnLiveMeasurementCancelProbe,
      @NonNull TextView txtLiveMeasurementValue, @NonNull TextView txtLiveMeasurementRange, @NonNull TextView txtLiveMeasurementPowerButton, @NonNull TextView txtLiveMeasurementInsertProbe, @NonNull TextView txtLiveMeasurementTakingTooLong, @NonNull TextView txtLiveMeasurementMeasureAgain, @NonNull TextView txtLiveMeasurementCompleted, @NonNull TextView txtLiveMeasurementError,
      @NonNull ProgressBar progressLiveMeasurement) {
    this.rootView = rootView;
    // layoutLiveMeasurement has no parameter of its own: it aliases the root, because
    // findChildViewById only searches below the root view.
    this.layoutLiveMeasurement = rootView;
    this.txtLiveMeasurementTaskName = txtLiveMeasurementTaskName;
    this.txtLiveMeasurementProductName = txtLiveMeasurementProductName;
    this.btnCancelLiveMeasurement = btnCancelLiveMeasurement;
    this.btnLiveMeasurementTakeActionNow = btnLiveMeasurementTakeActionNow;
    this.btnLiveMeasurementTakeActionLater = btnLiveMeasurementTakeActionLater;
    this.btnLiveMeasurementConfirmProbe = btnLiveMeasurementConfirmProbe;
    this.btnLiveMeasurementCancelProbe = btnLiveMeasurementCancelProbe;
    this.txtLiveMeasurementValue = txtLiveMeasurementValue;
    this.txtLiveMeasurementRange = txtLiveMeasurementRange;
    this.txtLiveMeasurementPowerButton = txtLiveMeasurementPowerButton;
    this.txtLiveMeasurementInsertProbe = txtLiveMeasurementInsertProbe;
    this.txtLiveMeasurementTakingTooLong = txtLiveMeasurementTakingTooLong;
    this.txtLiveMeasurementMeasureAgain = txtLiveMeasurementMeasureAgain;
    this.txtLiveMeasurementCompleted = txtLiveMeasurementCompleted;
    this.txtLiveMeasurementError = txtLiveMeasurementError;
    this.progressLiveMeasurement = progressLiveMeasurement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMeasureViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the inflater returns the panel itself, which bind needs; addView
    // attaches it only when attachToParent is true, with a non-null parent.
    View root = inflater.inflate(R.layout.live_measure_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveMeasureViewBinding bind(@NonNull View rootView) {
    // Each findChildViewById result type is inferred from the matching constructor parameter, so
    // an id pointing at a view of another class fails with a ClassCastException at this call. The
    // sixteen lookups follow the constructor's parameter order, from the task name through the
    // progress bar.
    return new LiveMeasureViewBinding((LinearLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.txtLiveMeasurementTaskName),
        ViewBindings.findChildViewById(rootView, R.id.txtLiveMeasurementProductName),
        ViewBindings.findChildViewById(rootView, R.id.btnCancelLiveMeasurement),
        ViewBindings.findChildViewById(rootView, R.id.btnLiveMeasurementTakeActionNow),
        ViewBindings.findChildViewById(rootView, R.id.btnLiveMeasurementTakeActionLater),
        ViewBindings.findChildViewById(rootView, R.id.btnLiveMeasurementConfirmProbe),
        ViewBindings.findChildViewById(rootView, R.id.btnLiveMeasurementCancelProbe),
        ViewBindings.findChildViewById(rootView, R.id.txtLiveMeasurementValue),
        ViewBindings.findChildViewById(rootView, R.id.txtLiveMeasurementRange),
        ViewBindings.findChildViewById(rootView, R.id.txtLiveMeasurementPowerButton),
        ViewBindings.findChildViewById(rootView, R.id.txtLiveMeasurementInsertProbe),
        ViewBindings.findChildViewById(rootView, R.id.txtLiveMeasurementTakingTooLong),
        ViewBindings.findChildViewById(rootView, R.id.txtLiveMeasurementMeasureAgain),
        ViewBindings.findChildViewById(rootView, R.id.txtLiveMeasurementCompleted),
        ViewBindings.findChildViewById(rootView, R.id.txtLiveMeasurementError),
        ViewBindings.findChildViewById(rootView, R.id.progressLiveMeasurement));
  }
}
