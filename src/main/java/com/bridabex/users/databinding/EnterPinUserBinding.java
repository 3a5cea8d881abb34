/*
 * Turns the enter_pin_user layout into typed fields: its root LinearLayout plus the action bar,
 * user name text, PIN text, keypad list and sign-in button. inflate builds the layout and hands
 * its root to bind. bind looks each view up by id and returns a binding holding all of them, or
 * throws naming the first id it could not find.
 */
package com.bridabex.users.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bridabex.subtemp.widget.ActionBar;
import com.bridabex.users.R;

/**
 * Holds the views of enter_pin_user; bind() throws if one of them is missing.
 */
public final class EnterPinUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final TextView pinText;

  @NonNull
  public final RecyclerView keypad;

  @NonNull
  public final Button signInButton;

  private EnterPinUserBinding(@NonNull LinearLayout rootView, @NonNull ActionBar actionBar, @NonNull TextView userNameText, @NonNull TextView pinText, @NonNull RecyclerView keypad, @NonNull Button signInButton) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.userNameText = userNameText;
    this.pinText = pinText;
    this.keypad = keypad;
    this.signInButton = signInButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterPinUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the new root rather than parent, with parent used only
    // for layout parameters. The root is then added by hand, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.enter_pin_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterPinUserBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so after a break out of the block id holds the id of
    // the first missing view, checked in field order.
    int id;
    missingId: {
      id = R.id.actionBar;
      ActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      id = R.id.userNameText;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }
      id = R.id.pinText;
      TextView pinText = ViewBindings.findChildViewById(rootView, id);
      if (pinText == null) {
        break missingId;
      }
      id = R.id.keypad;
      RecyclerView keypad = ViewBindings.findChildViewById(rootView, id);
      if (keypad == null) {
        break missingId;
      }
      id = R.id.signInButton;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }
      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new EnterPinUserBinding((LinearLayout) rootView, actionBar, userNameText, pinText, keypad, signInButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
