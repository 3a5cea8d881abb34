/*
 * Binds an item's details screen: the image, name, category and inventory id, the show-enabled
 * row, the units header and list, and the tasks section with its list. bind resolves the nine
 * children in order inside a labeled block, and the first null lookup breaks out of it. The code
 * after the block throws, naming the id that failed, so a constructed instance always has every
 * field set.
 */
package com.bridabex.subtemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridabex.subtemp.R;
import com.bridabex.subtemp.widget.CircularImageView;
import com.bridabex.subtemp.widget.SIRow;

/**
 * Holds the views of R.layout.fragment_product_details (an item's details: its units and its tasks).
 */
public final class FragmentProductDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final CircularImageView itemImage;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView unitItemCategory;

  @NonNull
  public final TextView inventoryItemId;

  @NonNull
  public final SIRow showEnabled;

  @NonNull
  public final TextView containersHeader;

  @NonNull
  public final RecyclerView unitsRecyclerView;

  @NonNull
  public final LinearLayout tasksSection;

  @NonNull
  public final RecyclerView tasksRecyclerView;

  private FragmentProductDetailsBinding(@NonNull LinearLayout rootView, @NonNull CircularImageView itemImage,
      @NonNull TextView itemName, @NonNull TextView unitItemCategory, @NonNull TextView inventoryItemId,
      @NonNull SIRow showEnabled, @NonNull TextView containersHeader, @NonNull RecyclerView unitsRecyclerView,
      @NonNull LinearLayout tasksSection, @NonNull RecyclerView tasksRecyclerView) {
    this.rootView = rootView;
    // parentView is the root itself, not a looked-up child, so callers reach the private root
    // through a public field.
    this.parentView = rootView;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.unitItemCategory = unitItemCategory;
    this.inventoryItemId = inventoryItemId;
    this.showEnabled = showEnabled;
    this.containersHeader = containersHeader;
    this.unitsRecyclerView = unitsRecyclerView;
    this.tasksSection = tasksSection;
    this.tasksRecyclerView = tasksRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; addView runs only when attachToParent is true, so a null parent
    // requires false.
    View root = inflater.inflate(R.layout.fragment_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailsBinding bind(@NonNull View rootView) {
    // id is declared outside the block so that, after a break, it still holds the id of the lookup
    // that just failed.
    int id;
    // Each step sets id before its lookup and breaks on null, so reaching the return means all
    // nine views were found. Example: if the layout lacks unitsRecyclerView, the six earlier
    // lookups succeed, id becomes R.id.unitsRecyclerView, the break skips the remaining lookups
    // and the constructor, and the message names that id.
    missingId: {
      id = R.id.itemImage;
      CircularImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) break missingId;
      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) break missingId;
      id = R.id.unitItemCategory;
      TextView unitItemCategory = ViewBindings.findChildViewById(rootView, id);
      if (unitItemCategory == null) break missingId;
      id = R.id.inventoryItemId;
      TextView inventoryItemId = ViewBindings.findChildViewById(rootView, id);
      if (inventoryItemId == null) break missingId;
      id = R.id.showEnabled;
      SIRow showEnabled = ViewBindings.findChildViewById(rootView, id);
      if (showEnabled == null) break missingId;
      id = R.id.containersHeader;
      TextView containersHeader = ViewBindings.findChildViewById(rootView, id);
      if (containersHeader == null) break missingId;
      id = R.id.unitsRecyclerView;
      RecyclerView unitsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (unitsRecyclerView == null) break missingId;
      id = R.id.tasksSection;
      LinearLayout tasksSection = ViewBindings.findChildViewById(rootView, id);
      if (tasksSection == null) break missingId;
      id = R.id.tasksRecyclerView;
      RecyclerView tasksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tasksRecyclerView == null) break missingId;
      // The root cast is the one thing not checked above: a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentProductDetailsBinding((LinearLayout) rootView, itemImage, itemName, unitItemCategory,
          inventoryItemId, showEnabled, containersHeader, unitsRecyclerView, tasksSection, tasksRecyclerView);
    }
    // Reached only through a break, because the block's normal path ends in the return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
