/*
 * Gives the send-email screen typed access to its action bar, title, recipient completion field,
 * subject and feedback inputs, and message WebView. inflate builds the view tree and hands it to
 * bind, which finds the seven children by id in one loop and stops at the first missing one. The
 * constructor only stores the views it is given, so every public field is non-null once an
 * instance exists.
 */
package com.bridabex.subtemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridabex.subtemp.R;
import com.bridabex.subtemp.widget.ActionBar;
import com.bridabex.subtemp.widget.RecipientsCompletionView;

/**
 * Holds the views of R.layout.activity_send_email_server. Written by hand in the form of the
 * generated bindings; bind throws when a view is missing.
 */
public final class ActivitySendEmailServerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final TextView screenTitle;

  @NonNull
  public final RecipientsCompletionView searchView;

  @NonNull
  public final EditText subject;

  @NonNull
  public final LinearLayout feedbackContainer;

  @NonNull
  public final EditText userFeedback;

  @NonNull
  public final WebView message;

  private ActivitySendEmailServerBinding(@NonNull LinearLayout rootView, @NonNull ActionBar actionBar,
      @NonNull TextView screenTitle, @NonNull RecipientsCompletionView searchView,
      @NonNull EditText subject, @NonNull LinearLayout feedbackContainer,
      @NonNull EditText userFeedback, @NonNull WebView message) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.screenTitle = screenTitle;
    this.searchView = searchView;
    this.subject = subject;
    this.feedbackContainer = feedbackContainer;
    this.userFeedback = userFeedback;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendEmailServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only lends layout params; parent.addView runs only when
    // attachToParent is true, so a null parent is allowed only with false.
    View root = inflater.inflate(R.layout.activity_send_email_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendEmailServerBinding bind(@NonNull View rootView) {
    // The position of each id here fixes its index in views, and the casts below read the views
    // back by those same indices (0 is the action bar, 6 the message WebView). Inserting an id
    // shifts every later index, so the casts must change with it.
    int[] ids = {R.id.actionBar, R.id.screenTitle, R.id.searchView, R.id.subject,
        R.id.feedbackContainer, R.id.userFeedback, R.id.message};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // The loop ends at the first missing view, so the exception names only that one even when
      // several ids are absent.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Each cast throws ClassCastException when the layout puts a view of another class under that
    // id.
    return new ActivitySendEmailServerBinding((LinearLayout) rootView, (ActionBar) views[0],
        (TextView) views[1], (RecipientsCompletionView) views[2], (EditText) views[3],
        (LinearLayout) views[4], (EditText) views[5], (WebView) views[6]);
  }
}
