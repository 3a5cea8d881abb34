/*
 * Binds the notification rule item layout, a RelativeLayout root with a title, a type description
 * and a "when" text view. Both inflate overloads route through bind. bind fetches the three text
 * views by ID, constructs the binding only if none is null, and otherwise throws an exception
 * naming the first missing ID.
 */
package com.bridabex.subtemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridabex.subtemp.R;

public final class LayoutNotificationRuleItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtNotificationTitle;

  @NonNull
  public final TextView txtNotificationTypeDescription;

  @NonNull
  public final TextView txtWhen;

  /**
   * Private, so instances only come from bind after all three views have been found.
   */
  private LayoutNotificationRuleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtNotificationTitle, @NonNull TextView txtNotificationTypeDescription,
      @NonNull TextView txtWhen) {
    this.rootView = rootView;
    this.txtNotificationTitle = txtNotificationTitle;
    this.txtNotificationTypeDescription = txtNotificationTypeDescription;
    this.txtWhen = txtWhen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationRuleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationRuleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent together with false for attaching lets the root take the parent's layout
    // params while keeping the inflated root as the returned view.
    View root = inflater.inflate(R.layout.layout_notification_rule_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent ends in a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationRuleItemBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Each null lookup leaves this block early, and the code after it then reports the ID stored
    // last.
    missingId: {
      id = R.id.txt_notification_title;
      // The search covers the root's child views only. If the root is not a ViewGroup, this first
      // lookup fails and txt_notification_title is reported.
      TextView txtNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationTitle == null) {
        break missingId;
      }

      id = R.id.txt_notification_type_description;
      TextView txtNotificationTypeDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationTypeDescription == null) {
        break missingId;
      }

      id = R.id.txt_when;
      TextView txtWhen = ViewBindings.findChildViewById(rootView, id);
      if (txtWhen == null) {
        break missingId;
      }

      return new LayoutNotificationRuleItemBinding((RelativeLayout) rootView, txtNotificationTitle,
          txtNotificationTypeDescription, txtWhen);
    }
    // Converts the failing numeric ID to its resource name so the message identifies the view in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
