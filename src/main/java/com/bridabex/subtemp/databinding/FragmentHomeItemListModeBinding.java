/*
 * Binds the item-list home screen: a camera measurement notice, the current log's start time, name
 * and item count, the current ingredient temperature, the idle temperature view, and the start,
 * update and review log actions. bind only casts the root to LinearLayout. The constructor finds
 * each child with findViewById, so an id missing from the layout leaves that field null rather
 * than throwing.
 */
package com.bridabex.subtemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.bridabex.subtemp.R;

/**
 * Holds the views of fragment_home_item_list_mode.
 */
public final class FragmentHomeItemListModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, made reachable as a public field.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final TextView txtCameraTakingMeasurement;

  @NonNull
  public final TextView txtLogStartTime;

  @NonNull
  public final TextView txtLogName;

  @NonNull
  public final TextView txtLogNumberOfItems;

  @NonNull
  public final TextView txtCurrentIngredientTemp;

  /**
   * Typed as TextView, so the view under layoutTempIdle must be a TextView or subclass, or the
   * constructor's assignment throws.
   */
  @NonNull
  public final TextView layoutTempIdle;

  @NonNull
  public final LinearLayout layoutStartNewTemplog;

  @NonNull
  public final TextView txtStart;

  @NonNull
  public final LinearLayout layoutUpdateTemplog;

  @NonNull
  public final TextView txtUpdate;

  @NonNull
  public final LinearLayout layoutReviewTemplog;

  @NonNull
  public final TextView txtReview;

  /**
   * The generic findViewById takes its type from each field, so a view of another class under an
   * id fails with ClassCastException while constructing.
   */
  private FragmentHomeItemListModeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.parentView = rootView;
    this.txtCameraTakingMeasurement = rootView.findViewById(R.id.txtCameraTakingMeasurement);
    this.txtLogStartTime = rootView.findViewById(R.id.txtLogStartTime);
    this.txtLogName = rootView.findViewById(R.id.txtLogName);
    this.txtLogNumberOfItems = rootView.findViewById(R.id.txtLogNumberOfItems);
    this.txtCurrentIngredientTemp = rootView.findViewById(R.id.txtCurrentIngredientTemp);
    this.layoutTempIdle = rootView.findViewById(R.id.layoutTempIdle);
    this.layoutStartNewTemplog = rootView.findViewById(R.id.layoutStartNewTemplog);
    this.txtStart = rootView.findViewById(R.id.txtStart);
    this.layoutUpdateTemplog = rootView.findViewById(R.id.layoutUpdateTemplog);
    this.txtUpdate = rootView.findViewById(R.id.txtUpdate);
    this.layoutReviewTemplog = rootView.findViewById(R.id.layoutReviewTemplog);
    this.txtReview = rootView.findViewById(R.id.txtReview);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeItemListModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false; attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_item_list_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeItemListModeBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the layout's root is not a LinearLayout; all child
    // lookups happen in the constructor.
    return new FragmentHomeItemListModeBinding((LinearLayout) rootView);
  }
}
