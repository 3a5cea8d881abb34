/*
 * Gives typed access to the views of the task_recurrence_days_of_week_list layout: an ActionBar
 * widget, a header title and a RecyclerView under a LinearLayout root. inflate creates the tree
 * and passes it to bind. bind looks up each child by id and hands the results straight to the
 * private constructor.
 */
package com.bridabex.subtemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bridabex.subtemp.R;
import com.bridabex.subtemp.widget.ActionBar;

/**
 * Holds the views of task_recurrence_days_of_week_list.
 */
public final class TaskRecurrenceDaysOfWeekListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final RecyclerView taskRecurrenceDaysOfWeekList;

  private TaskRecurrenceDaysOfWeekListBinding(@NonNull LinearLayout rootView, @NonNull ActionBar actionBar, @NonNull TextView headerTitle, @NonNull RecyclerView taskRecurrenceDaysOfWeekList) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.headerTitle = headerTitle;
    this.taskRecurrenceDaysOfWeekList = taskRecurrenceDaysOfWeekList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskRecurrenceDaysOfWeekListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. The addView below attaches the root when asked,
    // and that needs a non-null parent.
    View root = inflater.inflate(R.layout.task_recurrence_days_of_week_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskRecurrenceDaysOfWeekListBinding bind(@NonNull View rootView) {
    // The cast requires the layout's root to be a LinearLayout; any other root type makes bind
    // throw ClassCastException.
    return new TaskRecurrenceDaysOfWeekListBinding((LinearLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.actionBar),
        ViewBindings.findChildViewById(rootView, R.id.headerTitle),
        ViewBindings.findChildViewById(rootView, R.id.taskRecurrenceDaysOfWeekList));
  }
}
