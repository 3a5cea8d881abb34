/*
 * Ties the add/edit-user dialog layout to typed fields. inflate() builds the layout and hands its
 * root to bind(), which looks up each required child by id in a fixed order and keeps them all in
 * one binding whose fields are final. The first absent child stops the lookup and is named in the
 * exception; the root itself must be a LinearLayout, or the cast fails.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bridabex.users.R;

/**
 * Holds the views of dialog_add_edit_user; bind() throws if one of them is missing.
 */
public final class DialogAddEditUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextAddEditFirstName;

  @NonNull
  public final EditText editTextAddEditLastName;

  @NonNull
  public final EditText editTextAddEditEmployeeID;

  @NonNull
  public final EditText editTextAddEditPin;

  @NonNull
  public final TextView textRolePopup;

  @NonNull
  public final Button btnAddEditSave;

  @NonNull
  public final Button btnAddEditCancel;

  /**
   * Private, so only bind() creates a binding, and only after every view has been found.
   */
  private DialogAddEditUserBinding(@NonNull LinearLayout rootView, @NonNull EditText editTextAddEditFirstName, @NonNull EditText editTextAddEditLastName, @NonNull EditText editTextAddEditEmployeeID, @NonNull EditText editTextAddEditPin, @NonNull TextView textRolePopup, @NonNull Button btnAddEditSave, @NonNull Button btnAddEditCancel) {
    this.rootView = rootView;
    this.editTextAddEditFirstName = editTextAddEditFirstName;
    this.editTextAddEditLastName = editTextAddEditLastName;
    this.editTextAddEditEmployeeID = editTextAddEditEmployeeID;
    this.editTextAddEditPin = editTextAddEditPin;
    this.textRolePopup = textRolePopup;
    this.btnAddEditSave = btnAddEditSave;
    this.btnAddEditCancel = btnAddEditCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddEditUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached lets parent supply layout params without adding the view; it is added
    // below only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_edit_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddEditUserBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break the message names the view that was
    // missing.
    int id;
    // The labelled block lets each failed lookup jump straight to the throw; reaching the return
    // means all seven views exist.
    missingId: {
      id = R.id.editTextAddEditFirstName;
      EditText editTextAddEditFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddEditFirstName == null) {
        break missingId;
      }
      id = R.id.editTextAddEditLastName;
      EditText editTextAddEditLastName = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddEditLastName == null) {
        break missingId;
      }
      id = R.id.editTextAddEditEmployeeID;
      EditText editTextAddEditEmployeeID = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddEditEmployeeID == null) {
        break missingId;
      }
      id = R.id.editTextAddEditPin;
      EditText editTextAddEditPin = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddEditPin == null) {
        break missingId;
      }
      id = R.id.textRolePopup;
      TextView textRolePopup = ViewBindings.findChildViewById(rootView, id);
      if (textRolePopup == null) {
        break missingId;
      }
      id = R.id.btnAddEditSave;
      Button btnAddEditSave = ViewBindings.findChildViewById(rootView, id);
      if (btnAddEditSave == null) {
        break missingId;
      }
      id = R.id.btnAddEditCancel;
      Button btnAddEditCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnAddEditCancel == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a LinearLayout; any other root throws
      // ClassCastException here.
      return new DialogAddEditUserBinding((LinearLayout) rootView, editTextAddEditFirstName, editTextAddEditLastName, editTextAddEditEmployeeID, editTextAddEditPin, textRolePopup, btnAddEditSave, btnAddEditCancel);
    }
    // getResourceName gives the full name, such as package:id/textRolePopup, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
