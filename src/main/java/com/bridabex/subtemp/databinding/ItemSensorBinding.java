/*
 * Inflates or binds the sensor item layout and exposes sixteen child views plus the root as final
 * fields. Both inflate overloads lead to bind, which looks up each view by ID in a fixed order and
 * calls the private constructor only once every lookup has succeeded. The root ConstraintLayout is
 * stored twice, privately for getRoot and publicly as rootView, and both references hold the same
 * object. Instances are immutable after construction, so a binding stays tied to the view tree it
 * was built from.
 */
package com.bridabex.subtemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridabex.subtemp.R;

public final class ItemSensorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageButton arrowRight;

  @NonNull
  public final TextView battery;

  @NonNull
  public final TextView deviceEUI;

  @NonNull
  public final TextView equipmentName;

  @NonNull
  public final TextView humidity;

  @NonNull
  public final ImageView imageBattery;

  @NonNull
  public final ImageView imageTemperature;

  @NonNull
  public final ImageView imageWifi;

  @NonNull
  public final TextView lastConnectedDateAndTime;

  @NonNull
  public final LinearLayout layoutBattery;

  @NonNull
  public final LinearLayout layoutHumidity;

  @NonNull
  public final LinearLayout layoutTemperature;

  @NonNull
  public final LinearLayout layoutWifi;

  /**
   * This field is not looked up by ID. bind fills it by casting the root view itself, so it is
   * identical to what getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final Button unlinkSensorBtn;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null, which is
   * what makes the NonNull annotations on the fields hold.
   */
  private ItemSensorBinding(@NonNull ConstraintLayout rootView_, @NonNull ImageButton arrowRight,
      @NonNull TextView battery, @NonNull TextView deviceEUI, @NonNull TextView equipmentName,
      @NonNull TextView humidity, @NonNull ImageView imageBattery,
      @NonNull ImageView imageTemperature, @NonNull ImageView imageWifi,
      @NonNull TextView lastConnectedDateAndTime, @NonNull LinearLayout layoutBattery,
      @NonNull LinearLayout layoutHumidity, @NonNull LinearLayout layoutTemperature,
      @NonNull LinearLayout layoutWifi, @NonNull ConstraintLayout rootView, @NonNull TextView status,
      @NonNull TextView temperature, @NonNull Button unlinkSensorBtn) {
    this.rootView_ = rootView_;
    this.arrowRight = arrowRight;
    this.battery = battery;
    this.deviceEUI = deviceEUI;
    this.equipmentName = equipmentName;
    this.humidity = humidity;
    this.imageBattery = imageBattery;
    this.imageTemperature = imageTemperature;
    this.imageWifi = imageWifi;
    this.lastConnectedDateAndTime = lastConnectedDateAndTime;
    this.layoutBattery = layoutBattery;
    this.layoutHumidity = layoutHumidity;
    this.layoutTemperature = layoutTemperature;
    this.layoutWifi = layoutWifi;
    this.rootView = rootView;
    this.status = status;
    this.temperature = temperature;
    this.unlinkSensorBtn = unlinkSensorBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemSensorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the call returns the layout's own root,
    // which bind needs, rather than the parent. A given parent still supplies layout params for
    // that root.
    View root = inflater.inflate(R.layout.item_sensor, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here with a NullPointerException
      // before any binding is created.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSensorBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block to the throw below. Control can leave the block
    // normally only through the return at its end.
    missingId: {
      id = R.id.arrow_right;
      // findChildViewById searches the root's child views rather than the root itself. If the root
      // is not a ViewGroup, every lookup returns null, so this first one fails and arrow_right is
      // the ID reported.
      ImageButton arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.battery;
      TextView battery = ViewBindings.findChildViewById(rootView, id);
      if (battery == null) {
        break missingId;
      }

      id = R.id.device_EUI;
      TextView deviceEUI = ViewBindings.findChildViewById(rootView, id);
      if (deviceEUI == null) {
        break missingId;
      }

      id = R.id.equipment_name;
      TextView equipmentName = ViewBindings.findChildViewById(rootView, id);
      if (equipmentName == null) {
        break missingId;
      }

      id = R.id.humidity;
      TextView humidity = ViewBindings.findChildViewById(rootView, id);
      if (humidity == null) {
        break missingId;
      }

      id = R.id.image_battery;
      ImageView imageBattery = ViewBindings.findChildViewById(rootView, id);
      if (imageBattery == null) {
        break missingId;
      }

      id = R.id.image_temperature;
      ImageView imageTemperature = ViewBindings.findChildViewById(rootView, id);
      if (imageTemperature == null) {
        break missingId;
      }

      id = R.id.image_wifi;
      ImageView imageWifi = ViewBindings.findChildViewById(rootView, id);
      if (imageWifi == null) {
        break missingId;
      }

      id = R.id.last_connected_date_and_time;
      TextView lastConnectedDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (lastConnectedDateAndTime == null) {
        break missingId;
      }

      id = R.id.layout_battery;
      LinearLayout layoutBattery = ViewBindings.findChildViewById(rootView, id);
      if (layoutBattery == null) {
        break missingId;
      }

      id = R.id.layout_humidity;
      LinearLayout layoutHumidity = ViewBindings.findChildViewById(rootView, id);
      if (layoutHumidity == null) {
        break missingId;
      }

      id = R.id.layout_temperature;
      LinearLayout layoutTemperature = ViewBindings.findChildViewById(rootView, id);
      if (layoutTemperature == null) {
        break missingId;
      }

      id = R.id.layout_wifi;
      LinearLayout layoutWifi = ViewBindings.findChildViewById(rootView, id);
      if (layoutWifi == null) {
        break missingId;
      }

      // This cast comes after thirteen lookups. A root that is not a ConstraintLayout and also
      // lacks one of those views therefore reports the missing ID instead of throwing a
      // ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.temperature;
      TextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.unlink_sensor_btn;
      Button unlinkSensorBtn = ViewBindings.findChildViewById(rootView, id);
      if (unlinkSensorBtn == null) {
        break missingId;
      }

      // The root is cast a second time here for the private field. The result is the same object
      // as rootLayout.
      return new ItemSensorBinding((ConstraintLayout) rootView, arrowRight, battery, deviceEUI,
          equipmentName, humidity, imageBattery, imageTemperature, imageWifi,
          lastConnectedDateAndTime, layoutBattery, layoutHumidity, layoutTemperature, layoutWifi,
          rootLayout, status, temperature, unlinkSensorBtn);
    }
    // id holds only the ID of the lookup that failed, since it is overwritten before each step.
    // For example, if both battery and status are missing, only the battery ID is named, because
    // the lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partially bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
