/*
 * Holds one task row: a selection checkbox, name and description texts and an info image, all
 * under a LinearLayout root that also appears as container. inflate builds the row from
 * R.layout.regular_task_row with attachToRoot false, so the row, not the parent, is returned. bind
 * finds the four children, and the constructor stores them.
 */
package com.bridabex.subtemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bridabex.subtemp.R;

/**
 * Holds the views of regular_task_row; the root is its container.
 */
public final class RegularTaskRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The row's root, exposed publicly; getRoot returns the same object.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CheckBox checkSelector;

  @NonNull
  public final TextView regularTaskName;

  @NonNull
  public final TextView regularTaskDescription;

  @NonNull
  public final ImageView taskInfo;

  private RegularTaskRowBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkSelector, @NonNull TextView regularTaskName, @NonNull TextView regularTaskDescription, @NonNull ImageView taskInfo) {
    this.rootView = rootView;
    // container takes no lookup, because findChildViewById searches only below the root.
    this.container = rootView;
    this.checkSelector = checkSelector;
    this.regularTaskName = regularTaskName;
    this.regularTaskDescription = regularTaskDescription;
    this.taskInfo = taskInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegularTaskRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // addView attaches the row only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.regular_task_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegularTaskRowBinding bind(@NonNull View rootView) {
    // The four ids are matched in the constructor's parameter order; regularTaskName and
    // regularTaskDescription are both TextViews, so swapping them would still compile.
    return new RegularTaskRowBinding((LinearLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.checkSelector),
        ViewBindings.findChildViewById(rootView, R.id.regularTaskName),
        ViewBindings.findChildViewById(rootView, R.id.regularTaskDescription),
        ViewBindings.findChildViewById(rootView, R.id.taskInfo));
  }
}
