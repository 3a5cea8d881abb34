/*
 * Gives typed access to the views of the fragment_equipment_sensors layout. inflate() builds the
 * view tree from that resource and passes its root to bind(), which can also be called on a root
 * inflated elsewhere. bind() finds each required child by ID and hands them to the private
 * constructor, which stores them in public final fields. The first lookup that finds nothing ends
 * the binding with a NullPointerException naming that ID, so a caller never gets a partly filled
 * object.
 */
package com.bridabex.subtemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridabex.subtemp.R;
import com.bridabex.subtemp.widget.ActionBar;
import com.bridabex.subtemp.widget.SegmentedButton;

public final class FragmentEquipmentSensorsBinding implements ViewBinding {
  /**
   * The same object as parentView, and the one getRoot() returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final SegmentedButton btnEquipment;

  @NonNull
  public final SegmentedButton btnSensors;

  @NonNull
  public final RecyclerView equipmentSensorsWithStatusRecycler;

  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView textNoEquipmentAdded;

  @NonNull
  public final TextView textNoSensorsLinked;

  /**
   * Only bind() calls this, and it passes each view only after that view's null check, so every
   * field holds a real view.
   */
  private FragmentEquipmentSensorsBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBar actionBar, @NonNull SegmentedButton btnEquipment,
      @NonNull SegmentedButton btnSensors, @NonNull RecyclerView equipmentSensorsWithStatusRecycler,
      @NonNull LinearLayout parentView, @NonNull RadioGroup radioGroup,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView textNoEquipmentAdded,
      @NonNull TextView textNoSensorsLinked) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnEquipment = btnEquipment;
    this.btnSensors = btnSensors;
    this.equipmentSensorsWithStatusRecycler = equipmentSensorsWithStatusRecycler;
    this.parentView = parentView;
    this.radioGroup = radioGroup;
    this.swipeLayout = swipeLayout;
    this.textNoEquipmentAdded = textNoEquipmentAdded;
    this.textNoSensorsLinked = textNoSensorsLinked;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEquipmentSensorsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container supplies layout params for the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEquipmentSensorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here on purpose: passing parent still lets the inflater build layout
    // params that suit it, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_equipment_sensors, parent, false);
    // A true attachToParent needs a non-null parent; with null, the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEquipmentSensorsBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Each step sets id before searching, so a break leaves id on the ID that failed. For example,
    // if btn_sensors is absent, actionBar and btnEquipment are found, id becomes R.id.btn_sensors,
    // and the throw below names it.
    missingId: {
      id = R.id.actionBar;
      // findChildViewById takes its return type from the variable, so a view with this ID but of
      // another class fails with a ClassCastException, not the missing-view message.
      ActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_equipment;
      SegmentedButton btnEquipment = ViewBindings.findChildViewById(rootView, id);
      if (btnEquipment == null) {
        break missingId;
      }

      id = R.id.btn_sensors;
      SegmentedButton btnSensors = ViewBindings.findChildViewById(rootView, id);
      if (btnSensors == null) {
        break missingId;
      }

      id = R.id.equipmentSensorsWithStatusRecycler;
      RecyclerView equipmentSensorsWithStatusRecycler = ViewBindings.findChildViewById(rootView, id);
      if (equipmentSensorsWithStatusRecycler == null) {
        break missingId;
      }

      // The root serves as parentView with no lookup or null check. If the layout root is not a
      // LinearLayout, this cast throws a ClassCastException after the four lookups above have
      // passed.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.text_no_equipment_added;
      TextView textNoEquipmentAdded = ViewBindings.findChildViewById(rootView, id);
      if (textNoEquipmentAdded == null) {
        break missingId;
      }

      id = R.id.text_no_sensors_linked;
      TextView textNoSensorsLinked = ViewBindings.findChildViewById(rootView, id);
      if (textNoSensorsLinked == null) {
        break missingId;
      }

      return new FragmentEquipmentSensorsBinding((LinearLayout) rootView, actionBar, btnEquipment,
          btnSensors, equipmentSensorsWithStatusRecycler, parentView, radioGroup, swipeLayout,
          textNoEquipmentAdded, textNoSensorsLinked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return promise: bind() returns a complete binding or nothing at
    // all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
