/*
 * Gives typed access to the views of the row_item_alphabet layout: a check box, a round icon and
 * two texts under a LinearLayout root. inflate builds the view tree and hands it to bind, which
 * looks up each child by id and passes the results to the private constructor.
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
import com.bridabex.subtemp.widget.CircularImageView;

/**
 * Holds the views of row_item_alphabet, an item row of the item list; the root is its container.
 */
public final class RowItemAlphabetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CheckBox checkSelector;

  @NonNull
  public final CircularImageView itemIcon;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  private RowItemAlphabetBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkSelector, @NonNull CircularImageView itemIcon, @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    // The root and container fields hold one and the same LinearLayout, so a change made through
    // either one affects the same view.
    this.container = rootView;
    this.checkSelector = checkSelector;
    this.itemIcon = itemIcon;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemAlphabetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step, so the root is added to the parent at most once, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.row_item_alphabet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemAlphabetBinding bind(@NonNull View rootView) {
    return new RowItemAlphabetBinding((LinearLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.checkSelector),
        ViewBindings.findChildViewById(rootView, R.id.itemIcon),
        ViewBindings.findChildViewById(rootView, R.id.textView1),
        ViewBindings.findChildViewById(rootView, R.id.textView2));
  }
}
