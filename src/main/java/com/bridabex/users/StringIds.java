/*
 * Maps string names to fixed int ids as static fields, read by name from other code. Fields with
 * an inline value are compile-time constants, copied at compile time into any class that uses
 * them. The fields declared without a value are given theirs in the closing static block, so
 * readers fetch them from this class at run time. Touching one of those fields first initializes
 * the class, running that block, whereas reading an inline constant leaves the class
 * uninitialized.
 */
package com.bridabex.users;

/**
 * Pure data holder: nothing here changes after class initialization, since every field is final.
 */
public final class StringIds {
  /**
   * This first group lists constants outside any alphabetical order, and their values, from
   * 2131951735 up to 2131952807, run higher than the abc_ group that follows. That is harmless
   * because each id is found through its field name, never its position.
   */
  public static final int appbar_scrolling_view_behavior = 2131951735;
  public static final int bottom_sheet_behavior = 2131951777;
  public static final int character_counter_content_description = 2131951801;
  public static final int character_counter_pattern = 2131951803;
  public static final int fab_transformation_scrim_behavior = 2131952003;
  public static final int fab_transformation_sheet_behavior = 2131952004;
  public static final int hide_bottom_view_on_scroll_behavior = 2131952233;
  public static final int mtrl_chip_close_icon_content_description = 2131952431;
  public static final int password_toggle_content_description = 2131952529;
  public static final int path_password_eye = 2131952532;
  public static final int path_password_eye_mask_strike_through = 2131952533;
  public static final int path_password_eye_mask_visible = 2131952534;
  public static final int path_password_strike_through = 2131952535;
  public static final int search_menu_title = 2131952711;
  public static final int status_bar_notification_info_overflow = 2131952807;
  /**
   * The abc_ constants take consecutive values, 2131951653 through 2131951679, in the order
   * declared.
   */
  public static final int abc_action_bar_home_description = 2131951653;
  public static final int abc_action_bar_up_description = 2131951654;
  public static final int abc_action_menu_overflow_description = 2131951655;
  public static final int abc_action_mode_done = 2131951656;
  public static final int abc_activity_chooser_view_see_all = 2131951657;
  public static final int abc_activitychooserview_choose_application = 2131951658;
  public static final int abc_capital_off = 2131951659;
  public static final int abc_capital_on = 2131951660;
  public static final int abc_menu_alt_shortcut_label = 2131951661;
  public static final int abc_menu_ctrl_shortcut_label = 2131951662;
  public static final int abc_menu_delete_shortcut_label = 2131951663;
  public static final int abc_menu_enter_shortcut_label = 2131951664;
  public static final int abc_menu_function_shortcut_label = 2131951665;
  public static final int abc_menu_meta_shortcut_label = 2131951666;
  public static final int abc_menu_shift_shortcut_label = 2131951667;
  public static final int abc_menu_space_shortcut_label = 2131951668;
  public static final int abc_menu_sym_shortcut_label = 2131951669;
  public static final int abc_prepend_shortcut_label = 2131951670;
  public static final int abc_search_hint = 2131951671;
  public static final int abc_searchview_description_clear = 2131951672;
  public static final int abc_searchview_description_query = 2131951673;
  public static final int abc_searchview_description_search = 2131951674;
  public static final int abc_searchview_description_submit = 2131951675;
  public static final int abc_searchview_description_voice = 2131951676;
  public static final int abc_shareactionprovider_share_with = 2131951677;
  public static final int abc_shareactionprovider_share_with_application = 2131951678;
  public static final int abc_toolbar_collapse_description = 2131951679;
  /**
   * Inline constants like add_new_user and app_name are inlined into callers, so a changed number
   * here only reaches callers that are recompiled.
   */
  public static final int add_new_user = 2131951708;
  public static final int app_name = 2131951734;
  /**
   * Left blank here and set in the static block to 2131951738. A switch over string ids cannot use
   * it as a case label, unlike cancel or done below.
   */
  public static final int are_you_sure_you_want_to_delete_this_user;
  public static final int back;
  public static final int cancel = 2131951794;
  public static final int current_pin = 2131951875;
  /**
   * The two current_pin messages are blank finals, while current_pin itself, on the line above, is
   * an inline constant of 2131951875. The paired fields therefore behave differently when callers
   * are compiled.
   */
  public static final int current_pin_is_not_valid_message;
  public static final int current_pin_is_required_message;
  public static final int delete_user;
  public static final int dismiss;
  public static final int done = 2131951930;
  public static final int employee;
  public static final int employee_id = 2131951948;
  public static final int enter_pin = 2131951960;
  public static final int first_name = 2131952029;
  /**
   * Blank final assigned 2131952027 in the static block; likewise lastName_required_message is
   * assigned 2131952285 there.
   */
  public static final int firstName_required_message;
  public static final int last_name = 2131952290;
  public static final int lastName_required_message;
  public static final int lb_control_display_fast_forward_multiplier = 2131952294;
  public static final int lb_control_display_rewind_multiplier = 2131952295;
  public static final int lb_guidedaction_continue_title = 2131952296;
  public static final int lb_guidedaction_finish_title = 2131952297;
  public static final int lb_media_player_error = 2131952298;
  public static final int lb_navigation_menu_contentDescription = 2131952299;
  public static final int lb_onboarding_accessibility_next = 2131952300;
  public static final int lb_onboarding_get_started = 2131952301;
  public static final int lb_playback_controls_closed_captioning_disable = 2131952302;
  public static final int lb_playback_controls_closed_captioning_enable = 2131952303;
  public static final int lb_playback_controls_fast_forward = 2131952304;
  public static final int lb_playback_controls_fast_forward_multiplier = 2131952305;
  public static final int lb_playback_controls_hidden = 2131952306;
  public static final int lb_playback_controls_high_quality_disable = 2131952307;
  public static final int lb_playback_controls_high_quality_enable = 2131952308;
  public static final int lb_playback_controls_more_actions = 2131952309;
  public static final int lb_playback_controls_pause = 2131952310;
  public static final int lb_playback_controls_picture_in_picture = 2131952311;
  public static final int lb_playback_controls_play = 2131952312;
  public static final int lb_playback_controls_repeat_all = 2131952313;
  public static final int lb_playback_controls_repeat_none = 2131952314;
  public static final int lb_playback_controls_repeat_one = 2131952315;
  public static final int lb_playback_controls_rewind = 2131952316;
  public static final int lb_playback_controls_rewind_multiplier = 2131952317;
  public static final int lb_playback_controls_shown = 2131952318;
  public static final int lb_playback_controls_shuffle_disable = 2131952319;
  public static final int lb_playback_controls_shuffle_enable = 2131952320;
  public static final int lb_playback_controls_skip_next = 2131952321;
  public static final int lb_playback_controls_skip_previous = 2131952322;
  public static final int lb_playback_controls_thumb_down = 2131952323;
  public static final int lb_playback_controls_thumb_down_outline = 2131952324;
  public static final int lb_playback_controls_thumb_up = 2131952325;
  public static final int lb_playback_controls_thumb_up_outline = 2131952326;
  public static final int lb_playback_time_separator = 2131952327;
  public static final int lb_search_bar_hint = 2131952328;
  public static final int lb_search_bar_hint_speech = 2131952329;
  public static final int lb_search_bar_hint_with_title = 2131952330;
  public static final int lb_search_bar_hint_with_title_speech = 2131952331;
  /**
   * From here the blank finals are interleaved with constants. Whether a field can be used where a
   * constant expression is required depends only on whether its declaration carries a value, not
   * on where it sits in the list.
   */
  public static final int manage_users_header_title;
  public static final int manager;
  public static final int new_pin = 2131952477;
  public static final int new_pin_is_not_valid_message;
  public static final int new_pin_is_required_message;
  public static final int no;
  public static final int no_editable_users_available;
  public static final int no_users_available = 2131952496;
  public static final int ok;
  public static final int orb_search_action = 2131952521;
  public static final int pin = 2131952547;
  public static final int pin_help_message = 2131952548;
  public static final int pin_not_valid_message;
  public static final int pin_required_message;
  public static final int portal_user;
  public static final int remaining_filter = 2131952650;
  public static final int role = 2131952682;
  public static final int save = 2131952697;
  public static final int search = 2131952710;
  public static final int select_user = 2131952724;
  public static final int sign_in = 2131952779;
  /**
   * Each users_ message field from here on has no inline value, so every read of them goes through
   * this class at run time.
   */
  public static final int user_already_exists_message;
  public static final int user_info = 2131952969;
  public static final int user_selection;
  public static final int users_confirm;
  public static final int users_failed_cannot_edit_portal_user_alert_message;
  public static final int users_incorrect_pin_alert_message;
  public static final int users_incorrect_pin_alert_title;
  public static final int users_permission_denied_message;
  public static final int users_warning;
  public static final int yes;
  /**
   * These last two names begin and end with an underscore and are declared last, yet their ids,
   * 2131951646 and 2131951647, are the lowest in the class. Declaration order and numeric order
   * are unrelated.
   */
  public static final int _optional_;
  public static final int _required_;

  // Assigned here so these ids are not compile-time constants.
  static {
    // Assignments here run once, in this textual order, when the class is first initialized. None
    // depends on another, so lines can be reordered freely, but each blank final must be assigned
    // exactly once or compilation fails.
    _optional_ = 2131951646;
    _required_ = 2131951647;
    // Example: code reading StringIds.are_you_sure_you_want_to_delete_this_user compiles to a
    // field load, which triggers this block and then yields 2131951738.
    are_you_sure_you_want_to_delete_this_user = 2131951738;
    back = 2131951754;
    current_pin_is_not_valid_message = 2131951876;
    current_pin_is_required_message = 2131951877;
    delete_user = 2131951905;
    dismiss = 2131951928;
    employee = 2131951947;
    firstName_required_message = 2131952027;
    lastName_required_message = 2131952285;
    manage_users_header_title = 2131952388;
    manager = 2131952389;
    new_pin_is_not_valid_message = 2131952478;
    new_pin_is_required_message = 2131952479;
    no = 2131952482;
    no_editable_users_available = 2131952486;
    ok = 2131952515;
    pin_not_valid_message = 2131952549;
    pin_required_message = 2131952550;
    portal_user = 2131952600;
    user_already_exists_message = 2131952966;
    user_selection = 2131952971;
    users_confirm = 2131952973;
    users_failed_cannot_edit_portal_user_alert_message = 2131952974;
    users_incorrect_pin_alert_message = 2131952975;
    users_incorrect_pin_alert_title = 2131952976;
    users_permission_denied_message = 2131952977;
    users_warning = 2131952978;
    // Final assignment of the block. From this point, every field in the class has its id, and no
    // later code can change any of them.
    yes = 2131953006;
  }
}
