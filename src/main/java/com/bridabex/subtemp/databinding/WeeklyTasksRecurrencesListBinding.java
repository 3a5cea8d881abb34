/*
 * Gives typed access to the views of the weekly_tasks_recurrences_list layout: an ActionBar widget
 * and a ComposeView under a LinearLayout root. inflate builds the tree and passes it to bind. bind
 * looks up both children by id for the private constructor.
 */
package com.bridabex.subtemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bridabex.subtemp.R;
import com.bridabex.subtemp.widget.ActionBar;

/**
 * Holds the views of weekly_tasks_recurrences_list.
 */
public final class WeeklyTasksRecurrencesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBar actionBar;

  /**
   * Holds Jetpack Compose UI inside this view-based layout; whoever uses the binding sets its
   * content.
   */
  @NonNull
  public final ComposeView composeView;

  private WeeklyTasksRecurrencesListBinding(@NonNull LinearLayout rootView, @NonNull ActionBar actionBar, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklyTasksRecurrencesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies only layout params; a true attachToParent then needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.weekly_tasks_recurrences_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklyTasksRecurrencesListBinding bind(@NonNull View rootView) {
    return new WeeklyTasksRecurrencesListBinding((LinearLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.actionBar),
        ViewBindings.findChildViewById(rootView, R.id.composeView));
  }
}
