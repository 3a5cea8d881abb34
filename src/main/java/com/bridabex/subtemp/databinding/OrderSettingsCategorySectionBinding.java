/*
 * Holds a category header row with a checkbox and a title. inflate builds it from
 * R.layout.order_settings_category_section, and bind finds both children under the root and hands
 * them to the constructor.
 */
package com.bridabex.subtemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bridabex.subtemp.R;

/**
 * Holds the views of order_settings_category_section, a category header of the item list.
 */
public final class OrderSettingsCategorySectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id discloseButton; it is typed as a CheckBox, so it carries a checked state.
   */
  @NonNull
  public final CheckBox discloseButton;

  @NonNull
  public final TextView title;

  private OrderSettingsCategorySectionBinding(@NonNull LinearLayout rootView, @NonNull CheckBox discloseButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.discloseButton = discloseButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSettingsCategorySectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false returns the header itself for bind; addView attaches it only when asked, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.order_settings_category_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSettingsCategorySectionBinding bind(@NonNull View rootView) {
    // Both ids are matched below the root in the constructor's parameter order; the cast throws if
    // the root is not a LinearLayout.
    return new OrderSettingsCategorySectionBinding((LinearLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.discloseButton),
        ViewBindings.findChildViewById(rootView, R.id.title));
  }
}
