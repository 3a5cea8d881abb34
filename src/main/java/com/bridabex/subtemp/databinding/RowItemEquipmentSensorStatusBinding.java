/*
 * Gives typed access to the views of the row_item_equipment_sensor_status layout: an equipment
 * image, its name text and a LinearLayout named sensorsList. Both inflate overloads end in bind.
 * bind looks up each child through find and hands the results to the private constructor. If an id
 * is missing, binding stops with an exception that names the resource.
 */
package com.bridabex.subtemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bridabex.subtemp.R;

/** Holds the views of R.layout.row_item_equipment_sensor_status. */
public final class RowItemEquipmentSensorStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView equipmentImageView;

  @NonNull
  public final TextView equipmentNameText;

  @NonNull
  public final LinearLayout sensorsList;

  private RowItemEquipmentSensorStatusBinding(@NonNull LinearLayout rootView, ImageView equipmentImageView, TextView equipmentNameText, LinearLayout sensorsList) {
    this.rootView = rootView;
    this.equipmentImageView = equipmentImageView;
    this.equipmentNameText = equipmentNameText;
    this.sensorsList = sensorsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemEquipmentSensorStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes of the XML root have no parent to build params
    // from, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemEquipmentSensorStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_item_equipment_sensor_status, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws when a view that the class holds is missing from the layout. */
  @NonNull
  public static RowItemEquipmentSensorStatusBinding bind(@NonNull View rootView) {
    return new RowItemEquipmentSensorStatusBinding((LinearLayout) rootView,
        find(rootView, R.id.equipment_image_view),
        find(rootView, R.id.equipment_name_text),
        find(rootView, R.id.sensors_list));
  }

  /**
   * Returns the child with the matching id, typed by what the caller expects. Because of erasure,
   * a wrong view type fails with ClassCastException where bind passes the result to the
   * constructor, not inside this method.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
