/*
 * Turns the manage_users layout into typed fields: the root LinearLayout, the action bar and the
 * included list section. The list section is found by its usersList id and bound in turn through
 * ManageUsersListBinding. inflate builds the layout and passes its root to bind.
 */
package com.bridabex.users.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bridabex.subtemp.widget.ActionBar;
import com.bridabex.users.R;

/**
 * Holds the views of manage_users; bind() throws if one of them is missing.
 */
public final class ManageUsersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final ManageUsersListBinding usersList;

  private ManageUsersBinding(@NonNull LinearLayout rootView, @NonNull ActionBar actionBar, @NonNull ManageUsersListBinding usersList) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.usersList = usersList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.manage_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageUsersBinding bind(@NonNull View rootView) {
    // A missing action bar or list section leaves the labelled block with id set to that view, and
    // the message below names it.
    int id;
    missingId: {
      id = R.id.actionBar;
      ActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      id = R.id.usersList;
      View usersListView = ViewBindings.findChildViewById(rootView, id);
      if (usersListView == null) {
        break missingId;
      }
      // The nested bind checks the list section's own six views and throws its own exception
      // naming the first one missing; its root must also be a LinearLayout.
      ManageUsersListBinding usersList = ManageUsersListBinding.bind(usersListView);
      return new ManageUsersBinding((LinearLayout) rootView, actionBar, usersList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
