/*
 * Binds the action title cell layout, a RelativeLayout root holding a check icon, a description
 * container, and title and subtitle text views. inflate always inflates detached, may then add the
 * root to a parent itself, and hands the root to bind. bind resolves the four child IDs in order
 * and throws on the first one it cannot find, so the constructor runs only once every lookup has
 * succeeded.
 */
package com.bridabex.subtemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridabex.subtemp.R;

public final class LayoutActionTitleCellBinding implements ViewBinding {
  /**
   * The inflated root. getRoot returns it unchanged, and bind fills it by casting the view it was
   * given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView correctiveActionCheckIcon;

  @NonNull
  public final LinearLayout correctiveActionDescriptionContainer;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  private LayoutActionTitleCellBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView correctiveActionCheckIcon,
      @NonNull LinearLayout correctiveActionDescriptionContainer, @NonNull TextView txtSubtitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.correctiveActionCheckIcon = correctiveActionCheckIcon;
    this.correctiveActionDescriptionContainer = correctiveActionDescriptionContainer;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionTitleCellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root keeps whatever layout params inflation gives it without a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionTitleCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root, which bind needs. The
    // parent, if any, only contributes layout params.
    View root = inflater.inflate(R.layout.layout_action_title_cell, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws here, so callers must pass a parent whenever they
      // ask for attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionTitleCellBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Any failed lookup jumps past the return to the exception code after the block, with id still
    // holding the ID that failed.
    missingId: {
      id = R.id.corrective_action_check_icon;
      TextView correctiveActionCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (correctiveActionCheckIcon == null) {
        break missingId;
      }

      id = R.id.corrective_action_description_container;
      LinearLayout correctiveActionDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (correctiveActionDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.txt_subtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails only here, after all four lookups, with a
      // ClassCastException.
      return new LayoutActionTitleCellBinding((RelativeLayout) rootView, correctiveActionCheckIcon,
          correctiveActionDescriptionContainer, txtSubtitle, txtTitle);
    }
    // If both txt_subtitle and txt_title are missing, only txt_subtitle is named, because the
    // lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
