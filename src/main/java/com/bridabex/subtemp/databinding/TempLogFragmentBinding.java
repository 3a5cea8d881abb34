/*
 * Gives typed access to the views of the temp_log_fragment layout. These include a swipe-refresh
 * container around a RecyclerView, date, range and live temperature texts, filter buttons, a
 * Bluetooth icon and an included search bar. Here the private constructor takes only the root and
 * looks up every child itself, in declaration order. inflate and bind both end in that
 * constructor, so each lookup runs once per binding. The search bar is wrapped in its own
 * LayoutTempLogSearchBarBinding through that class's bind.
 */
package com.bridabex.subtemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bridabex.subtemp.R;

/**
 * Holds the views of temp_log_fragment.
 */
public final class TempLogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each view field below is filled by searching the root's children for the matching R.id; a
   * search that finds nothing yields null.
   */
  @NonNull
  public final SwipeRefreshLayout tempLogSwipeLayout;

  @NonNull
  public final RecyclerView tempLogRecyclerView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView remainingText;

  @NonNull
  public final TextView outOfRangeText;

  @NonNull
  public final TextView coldRangeText;

  @NonNull
  public final TextView coldRangeIdealText;

  @NonNull
  public final TextView hotRangeText;

  @NonNull
  public final TextView hotRangeIdealText;

  @NonNull
  public final LinearLayout layoutBleDevicePowerButtonPrompt;

  @NonNull
  public final TextView sensorText;

  @NonNull
  public final RelativeLayout parentContainer;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout searchFiltersContainer;

  @NonNull
  public final ToggleButton tglRowEntryHeaderArrow;

  @NonNull
  public final Button productsFilter;

  @NonNull
  public final Button currentBtn;

  @NonNull
  public final TextView searchResultCounter;

  @NonNull
  public final TextView liveTempValue;

  @NonNull
  public final ImageView bluetoothIcon;

  /**
   * Binding of the included search bar layout, built from the child with id searchBar.
   */
  @NonNull
  public final LayoutTempLogSearchBarBinding searchBar;

  /**
   * All lookups run against the same root and do not depend on one another, so their order does
   * not change the result.
   */
  private TempLogFragmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.tempLogSwipeLayout = ViewBindings.findChildViewById(rootView, R.id.tempLogSwipeLayout);
    this.tempLogRecyclerView = ViewBindings.findChildViewById(rootView, R.id.tempLogRecyclerView);
    this.dateText = ViewBindings.findChildViewById(rootView, R.id.dateText);
    this.remainingText = ViewBindings.findChildViewById(rootView, R.id.remainingText);
    this.outOfRangeText = ViewBindings.findChildViewById(rootView, R.id.outOfRangeText);
    this.coldRangeText = ViewBindings.findChildViewById(rootView, R.id.coldRangeText);
    this.coldRangeIdealText = ViewBindings.findChildViewById(rootView, R.id.coldRangeIdealText);
    this.hotRangeText = ViewBindings.findChildViewById(rootView, R.id.hotRangeText);
    this.hotRangeIdealText = ViewBindings.findChildViewById(rootView, R.id.hotRangeIdealText);
    this.layoutBleDevicePowerButtonPrompt = ViewBindings.findChildViewById(rootView, R.id.layoutBleDevicePowerButtonPrompt);
    this.sensorText = ViewBindings.findChildViewById(rootView, R.id.sensorText);
    this.parentContainer = ViewBindings.findChildViewById(rootView, R.id.parentContainer);
    this.contentContainer = ViewBindings.findChildViewById(rootView, R.id.contentContainer);
    this.searchFiltersContainer = ViewBindings.findChildViewById(rootView, R.id.searchFiltersContainer);
    this.tglRowEntryHeaderArrow = ViewBindings.findChildViewById(rootView, R.id.tglRowEntryHeaderArrow);
    this.productsFilter = ViewBindings.findChildViewById(rootView, R.id.productsFilter);
    this.currentBtn = ViewBindings.findChildViewById(rootView, R.id.currentBtn);
    this.searchResultCounter = ViewBindings.findChildViewById(rootView, R.id.searchResultCounter);
    this.liveTempValue = ViewBindings.findChildViewById(rootView, R.id.liveTempValue);
    this.bluetoothIcon = ViewBindings.findChildViewById(rootView, R.id.bluetoothIcon);
    // The searchBar child goes straight into LayoutTempLogSearchBarBinding.bind, so what happens
    // when that child is absent is decided by that method.
    this.searchBar = LayoutTempLogSearchBarBinding.bind(ViewBindings.findChildViewById(rootView, R.id.searchBar));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempLogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below when attachToParent is true,
    // and the parent must not be null then.
    View root = inflater.inflate(R.layout.temp_log_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempLogFragmentBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout; any other type fails this cast with ClassCastException.
    return new TempLogFragmentBinding((LinearLayout) rootView);
  }
}
