/*
 * Binds the task-details dialog layout: the checklist title, the section label and section title,
 * and the done button. inflate creates the layout without attaching it, adds it to the parent only
 * when asked, and then calls bind. bind looks up each child by id and passes the results straight
 * to the constructor, which stores them.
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
 * Holds the views of dialog_task_details.
 */
public final class DialogTaskDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checklistTitle;

  @NonNull
  public final TextView checklistSectionTitleLabel;

  @NonNull
  public final TextView checklistSectionTitle;

  @NonNull
  public final Button btnDone;

  private DialogTaskDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView checklistTitle, @NonNull TextView checklistSectionTitleLabel, @NonNull TextView checklistSectionTitle, @NonNull Button btnDone) {
    this.rootView = rootView;
    this.checklistTitle = checklistTitle;
    this.checklistSectionTitleLabel = checklistSectionTitleLabel;
    this.checklistSectionTitle = checklistSectionTitle;
    this.btnDone = btnDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; a null parent works only
    // when attachToParent is false, because addView is called on it otherwise.
    View root = inflater.inflate(R.layout.dialog_task_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskDetailsBinding bind(@NonNull View rootView) {
    // The lookups go into the constructor without a null check, so an id absent from
    // dialog_task_details leaves that field null instead of throwing. Only the root cast can fail
    // here, with ClassCastException, if the root is not a LinearLayout.
    return new DialogTaskDetailsBinding((LinearLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.checklistTitle),
        ViewBindings.findChildViewById(rootView, R.id.checklistSectionTitleLabel),
        ViewBindings.findChildViewById(rootView, R.id.checklistSectionTitle),
        ViewBindings.findChildViewById(rootView, R.id.btnDone));
  }
}
