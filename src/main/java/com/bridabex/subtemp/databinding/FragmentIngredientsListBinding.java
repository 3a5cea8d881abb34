/*
 * Binds the item configuration list: the action bar, an included search bar held as its own
 * LayoutSearchBarBinding, the expand/collapse-all container and toggle, a select-all button and
 * the list itself. inflate builds the tree and calls bind, which finds each child by id and hands
 * the results to the constructor without null checks. Only the search bar is bound further, by
 * passing its root to LayoutSearchBarBinding.bind.
 */
package com.bridabex.subtemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bridabex.subtemp.R;
import com.bridabex.subtemp.widget.ActionBar;

/**
 * Holds the views of fragment_ingredients_list: the item configuration list with its search bar.
 */
public final class FragmentIngredientsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBar actionBar;

  /**
   * A nested binding rather than a view, so the search bar's own children are reached through this
   * object's fields.
   */
  @NonNull
  public final LayoutSearchBarBinding searchBar;

  @NonNull
  public final LinearLayout expandCollapseAllContainer;

  @NonNull
  public final CheckBox expandCollapseToggle;

  @NonNull
  public final Button selectAll;

  @NonNull
  public final RecyclerView ingredientsList;

  private FragmentIngredientsListBinding(@NonNull LinearLayout rootView, @NonNull ActionBar actionBar, @NonNull LayoutSearchBarBinding searchBar, @NonNull LinearLayout expandCollapseAllContainer, @NonNull CheckBox expandCollapseToggle, @NonNull Button selectAll, @NonNull RecyclerView ingredientsList) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.searchBar = searchBar;
    this.expandCollapseAllContainer = expandCollapseAllContainer;
    this.expandCollapseToggle = expandCollapseToggle;
    this.selectAll = selectAll;
    this.ingredientsList = ingredientsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIngredientsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the parent only lends layout params; a null parent works only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_ingredients_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIngredientsListBinding bind(@NonNull View rootView) {
    // The searchBar lookup is passed straight to LayoutSearchBarBinding.bind, so a missing
    // searchBar id is handled by that method. The other five lookups are stored as found, null
    // included.
    return new FragmentIngredientsListBinding((LinearLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.actionBar),
        LayoutSearchBarBinding.bind(ViewBindings.findChildViewById(rootView, R.id.searchBar)),
        ViewBindings.findChildViewById(rootView, R.id.expandCollapseAllContainer),
        ViewBindings.findChildViewById(rootView, R.id.expandCollapseToggle),
        ViewBindings.findChildViewById(rootView, R.id.selectAll),
        ViewBindings.findChildViewById(rootView, R.id.ingredientsList));
  }
}
