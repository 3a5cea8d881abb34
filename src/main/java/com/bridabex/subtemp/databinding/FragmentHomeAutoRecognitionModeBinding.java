/*
 * Binds the auto-recognition home screen: a camera preview with hints and a calibrate button, a
 * summary of the current temperature log, live ingredient and air temperatures with a unit
 * selector, the idle, reading and measured temperature states, the target range with a safety
 * indicator and cold and hot range rows, and the start, update and review log actions. Unlike
 * bindings that check their lookups, bind here only casts the root, and the constructor performs
 * each lookup itself with findViewById.
 */
package com.bridabex.subtemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.bridabex.subtemp.camera.CroppedCameraPreview;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.bridabex.subtemp.R;

/**
 * Holds the views of fragment_home_auto_recognition_mode.
 */
public final class FragmentHomeAutoRecognitionModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, so callers can reach the root through a field even though
   * rootView is private.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final CroppedCameraPreview cameraPreview;

  @NonNull
  public final TextView txtHints;

  @NonNull
  public final TextView txtImageRecognitionSingleMeasurement;

  @NonNull
  public final Button calibrateButton;

  @NonNull
  public final LinearLayout layoutLogSummary;

  @NonNull
  public final TextView txtLogStartTime;

  @NonNull
  public final TextView txtLogName;

  @NonNull
  public final TextView txtLogNumberOfItems;

  @NonNull
  public final TextView txtCurrentIngredientTemp;

  @NonNull
  public final TextView txtAirTempLabel;

  @NonNull
  public final TextView txtCurrentAirTemp;

  @NonNull
  public final TextView txtTempUnits;

  @NonNull
  public final RadioGroup radioTempUnits;

  /**
   * Typed as TextView: the constructor assignment casts to this type, so the views under these two
   * ids must be TextViews or subclasses.
   */
  @NonNull
  public final TextView layoutTempIdle;

  @NonNull
  public final TextView layoutTempReading;

  @NonNull
  public final LinearLayout layoutTempMeasured;

  @NonNull
  public final TextView txtTargetRange;

  @NonNull
  public final LinearLayout layoutSafetyIndicator;

  @NonNull
  public final TextView txtSafetyIndicator;

  @NonNull
  public final TextView txtSafetyButton;

  @NonNull
  public final LinearLayout layoutColdRange;

  @NonNull
  public final TextView txtTempcoldRange;

  @NonNull
  public final TextView txtColdrangeIdeal;

  @NonNull
  public final LinearLayout layoutHotRange;

  @NonNull
  public final TextView txtTemphotRange;

  @NonNull
  public final TextView txtHotrangeIdeal;

  /**
   * Each of the three log actions pairs a LinearLayout container with a TextView label, and the
   * two are looked up under separate ids.
   */
  @NonNull
  public final LinearLayout layoutStartNewTemplog;

  @NonNull
  public final TextView txtStartAuto;

  @NonNull
  public final LinearLayout layoutUpdateTemplog;

  @NonNull
  public final TextView txtUpdateAuto;

  @NonNull
  public final LinearLayout layoutReviewTemplog;

  @NonNull
  public final TextView txtReviewAuto;

  /**
   * findViewById searches the whole subtree and returns null for an absent id. No check follows,
   * so a view missing from the layout leaves its field null instead of throwing.
   */
  private FragmentHomeAutoRecognitionModeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // parentView is assigned the root itself, not looked up by id.
    this.parentView = rootView;
    // The generic findViewById takes its type from the field it is assigned to, so a view of
    // another class under an id throws ClassCastException here, during construction.
    this.cameraPreview = rootView.findViewById(R.id.cameraPreview);
    this.txtHints = rootView.findViewById(R.id.txtHints);
    this.txtImageRecognitionSingleMeasurement = rootView.findViewById(R.id.txtImageRecognitionSingleMeasurement);
    this.calibrateButton = rootView.findViewById(R.id.calibrateButton);
    this.layoutLogSummary = rootView.findViewById(R.id.layoutLogSummary);
    this.txtLogStartTime = rootView.findViewById(R.id.txtLogStartTime);
    this.txtLogName = rootView.findViewById(R.id.txtLogName);
    this.txtLogNumberOfItems = rootView.findViewById(R.id.txtLogNumberOfItems);
    this.txtCurrentIngredientTemp = rootView.findViewById(R.id.txtCurrentIngredientTemp);
    this.txtAirTempLabel = rootView.findViewById(R.id.txtAirTempLabel);
    this.txtCurrentAirTemp = rootView.findViewById(R.id.txtCurrentAirTemp);
    this.txtTempUnits = rootView.findViewById(R.id.txtTempUnits);
    this.radioTempUnits = rootView.findViewById(R.id.radioTempUnits);
    this.layoutTempIdle = rootView.findViewById(R.id.layoutTempIdle);
    this.layoutTempReading = rootView.findViewById(R.id.layoutTempReading);
    this.layoutTempMeasured = rootView.findViewById(R.id.layoutTempMeasured);
    this.txtTargetRange = rootView.findViewById(R.id.txtTargetRange);
    this.layoutSafetyIndicator = rootView.findViewById(R.id.layoutSafetyIndicator);
    this.txtSafetyIndicator = rootView.findViewById(R.id.txtSafetyIndicator);
    this.txtSafetyButton = rootView.findViewById(R.id.txtSafetyButton);
    this.layoutColdRange = rootView.findViewById(R.id.layoutColdRange);
    this.txtTempcoldRange = rootView.findViewById(R.id.txtTempcoldRange);
    this.txtColdrangeIdeal = rootView.findViewById(R.id.txtColdrangeIdeal);
    this.layoutHotRange = rootView.findViewById(R.id.layoutHotRange);
    this.txtTemphotRange = rootView.findViewById(R.id.txtTemphotRange);
    this.txtHotrangeIdeal = rootView.findViewById(R.id.txtHotrangeIdeal);
    this.layoutStartNewTemplog = rootView.findViewById(R.id.layoutStartNewTemplog);
    this.txtStartAuto = rootView.findViewById(R.id.txtStartAuto);
    this.layoutUpdateTemplog = rootView.findViewById(R.id.layoutUpdateTemplog);
    this.txtUpdateAuto = rootView.findViewById(R.id.txtUpdateAuto);
    this.layoutReviewTemplog = rootView.findViewById(R.id.layoutReviewTemplog);
    this.txtReviewAuto = rootView.findViewById(R.id.txtReviewAuto);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeAutoRecognitionModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only lends layout params during inflation; addView runs only when attachToParent
    // is true, so a null parent requires false.
    View root = inflater.inflate(R.layout.fragment_home_auto_recognition_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeAutoRecognitionModeBinding bind(@NonNull View rootView) {
    // All lookups happen in the constructor. The cast here requires the root of
    // fragment_home_auto_recognition_mode to be a LinearLayout and throws ClassCastException
    // otherwise.
    return new FragmentHomeAutoRecognitionModeBinding((LinearLayout) rootView);
  }
}
