/*
 * Holds the sensor-linking screen: a barcode scanner view and three buttons. inflate builds the
 * tree from R.layout.link_sensor, bind finds each view under the root through find, and the
 * constructor stores them. Any missing id makes bind throw, so a built binding holds all four
 * views.
 */
package com.bridabex.subtemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bridabex.subtemp.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/** Holds the views of R.layout.link_sensor. */
public final class LinkSensorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DecoratedBarcodeView decoratedBarcodeView;

  @NonNull
  public final Button torchButton;

  @NonNull
  public final Button enterManuallyButton;

  @NonNull
  public final Button cancelButton;

  private LinkSensorBinding(@NonNull LinearLayout rootView, DecoratedBarcodeView decoratedBarcodeView, Button torchButton, Button enterManuallyButton, Button cancelButton) {
    this.rootView = rootView;
    this.decoratedBarcodeView = decoratedBarcodeView;
    this.torchButton = torchButton;
    this.enterManuallyButton = enterManuallyButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkSensorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkSensorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root for bind; attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.link_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws when a view that the class holds is missing from the layout. */
  @NonNull
  public static LinkSensorBinding bind(@NonNull View rootView) {
    // Lookups run in argument order, so when several ids are absent the message names the first of
    // decorated_barcode_view, torch_button, enter_manually_button and cancel_button.
    return new LinkSensorBinding((LinearLayout) rootView,
        find(rootView, R.id.decorated_barcode_view),
        find(rootView, R.id.torch_button),
        find(rootView, R.id.enter_manually_button),
        find(rootView, R.id.cancel_button));
  }

  /**
   * Throws a NullPointerException carrying the id's resource name instead of returning null. T
   * comes from the constructor parameter, so a view of the wrong class fails with a
   * ClassCastException at the call.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
