/*
 * Binds the equipment details screen: the action bar, a pull-to-refresh wrapper around a scroll
 * view, the equipment image and name, the button for linking a new sensor, the empty-state text
 * and the list of linked sensors. Both inflate overloads end in bind. bind resolves every child
 * through the shared find helper, so a missing id throws before the constructor runs.
 */
package com.bridabex.subtemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bridabex.subtemp.R;
import com.bridabex.subtemp.widget.ActionBar;

/** Holds the views of R.layout.equipment_details. */
public final class EquipmentDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView imageEquipment;

  @NonNull
  public final TextView equipmentName;

  @NonNull
  public final Button btnLinkNewSensor;

  @NonNull
  public final TextView textNoSensorsLinked;

  @NonNull
  public final RecyclerView sensorsRecycler;

  private EquipmentDetailsBinding(@NonNull LinearLayout rootView, ActionBar actionBar, SwipeRefreshLayout swipeRefreshLayout, ScrollView scrollView, ImageView imageEquipment, TextView equipmentName, Button btnLinkNewSensor, TextView textNoSensorsLinked, RecyclerView sensorsRecycler) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.scrollView = scrollView;
    this.imageEquipment = imageEquipment;
    this.equipmentName = equipmentName;
    this.btnLinkNewSensor = btnLinkNewSensor;
    this.textNoSensorsLinked = textNoSensorsLinked;
    this.sensorsRecycler = sensorsRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false inflates a root that takes no layout params from a
    // parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only lends layout params; addView on parent runs only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.equipment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws when a view that the class holds is missing from the layout. */
  @NonNull
  public static EquipmentDetailsBinding bind(@NonNull View rootView) {
    // Java evaluates the arguments left to right, so when several ids are missing the exception
    // names the first one in this list, starting with actionBar.
    return new EquipmentDetailsBinding((LinearLayout) rootView,
        find(rootView, R.id.actionBar),
        find(rootView, R.id.swipe_refresh_layout),
        find(rootView, R.id.scroll_view),
        find(rootView, R.id.image_equipment),
        find(rootView, R.id.equipment_name),
        find(rootView, R.id.btn_link_new_sensor),
        find(rootView, R.id.text_no_sensors_linked),
        find(rootView, R.id.sensors_recycler));
  }

  /**
   * T is inferred from the constructor parameter each call fills, so no cast is written at the
   * call site. Because of erasure, a view of the wrong class under an id fails with
   * ClassCastException in bind, where the result is passed, not inside this method.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // getResourceName turns the integer id into its resource name, so the message names the
      // missing view.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
