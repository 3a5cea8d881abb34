/*
 * Ties the change-PIN dialog layout to typed fields: a name label, two FTEditText PIN inputs and
 * the cancel and save buttons. inflate() builds the layout and passes its root to bind(), which
 * finds each child by id, stops at the first missing one and throws with its name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bridabex.feedbackTreeUtils.widgets.FTEditText;
import com.bridabex.users.R;

/**
 * Holds the views of dialog_change_pin; bind() throws if one of them is missing.
 */
public final class DialogChangePinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final FTEditText currentPinInput;

  @NonNull
  public final FTEditText newPinInput;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button saveButton;

  /**
   * Only bind() calls this, once all five views are found, so no field holds null.
   */
  private DialogChangePinBinding(@NonNull LinearLayout rootView, @NonNull TextView userNameText, @NonNull FTEditText currentPinInput, @NonNull FTEditText newPinInput, @NonNull Button cancelButton, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.userNameText = userNameText;
    this.currentPinInput = currentPinInput;
    this.newPinInput = newPinInput;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangePinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached and added to parent only when attachToParent is true; that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_change_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePinBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the view not found; if the user name
    // and current PIN are found but newPinInput is not, the message names newPinInput.
    missingId: {
      id = R.id.userNameText;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }
      id = R.id.currentPinInput;
      // The lookup is cast to the declared type, so a view of another class under this id throws
      // ClassCastException.
      FTEditText currentPinInput = ViewBindings.findChildViewById(rootView, id);
      if (currentPinInput == null) {
        break missingId;
      }
      id = R.id.newPinInput;
      FTEditText newPinInput = ViewBindings.findChildViewById(rootView, id);
      if (newPinInput == null) {
        break missingId;
      }
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }
      // Reached only when no lookup broke out; the root must be a LinearLayout for this cast.
      return new DialogChangePinBinding((LinearLayout) rootView, userNameText, currentPinInput, newPinInput, cancelButton, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, with the missing view's resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
