/*
 * Holds the license screen's action bar and PDF viewer: inflate builds the tree from
 * R.layout.license_agreement, and bind checks each child before the constructor stores them. Both
 * views must be present, or bind throws and no binding is made.
 */
package com.bridabex.subtemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridabex.subtemp.R;
import com.bridabex.subtemp.widget.ActionBar;
import com.github.barteksc.pdfviewer.PDFView;

/**
 * Holds the views of R.layout.license_agreement. Written by hand in the form of the generated
 * bindings; bind throws when a view is missing.
 */
public final class LicenseAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final PDFView pdfView;

  private LicenseAgreementBinding(@NonNull LinearLayout rootView, @NonNull ActionBar actionBar,
      @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LicenseAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LicenseAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself for bind; addView attaches it only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.license_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicenseAgreementBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a failed check it names the missing view:
    // if actionBar is found but pdfView is not, id is R.id.pdfView when the message is built.
    int id = R.id.actionBar;
    ActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
    if (actionBar != null) {
      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView != null) {
        return new LicenseAgreementBinding((LinearLayout) rootView, actionBar, pdfView);
      }
    }
    // Reached only when a lookup returned null, because a full success returns earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
