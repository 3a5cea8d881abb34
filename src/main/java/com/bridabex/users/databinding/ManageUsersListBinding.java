/*
 * Turns the manage_users_list layout into typed fields under a root LinearLayout: a header title,
 * a search field with its cancel button, an add-user button, an empty-state text and the users
 * list. It can be inflated on its own, or bound to an included view already in a layout, as
 * ManageUsersBinding does. Either way bind looks each view up by id and builds the binding only if
 * all are found.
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
 * Holds the views of manage_users_list; bind() throws if one of them is missing.
 */
public final class ManageUsersListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final EditText userSearchText;

  @NonNull
  public final Button btnCancelUserSearch;

  @NonNull
  public final Button btnAddUser;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView usersRecyclerView;

  private ManageUsersListBinding(@NonNull LinearLayout rootView, @NonNull TextView headerTitle, @NonNull EditText userSearchText, @NonNull Button btnCancelUserSearch, @NonNull Button btnAddUser, @NonNull TextView empty, @NonNull RecyclerView usersRecyclerView) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.userSearchText = userSearchText;
    this.btnCancelUserSearch = btnCancelUserSearch;
    this.btnAddUser = btnAddUser;
    this.empty = empty;
    this.usersRecyclerView = usersRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageUsersListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root and only borrows parent's
    // layout parameters; attaching afterwards is done with addView, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.manage_users_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageUsersListBinding bind(@NonNull View rootView) {
    // Views are checked from headerTitle to usersRecyclerView; if both btnAddUser and empty are
    // missing, the break happens at btnAddUser and only that id is reported.
    int id;
    missingId: {
      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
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
      id = R.id.usersRecyclerView;
      RecyclerView usersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (usersRecyclerView == null) {
        break missingId;
      }
      // rootView is cast to LinearLayout, so the bound root must be one.
      return new ManageUsersListBinding((LinearLayout) rootView, headerTitle, userSearchText, btnCancelUserSearch, btnAddUser, empty, usersRecyclerView);
    }
    // getResourceName turns the int id back into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
