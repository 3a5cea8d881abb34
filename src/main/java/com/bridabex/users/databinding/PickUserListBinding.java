/*
 * Turns the pick_user_list layout into typed fields under a root LinearLayout: a title, a search
 * field with a cancel button, an add-user button, an empty-state text and a list. bind resolves
 * each by id, from title to recycler, and builds the binding only once every one is found. A
 * caller holding a binding can therefore use all six fields without null checks.
 */
package com.bridabex.users.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bridabex.users.R;

/**
 * Holds the views of pick_user_list; bind() throws if one of them is missing.
 */
public final class PickUserListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText userSearchText;

  @NonNull
  public final Button btnCancelUserSearch;

  @NonNull
  public final Button btnAddUser;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView recycler;

  private PickUserListBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull EditText userSearchText, @NonNull Button btnCancelUserSearch, @NonNull Button btnAddUser, @NonNull TextView empty, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.title = title;
    this.userSearchText = userSearchText;
    this.btnCancelUserSearch = btnCancelUserSearch;
    this.btnAddUser = btnAddUser;
    this.empty = empty;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root with parent's layout parameters
    // applied; addView then attaches it when asked, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.pick_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickUserListBinding bind(@NonNull View rootView) {
    int id;
    // The block is left with break at the first lookup that returns null, and id still names that
    // view; a layout lacking only recycler fails on the last check.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.userSearchText;
      EditText userSearchText = ViewBindings.findChildViewById(rootView, id);
      if (userSearchText == null) {
        break missingId;
      }
      id = R.id.btnCancelUserSearch;
      Button btnCancelUserSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelUserSearch == null) {
        break missingId;
      }
      id = R.id.btnAddUser;
      Button btnAddUser = ViewBindings.findChildViewById(rootView, id);
      if (btnAddUser == null) {
        break missingId;
      }
      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }
      // The cast requires the bound root to be a LinearLayout.
      return new PickUserListBinding((LinearLayout) rootView, title, userSearchText, btnCancelUserSearch, btnAddUser, empty, recycler);
    }
    // The int id is turned into its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
