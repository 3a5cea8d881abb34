/*
 * Gives typed access to the views of the user_session_popover layout: the user's full name, a
 * remaining time text and a switch-user button under a LinearLayout root. Either inflate overload
 * creates the tree and passes it to bind.
 */
package com.bridabex.subtemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bridabex.subtemp.R;

/**
 * Holds the views of user_session_popover; bind() throws if one of them is missing.
 */
public final class UserSessionPopoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userFullName;

  @NonNull
  public final TextView remainingTime;

  @NonNull
  public final Button switchUserBtn;

  private UserSessionPopoverBinding(@NonNull LinearLayout rootView, @NonNull TextView userFullName,
      @NonNull TextView remainingTime, @NonNull Button switchUserBtn) {
    this.rootView = rootView;
    this.userFullName = userFullName;
    this.remainingTime = remainingTime;
    this.switchUserBtn = switchUserBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSessionPopoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSessionPopoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_session_popover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSessionPopoverBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so when the block is left early it names exactly the view
    // that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block; the return inside it runs only when
    // all three views are found. For example, if userFullName and remainingTime exist but
    // switchUserBtn does not, id is R.id.switchUserBtn at the break, and the message names that
    // resource.
    missingId: {
      id = R.id.userFullName;
      TextView userFullName = ViewBindings.findChildViewById(rootView, id);
      if (userFullName == null) {
        break missingId;
      }
      id = R.id.remainingTime;
      TextView remainingTime = ViewBindings.findChildViewById(rootView, id);
      if (remainingTime == null) {
        break missingId;
      }
      id = R.id.switchUserBtn;
      Button switchUserBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchUserBtn == null) {
        break missingId;
      }
      return new UserSessionPopoverBinding((LinearLayout) rootView, userFullName, remainingTime, switchUserBtn);
    }
    // getResourceName gives the package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
