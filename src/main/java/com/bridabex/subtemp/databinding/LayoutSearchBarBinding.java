/*
 * Holds a search bar made of a text field and a cancel button. inflate builds it from
 * R.layout.layout_search_bar, while bind also serves layouts that include the bar:
 * RegularTaskListBinding passes its included view here.
 */
package com.bridabex.subtemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bridabex.feedbackTreeUtils.widgets.FTEditText;
import com.bridabex.subtemp.R;

/**
 * Holds the views of layout_search_bar, the search field of the item and task lists.
 */
public final class LayoutSearchBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTEditText userSearchText;

  @NonNull
  public final Button btnCancelUserSearch;

  private LayoutSearchBarBinding(@NonNull LinearLayout rootView, @NonNull FTEditText userSearchText, @NonNull Button btnCancelUserSearch) {
    this.rootView = rootView;
    this.userSearchText = userSearchText;
    this.btnCancelUserSearch = btnCancelUserSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false returns the bar itself for bind; addView attaches it only when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.layout_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchBarBinding bind(@NonNull View rootView) {
    // Both ids are matched under rootView, so when this is called on an included bar the search
    // stays inside that bar. The cast requires the bar's root to be a LinearLayout.
    return new LayoutSearchBarBinding((LinearLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.userSearchText),
        ViewBindings.findChildViewById(rootView, R.id.btnCancelUserSearch));
  }
}
