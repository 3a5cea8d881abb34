/*
 * Holds a search field and a cancel button for a view tree that is already inflated: bind takes
 * its root as a LinearLayout and finds the two children by id.
 */
package com.bridabex.subtemp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bridabex.subtemp.R;

/**
 * Holds the views of layout_temp_log_search_bar.
 */
public final class LayoutTempLogSearchBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText userSearchText;

  @NonNull
  public final Button cancelSearch;

  private LayoutTempLogSearchBarBinding(@NonNull LinearLayout rootView, @NonNull EditText userSearchText,
      @NonNull Button cancelSearch) {
    this.rootView = rootView;
    this.userSearchText = userSearchText;
    this.cancelSearch = cancelSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTempLogSearchBarBinding bind(@NonNull View rootView) {
    // The children are matched below the root, not the root itself, and the cast throws
    // ClassCastException if the root is not a LinearLayout.
    return new LayoutTempLogSearchBarBinding((LinearLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.userSearchText),
        ViewBindings.findChildViewById(rootView, R.id.cancelSearch));
  }
}
