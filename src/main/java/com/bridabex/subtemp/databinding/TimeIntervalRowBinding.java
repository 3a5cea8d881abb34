/*
 * Gives typed access to the views of the time_interval_row layout: a name text, an alias text and
 * seven day buttons from Sunday to Saturday under a LinearLayout root. inflate builds the tree and
 * passes it to bind. bind looks up the nine children by id and hands them to the private
 * constructor in a fixed order.
 */
package com.bridabex.subtemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bridabex.subtemp.R;

/**
 * Holds the views of time_interval_row: a temp session with its seven day buttons, Sunday first.
 */
public final class TimeIntervalRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timeIntervalNameText;

  @NonNull
  public final TextView timeIntervalAliasText;

  /**
   * The day buttons are declared, passed and assigned in week order starting on Sunday, so a
   * caller indexing them by day must treat Sunday as the first.
   */
  @NonNull
  public final Button sundayButton;

  @NonNull
  public final Button mondayButton;

  @NonNull
  public final Button tuesdayButton;

  @NonNull
  public final Button wednesdayButton;

  @NonNull
  public final Button thursdayButton;

  @NonNull
  public final Button fridayButton;

  @NonNull
  public final Button saturdayButton;

  /**
   * The argument order must match the order of lookups in bind. The nine children share only two
   * types, so swapping two of them, such as Monday and Tuesday, would still compile and bind the
   * wrong button.
   */
  private TimeIntervalRowBinding(@NonNull LinearLayout rootView, @NonNull TextView timeIntervalNameText, @NonNull TextView timeIntervalAliasText, @NonNull Button sundayButton, @NonNull Button mondayButton, @NonNull Button tuesdayButton, @NonNull Button wednesdayButton, @NonNull Button thursdayButton, @NonNull Button fridayButton, @NonNull Button saturdayButton) {
    this.rootView = rootView;
    this.timeIntervalNameText = timeIntervalNameText;
    this.timeIntervalAliasText = timeIntervalAliasText;
    this.sundayButton = sundayButton;
    this.mondayButton = mondayButton;
    this.tuesdayButton = tuesdayButton;
    this.wednesdayButton = wednesdayButton;
    this.thursdayButton = thursdayButton;
    this.fridayButton = fridayButton;
    this.saturdayButton = saturdayButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeIntervalRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against the parent for layout params only. The addView below attaches the root when
    // asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.time_interval_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeIntervalRowBinding bind(@NonNull View rootView) {
    return new TimeIntervalRowBinding((LinearLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.timeIntervalNameText),
        ViewBindings.findChildViewById(rootView, R.id.timeIntervalAliasText),
        ViewBindings.findChildViewById(rootView, R.id.sundayButton),
        ViewBindings.findChildViewById(rootView, R.id.mondayButton),
        ViewBindings.findChildViewById(rootView, R.id.tuesdayButton),
        ViewBindings.findChildViewById(rootView, R.id.wednesdayButton),
        ViewBindings.findChildViewById(rootView, R.id.thursdayButton),
        ViewBindings.findChildViewById(rootView, R.id.fridayButton),
        ViewBindings.findChildViewById(rootView, R.id.saturdayButton));
  }
}
