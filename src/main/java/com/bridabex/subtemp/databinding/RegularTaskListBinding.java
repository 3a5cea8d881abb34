/*
 * Holds a task-list screen made of an action bar, a nested search bar and a RecyclerView. bind
 * finds the three children under the root. The search bar's view is wrapped at once by
 * LayoutSearchBarBinding.bind, so searchBar exposes that bar's own text field and cancel button.
 */
package com.bridabex.subtemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bridabex.subtemp.R;
import com.bridabex.subtemp.widget.ActionBar;

/**
 * Holds the views of regular_task_list.
 */
public final class RegularTaskListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBar actionBar;

  /**
   * A nested binding rather than a view; its getRoot returns the included bar.
   */
  @NonNull
  public final LayoutSearchBarBinding searchBar;

  @NonNull
  public final RecyclerView regularTaskRecylerView;

  private RegularTaskListBinding(@NonNull LinearLayout rootView, @NonNull ActionBar actionBar, @NonNull LayoutSearchBarBinding searchBar, @NonNull RecyclerView regularTaskRecylerView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.searchBar = searchBar;
    this.regularTaskRecylerView = regularTaskRecylerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegularTaskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false returns the list layout itself for bind; attaching by addView then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.regular_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegularTaskListBinding bind(@NonNull View rootView) {
    // The included bar is looked up first and then bound, so its children are searched only inside
    // it; its root must be a LinearLayout, because LayoutSearchBarBinding.bind casts it.
    return new RegularTaskListBinding((LinearLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.actionBar),
        LayoutSearchBarBinding.bind(ViewBindings.findChildViewById(rootView, R.id.searchBar)),
        ViewBindings.findChildViewById(rootView, R.id.regularTaskRecylerView));
  }
}
