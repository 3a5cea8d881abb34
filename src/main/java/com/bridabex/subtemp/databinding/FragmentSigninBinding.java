/*
 * Builds the sign-in screen's view holder: inflate creates the view tree from
 * R.layout.fragment_signin, and bind casts its root and passes it to the constructor, which looks
 * up every other view by id and stores it in a final field. Unlike the bindings that pass
 * looked-up views in, the lookups here run inside the constructor, one per field in declaration
 * order. The first id not found aborts construction with an exception, so a built binding has
 * every field set. Callers read the public fields directly, and none is reassigned after
 * construction.
 */
package com.bridabex.subtemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bridabex.feedbackTreeUtils.widgets.FTAutoCompleteTextView;
import com.bridabex.feedbackTreeUtils.widgets.FTEditText;
import com.bridabex.subtemp.R;
import com.bridabex.subtemp.widget.SegmentedButton;

/**
 * Holds the views of R.layout.fragment_signin (the sign-in screen). Written by hand in the form of
 * the generated bindings; bind throws when a view is missing.
 */
public final class FragmentSigninBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot and also stored as parentView.
   */
  @NonNull
  private final LinearLayout rootView;
  /**
   * Same object as rootView; it is not looked up by id.
   */
  @NonNull
  public final LinearLayout parentView;
  @NonNull
  public final LinearLayout brandSearchContainer;
  @NonNull
  public final TextView brandTitleText;
  @NonNull
  public final FTAutoCompleteTextView edtBrandName;
  @NonNull
  public final FTEditText edtAccountCodeNumber;
  @NonNull
  public final Button btnClearAccountCode;
  @NonNull
  public final LinearLayout singleSignInAccountCodeLayout;
  @NonNull
  public final LinearLayout relativeSignInAccountCodeLayout;
  @NonNull
  public final TextView qrCodeTitle;
  @NonNull
  public final TextView qrCodeMessage;
  @NonNull
  public final TextView afterSubmissionTextView;
  @NonNull
  public final TextView txtSignIn;
  @NonNull
  public final Button btnSignIn;
  @NonNull
  public final Button btnSignInPS;
  @NonNull
  public final TextView licenseNumberText;
  @NonNull
  public final FrameLayout frameLayoutLicense;
  @NonNull
  public final Button btnReload;
  @NonNull
  public final TextView version;
  @NonNull
  public final Button btnDemoMode;
  @NonNull
  public final TextView txtDemoMode;
  @NonNull
  public final SegmentedButton radioBtnPartnerId;
  @NonNull
  public final SegmentedButton radioBtnAccessCode;
  @NonNull
  public final RelativeLayout barcodeRelativeLayout;
  @NonNull
  public final RelativeLayout barcodeRelativeLayoutAccountCode;
  @NonNull
  public final TextView selectHintText;
  @NonNull
  public final LinearLayout multiTannetLayout;
  @NonNull
  public final LinearLayout fieldsLayout;
  @NonNull
  public final Button btnWatchInto;
  @NonNull
  public final Button btnFullKeyboard;

  /**
   * Each find stops construction at the first missing id, so the message names only that id: if
   * brandTitleText and version are both absent, only brandTitleText is reported because its lookup
   * runs first.
   */
  private FragmentSigninBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // No search is needed, since parentView is the root under a second name.
    this.parentView = rootView;
    this.brandSearchContainer = find(rootView, R.id.brandSearchContainer);
    this.brandTitleText = find(rootView, R.id.brandTitleText);
    this.edtBrandName = find(rootView, R.id.edtBrandName);
    this.edtAccountCodeNumber = find(rootView, R.id.edtAccountCodeNumber);
    this.btnClearAccountCode = find(rootView, R.id.btnClearAccountCode);
    this.singleSignInAccountCodeLayout = find(rootView, R.id.singleSignInAccountCodeLayout);
    this.relativeSignInAccountCodeLayout = find(rootView, R.id.relativeSignInAccountCodeLayout);
    this.qrCodeTitle = find(rootView, R.id.qrCodeTitle);
    this.qrCodeMessage = find(rootView, R.id.qrCodeMessage);
    this.afterSubmissionTextView = find(rootView, R.id.afterSubmissionTextView);
    this.txtSignIn = find(rootView, R.id.txtSignIn);
    this.btnSignIn = find(rootView, R.id.btnSignIn);
    this.btnSignInPS = find(rootView, R.id.btnSignInPS);
    this.licenseNumberText = find(rootView, R.id.licenseNumberText);
    this.frameLayoutLicense = find(rootView, R.id.frameLayoutLicense);
    this.btnReload = find(rootView, R.id.btnReload);
    this.version = find(rootView, R.id.version);
    this.btnDemoMode = find(rootView, R.id.btnDemoMode);
    this.txtDemoMode = find(rootView, R.id.txtDemoMode);
    this.radioBtnPartnerId = find(rootView, R.id.radioBtnPartnerId);
    this.radioBtnAccessCode = find(rootView, R.id.radioBtnAccessCode);
    this.barcodeRelativeLayout = find(rootView, R.id.barcodeRelativeLayout);
    this.barcodeRelativeLayoutAccountCode = find(rootView, R.id.barcodeRelativeLayoutAccountCode);
    this.selectHintText = find(rootView, R.id.selectHintText);
    this.multiTannetLayout = find(rootView, R.id.multiTannetLayout);
    this.fieldsLayout = find(rootView, R.id.fieldsLayout);
    this.btnWatchInto = find(rootView, R.id.btnWatchInto);
    this.btnFullKeyboard = find(rootView, R.id.btnFullKeyboard);
  }

  /**
   * Uses View.findViewById, which can also match the root itself, not only its descendants. The
   * field type fixes T, so a view of a different class surfaces as a ClassCastException at the
   * assignment.
   */
  @NonNull
  private static <T extends View> T find(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout root rather than parent; attaching is then
    // done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSigninBinding bind(@NonNull View rootView) {
    // Throws ClassCastException when the layout root is not a LinearLayout, before any lookup in
    // the constructor runs.
    return new FragmentSigninBinding((LinearLayout) rootView);
  }
}
