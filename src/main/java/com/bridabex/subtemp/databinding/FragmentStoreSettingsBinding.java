/*
 * Gives typed access to the views of the fragment_store_settings layout, from the root
 * LinearLayout down to its switches, edit fields, headers and setting rows. Either inflate()
 * overload builds the view tree from that resource and passes its root to bind(); bind() can also
 * be handed a root inflated elsewhere. bind() looks up thirty-five children by ID in a fixed order
 * and uses the root itself as parentView. Only when every lookup succeeds does it call the private
 * constructor, which copies them into public final fields. Any missing ID ends bind() with a
 * NullPointerException naming that ID, so callers get either a complete binding or none.
 */
package com.bridabex.subtemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridabex.subtemp.R;
import com.bridabex.subtemp.widget.LocalDecimalEditText;
import com.bridabex.subtemp.widget.MySwitch;

/**
 * Each instance refers to the one view tree passed to bind(), and its fields never change after
 * construction.
 */
public final class FragmentStoreSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(). bind() stores this same object in parentView
   * as well.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowLeft;

  @NonNull
  public final ImageView changeMyPinArrow;

  /**
   * Looked up by the ID container under the root. It is a separate view from parentView, which is
   * the root itself.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout divAccuracyDisplay;

  @NonNull
  public final RelativeLayout divAccuracyThreshold;

  @NonNull
  public final RelativeLayout divAutomaticPromptButton;

  @NonNull
  public final RelativeLayout divEnableLaterButton;

  @NonNull
  public final RelativeLayout divEnableTimeframes;

  @NonNull
  public final RelativeLayout divSampleSize;

  @NonNull
  public final RelativeLayout divSamplingFrequency;

  @NonNull
  public final RelativeLayout divTaskRescheduling;

  @NonNull
  public final ImageView imageArrowLeft;

  @NonNull
  public final RelativeLayout layoutChangeMyPin;

  @NonNull
  public final RelativeLayout layoutEnforcePins;

  @NonNull
  public final RelativeLayout layoutManageUsers;

  @NonNull
  public final RelativeLayout layoutOfflineImageRecognition;

  @NonNull
  public final RelativeLayout layoutUserSessionTimeout;

  @NonNull
  public final RelativeLayout measurementModeContainer;

  @NonNull
  public final TextView measurementModeText;

  /**
   * The same object as rootView, not a child found by ID, so it carries no lookup of its own in
   * bind().
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final TextView samplingHeader;

  @NonNull
  public final TextView sectionImageRecognition;

  @NonNull
  public final TextView sectionMeasurements;

  /**
   * Typed as LocalDecimalEditText rather than EditText, so the layout must declare that class or a
   * subclass at this ID. The two edit fields below only need to be EditText.
   */
  @NonNull
  public final LocalDecimalEditText settingsAdvancedAccuracyThreshold;

  @NonNull
  public final EditText settingsAdvancedFrequency;

  @NonNull
  public final EditText settingsAdvancedSampleSize;

  /**
   * This and the next three switch fields use the project's MySwitch type. The views at their IDs
   * must be MySwitch instances, or bind() fails with a ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final MySwitch switchAccuracyDisplay;

  @NonNull
  public final MySwitch switchAutomaticPrompt;

  @NonNull
  public final MySwitch switchCorrectiveActionLater;

  @NonNull
  public final MySwitch switchEnforcePins;

  @NonNull
  public final ImageView taskSchedulingArrowLeft;

  @NonNull
  public final TextView textChangeMyPin;

  @NonNull
  public final RelativeLayout updateConfigurationLayout;

  @NonNull
  public final ImageView userManagementArrowLeft;

  @NonNull
  public final TextView userManagementHeader;

  @NonNull
  public final TextView userSessionTimeoutLabel;

  /**
   * The arguments are positional and many share a type, such as the RelativeLayout rows and the
   * TextView headers. A swapped pair between this list and the call in bind() would still compile
   * but would store the wrong view in a field, so the two orders have to be kept in step.
   */
  private FragmentStoreSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowLeft, @NonNull ImageView changeMyPinArrow,
      @NonNull LinearLayout container, @NonNull RelativeLayout divAccuracyDisplay,
      @NonNull RelativeLayout divAccuracyThreshold,
      @NonNull RelativeLayout divAutomaticPromptButton,
      @NonNull RelativeLayout divEnableLaterButton, @NonNull RelativeLayout divEnableTimeframes,
      @NonNull RelativeLayout divSampleSize, @NonNull RelativeLayout divSamplingFrequency,
      @NonNull RelativeLayout divTaskRescheduling, @NonNull ImageView imageArrowLeft,
      @NonNull RelativeLayout layoutChangeMyPin, @NonNull RelativeLayout layoutEnforcePins,
      @NonNull RelativeLayout layoutManageUsers,
      @NonNull RelativeLayout layoutOfflineImageRecognition,
      @NonNull RelativeLayout layoutUserSessionTimeout,
      @NonNull RelativeLayout measurementModeContainer, @NonNull TextView measurementModeText,
      @NonNull LinearLayout parentView, @NonNull TextView samplingHeader,
      @NonNull TextView sectionImageRecognition, @NonNull TextView sectionMeasurements,
      @NonNull LocalDecimalEditText settingsAdvancedAccuracyThreshold,
      @NonNull EditText settingsAdvancedFrequency, @NonNull EditText settingsAdvancedSampleSize,
      @NonNull MySwitch switchAccuracyDisplay, @NonNull MySwitch switchAutomaticPrompt,
      @NonNull MySwitch switchCorrectiveActionLater, @NonNull MySwitch switchEnforcePins,
      @NonNull ImageView taskSchedulingArrowLeft, @NonNull TextView textChangeMyPin,
      @NonNull RelativeLayout updateConfigurationLayout,
      @NonNull ImageView userManagementArrowLeft, @NonNull TextView userManagementHeader,
      @NonNull TextView userSessionTimeoutLabel) {
    this.rootView = rootView;
    this.arrowLeft = arrowLeft;
    this.changeMyPinArrow = changeMyPinArrow;
    this.container = container;
    this.divAccuracyDisplay = divAccuracyDisplay;
    this.divAccuracyThreshold = divAccuracyThreshold;
    this.divAutomaticPromptButton = divAutomaticPromptButton;
    this.divEnableLaterButton = divEnableLaterButton;
    this.divEnableTimeframes = divEnableTimeframes;
    this.divSampleSize = divSampleSize;
    this.divSamplingFrequency = divSamplingFrequency;
    this.divTaskRescheduling = divTaskRescheduling;
    this.imageArrowLeft = imageArrowLeft;
    this.layoutChangeMyPin = layoutChangeMyPin;
    this.layoutEnforcePins = layoutEnforcePins;
    this.layoutManageUsers = layoutManageUsers;
    this.layoutOfflineImageRecognition = layoutOfflineImageRecognition;
    this.layoutUserSessionTimeout = layoutUserSessionTimeout;
    this.measurementModeContainer = measurementModeContainer;
    this.measurementModeText = measurementModeText;
    this.parentView = parentView;
    this.samplingHeader = samplingHeader;
    this.sectionImageRecognition = sectionImageRecognition;
    this.sectionMeasurements = sectionMeasurements;
    this.settingsAdvancedAccuracyThreshold = settingsAdvancedAccuracyThreshold;
    this.settingsAdvancedFrequency = settingsAdvancedFrequency;
    this.settingsAdvancedSampleSize = settingsAdvancedSampleSize;
    this.switchAccuracyDisplay = switchAccuracyDisplay;
    this.switchAutomaticPrompt = switchAutomaticPrompt;
    this.switchCorrectiveActionLater = switchCorrectiveActionLater;
    this.switchEnforcePins = switchEnforcePins;
    this.taskSchedulingArrowLeft = taskSchedulingArrowLeft;
    this.textChangeMyPin = textChangeMyPin;
    this.updateConfigurationLayout = updateConfigurationLayout;
    this.userManagementArrowLeft = userManagementArrowLeft;
    this.userManagementHeader = userManagementHeader;
    this.userSessionTimeoutLabel = userSessionTimeoutLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind(), already cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentStoreSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container supplies layout params for the inflated root, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here on purpose: passing parent still lets the inflater build layout
    // params that suit it, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_store_settings, parent, false);
    // A true attachToParent needs a non-null parent; with null, the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() runs whether or not the root was attached, so a missing view fails the same way in
    // both cases.
    return bind(root);
  }

  @NonNull
  public static FragmentStoreSettingsBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Each step writes id before searching, so a break leaves id on the ID that failed. For
    // example, if arrow_left is found but change_my_pin_arrow is not, id is
    // R.id.change_my_pin_arrow when control leaves the block, and the lookups after it never run.
    missingId: {
      id = R.id.arrow_left;
      // findChildViewById takes its return type from the variable it is assigned to. A view with
      // this ID but of another class therefore fails here with a ClassCastException, not the
      // missing-view message.
      ImageView arrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeft == null) {
        break missingId;
      }

      id = R.id.change_my_pin_arrow;
      ImageView changeMyPinArrow = ViewBindings.findChildViewById(rootView, id);
      if (changeMyPinArrow == null) {
        break missingId;
      }

      id = R.id.container;
      // The view at container must be a LinearLayout for the inferred cast to succeed.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.div_accuracy_display;
      RelativeLayout divAccuracyDisplay = ViewBindings.findChildViewById(rootView, id);
      if (divAccuracyDisplay == null) {
        break missingId;
      }

      id = R.id.div_accuracy_threshold;
      RelativeLayout divAccuracyThreshold = ViewBindings.findChildViewById(rootView, id);
      if (divAccuracyThreshold == null) {
        break missingId;
      }

      // The R.id names mix snake_case (div_accuracy_threshold) and camelCase
      // (divAutomaticPromptButton) because each must match the layout's own ID spelling exactly.
      // The field names are camelCase either way.
      id = R.id.divAutomaticPromptButton;
      RelativeLayout divAutomaticPromptButton = ViewBindings.findChildViewById(rootView, id);
      if (divAutomaticPromptButton == null) {
        break missingId;
      }

      id = R.id.divEnableLaterButton;
      RelativeLayout divEnableLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (divEnableLaterButton == null) {
        break missingId;
      }

      id = R.id.divEnableTimeframes;
      RelativeLayout divEnableTimeframes = ViewBindings.findChildViewById(rootView, id);
      if (divEnableTimeframes == null) {
        break missingId;
      }

      id = R.id.div_sample_size;
      RelativeLayout divSampleSize = ViewBindings.findChildViewById(rootView, id);
      if (divSampleSize == null) {
        break missingId;
      }

      id = R.id.div_sampling_frequency;
      RelativeLayout divSamplingFrequency = ViewBindings.findChildViewById(rootView, id);
      if (divSamplingFrequency == null) {
        break missingId;
      }

      id = R.id.divTaskRescheduling;
      RelativeLayout divTaskRescheduling = ViewBindings.findChildViewById(rootView, id);
      if (divTaskRescheduling == null) {
        break missingId;
      }

      id = R.id.image_arrow_left;
      ImageView imageArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowLeft == null) {
        break missingId;
      }

      id = R.id.layout_change_my_pin;
      RelativeLayout layoutChangeMyPin = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeMyPin == null) {
        break missingId;
      }

      id = R.id.layout_enforce_pins;
      RelativeLayout layoutEnforcePins = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnforcePins == null) {
        break missingId;
      }

      id = R.id.layout_manage_users;
      RelativeLayout layoutManageUsers = ViewBindings.findChildViewById(rootView, id);
      if (layoutManageUsers == null) {
        break missingId;
      }

      id = R.id.layout_offline_image_recognition;
      RelativeLayout layoutOfflineImageRecognition = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfflineImageRecognition == null) {
        break missingId;
      }

      id = R.id.layout_user_session_timeout;
      RelativeLayout layoutUserSessionTimeout = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserSessionTimeout == null) {
        break missingId;
      }

      id = R.id.measurementModeContainer;
      RelativeLayout measurementModeContainer = ViewBindings.findChildViewById(rootView, id);
      if (measurementModeContainer == null) {
        break missingId;
      }

      id = R.id.measurementModeText;
      TextView measurementModeText = ViewBindings.findChildViewById(rootView, id);
      if (measurementModeText == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast and used as parentView. id still holds
      // R.id.measurementModeText, but that lookup already succeeded and is not reported. A root
      // that is not a LinearLayout throws a ClassCastException at this point, after nineteen
      // lookups have passed.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.sampling_header;
      TextView samplingHeader = ViewBindings.findChildViewById(rootView, id);
      if (samplingHeader == null) {
        break missingId;
      }

      id = R.id.section_image_recognition;
      TextView sectionImageRecognition = ViewBindings.findChildViewById(rootView, id);
      if (sectionImageRecognition == null) {
        break missingId;
      }

      id = R.id.section_measurements;
      TextView sectionMeasurements = ViewBindings.findChildViewById(rootView, id);
      if (sectionMeasurements == null) {
        break missingId;
      }

      id = R.id.settingsAdvancedAccuracyThreshold;
      // The view at this ID has to be a LocalDecimalEditText; a plain EditText there fails the
      // inferred cast.
      LocalDecimalEditText settingsAdvancedAccuracyThreshold = ViewBindings.findChildViewById(rootView, id);
      if (settingsAdvancedAccuracyThreshold == null) {
        break missingId;
      }

      id = R.id.settingsAdvancedFrequency;
      // This field and the next one only need to be an EditText or a subclass.
      EditText settingsAdvancedFrequency = ViewBindings.findChildViewById(rootView, id);
      if (settingsAdvancedFrequency == null) {
        break missingId;
      }

      id = R.id.settingsAdvancedSampleSize;
      EditText settingsAdvancedSampleSize = ViewBindings.findChildViewById(rootView, id);
      if (settingsAdvancedSampleSize == null) {
        break missingId;
      }

      id = R.id.switch_accuracy_display;
      // The view at this ID has to be a MySwitch, as do the three switch lookups that follow.
      MySwitch switchAccuracyDisplay = ViewBindings.findChildViewById(rootView, id);
      if (switchAccuracyDisplay == null) {
        break missingId;
      }

      id = R.id.switch_automatic_prompt;
      MySwitch switchAutomaticPrompt = ViewBindings.findChildViewById(rootView, id);
      if (switchAutomaticPrompt == null) {
        break missingId;
      }

      id = R.id.switch_corrective_action_later;
      MySwitch switchCorrectiveActionLater = ViewBindings.findChildViewById(rootView, id);
      if (switchCorrectiveActionLater == null) {
        break missingId;
      }

      id = R.id.switch_enforce_pins;
      MySwitch switchEnforcePins = ViewBindings.findChildViewById(rootView, id);
      if (switchEnforcePins == null) {
        break missingId;
      }

      id = R.id.task_scheduling_arrow_left;
      ImageView taskSchedulingArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (taskSchedulingArrowLeft == null) {
        break missingId;
      }

      id = R.id.text_change_my_pin;
      TextView textChangeMyPin = ViewBindings.findChildViewById(rootView, id);
      if (textChangeMyPin == null) {
        break missingId;
      }

      id = R.id.updateConfigurationLayout;
      RelativeLayout updateConfigurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateConfigurationLayout == null) {
        break missingId;
      }

      id = R.id.user_management_arrow_left;
      ImageView userManagementArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (userManagementArrowLeft == null) {
        break missingId;
      }

      id = R.id.user_management_header;
      TextView userManagementHeader = ViewBindings.findChildViewById(rootView, id);
      if (userManagementHeader == null) {
        break missingId;
      }

      id = R.id.user_session_timeout_label;
      // This is the last lookup. Reaching the return below means all thirty-five IDs were found
      // with their declared types.
      TextView userSessionTimeoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (userSessionTimeoutLabel == null) {
        break missingId;
      }

      // The root is cast again here and passed as rootView. It is the same object already passed
      // as parentView, and the argument order mirrors the constructor's parameter list.
      return new FragmentStoreSettingsBinding((LinearLayout) rootView, arrowLeft,
          changeMyPinArrow, container, divAccuracyDisplay, divAccuracyThreshold,
          divAutomaticPromptButton, divEnableLaterButton, divEnableTimeframes, divSampleSize,
          divSamplingFrequency, divTaskRescheduling, imageArrowLeft, layoutChangeMyPin,
          layoutEnforcePins, layoutManageUsers, layoutOfflineImageRecognition,
          layoutUserSessionTimeout, measurementModeContainer, measurementModeText, parentView,
          samplingHeader, sectionImageRecognition, sectionMeasurements,
          settingsAdvancedAccuracyThreshold, settingsAdvancedFrequency, settingsAdvancedSampleSize,
          switchAccuracyDisplay, switchAutomaticPrompt, switchCorrectiveActionLater,
          switchEnforcePins, taskSchedulingArrowLeft, textChangeMyPin, updateConfigurationLayout,
          userManagementArrowLeft, userManagementHeader, userSessionTimeoutLabel);
    }
    // getResourceName turns the failing ID into its full resource name, for example
    // "com.bridabex.subtemp:id/arrow_left", so the message names the missing view rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return promise: bind() never returns null, so callers need no
    // null check on its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
