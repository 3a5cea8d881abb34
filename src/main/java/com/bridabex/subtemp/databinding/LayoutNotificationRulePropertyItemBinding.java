/*
 * Holds one property row made of a description text and a selection mark. inflate creates the row
 * from R.layout.layout_notification_rule_property_item, then bind looks up both children and
 * passes them to the constructor, which stores them for callers.
 */
package com.bridabex.subtemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bridabex.subtemp.R;

/**
 * Holds the views of layout_notification_rule_property_item, a row with a selection mark.
 */
public final class LayoutNotificationRulePropertyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtPropertyDescription;

  @NonNull
  public final ImageView itemSelectedIndicator;

  private LayoutNotificationRulePropertyItemBinding(@NonNull LinearLayout rootView, @NonNull TextView txtPropertyDescription, @NonNull ImageView itemSelectedIndicator) {
    this.rootView = rootView;
    this.txtPropertyDescription = txtPropertyDescription;
    this.itemSelectedIndicator = itemSelectedIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationRulePropertyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the inflater returns the row itself, which bind needs as its root;
    // the row is attached by addView only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_notification_rule_property_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationRulePropertyItemBinding bind(@NonNull View rootView) {
    // findChildViewById walks the root's children, so both ids are matched below the root, and the
    // lookups must stay in the constructor's parameter order.
    return new LayoutNotificationRulePropertyItemBinding((LinearLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.txtPropertyDescription),
        ViewBindings.findChildViewById(rootView, R.id.itemSelectedIndicator));
  }
}
