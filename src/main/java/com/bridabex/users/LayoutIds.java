/*
 * Maps layout names to fixed int ids, as a single table of static fields that other code reads by
 * name. Most fields get their value in their own declaration, which makes them compile-time
 * constants that javac copies into every class that reads them. The eight fields with no
 * initializer are set instead in the static block at the end, so readers load them from this class
 * at run time. Reading one of those eight triggers class initialization and so runs that block
 * first; reading a constant field does not.
 */
package com.bridabex.users;

/**
 * The class holds no instance state and declares no methods, so every use is a static field read
 * such as LayoutIds.pick_user.
 */
public final class LayoutIds {
  /**
   * Constant field: a class that reads custom_dialog has 2131624013 written into its own bytecode,
   * so changing this value means recompiling those readers too, or they keep the old number.
   */
  public static final int custom_dialog = 2131624013;
  /**
   * Blank final with no initializer: the compiler requires exactly one assignment to it before the
   * static block ends, and that assignment is made there as 2131624041.
   */
  public static final int enter_pin_user;

  /**
   * Like enter_pin_user, these two have no initializer and so cannot appear as case labels in a
   * switch statement or as annotation values. Only fields with constant initializers, such as
   * custom_dialog, can.
   */
  public static final int pick_user;
  public static final int user_session_toolbar;

  /**
   * These five are also assigned only in the static block. Giving any of them an initializer here
   * would turn it into an inlined constant, and also require deleting its assignment below, since
   * a final field may not be assigned twice.
   */
  public static final int dialog_add_edit_user;
  public static final int dialog_change_pin;
  public static final int keypad_list_item;
  public static final int manage_users;
  public static final int user_row_item;
  /**
   * Constant, unlike the group above it. Example: a switch with case LayoutIds.zy_action_bar
   * compiles to a label of 2131624425, while case LayoutIds.manage_users would not compile.
   */
  public static final int zy_action_bar = 2131624425;

  /**
   * From here to the end of the list every field is a constant with its value inline. Lookups go
   * by name, so the order of declarations does not matter and neither do gaps between the numbers.
   */
  public static final int abc_action_bar_title_item = 2131623936;
  public static final int abc_action_bar_up_container = 2131623937;
  public static final int abc_action_menu_item_layout = 2131623938;
  public static final int abc_action_menu_layout = 2131623939;
  public static final int abc_action_mode_bar = 2131623940;
  public static final int abc_action_mode_close_item_material = 2131623941;
  public static final int abc_activity_chooser_view = 2131623942;
  public static final int abc_activity_chooser_view_list_item = 2131623943;
  public static final int abc_alert_dialog_button_bar_material = 2131623944;
  public static final int abc_alert_dialog_material = 2131623945;
  public static final int abc_alert_dialog_title_material = 2131623946;
  public static final int abc_cascading_menu_item_layout = 2131623947;
  public static final int abc_dialog_title_material = 2131623948;
  public static final int abc_expanded_menu_layout = 2131623949;
  public static final int abc_list_menu_item_checkbox = 2131623950;
  public static final int abc_list_menu_item_icon = 2131623951;
  public static final int abc_list_menu_item_layout = 2131623952;
  public static final int abc_list_menu_item_radio = 2131623953;
  public static final int abc_popup_menu_header_item_layout = 2131623954;
  public static final int abc_popup_menu_item_layout = 2131623955;
  public static final int abc_screen_content_include = 2131623956;
  public static final int abc_screen_simple = 2131623957;
  public static final int abc_screen_simple_overlay_action_mode = 2131623958;
  public static final int abc_screen_toolbar = 2131623959;
  public static final int abc_search_dropdown_item_icons_2line = 2131623960;
  public static final int abc_search_view = 2131623961;
  public static final int abc_select_dialog_material = 2131623962;
  public static final int abc_tooltip = 2131623963;
  public static final int common_layout_filter_row = 2131624004;
  public static final int common_layout_filters_popup = 2131624005;
  public static final int common_logo_action_bar = 2131624006;
  public static final int design_bottom_navigation_item = 2131624018;
  public static final int design_bottom_sheet_dialog = 2131624019;
  public static final int design_layout_snackbar = 2131624020;
  public static final int design_layout_snackbar_include = 2131624021;
  public static final int design_layout_tab_icon = 2131624022;
  public static final int design_layout_tab_text = 2131624023;
  public static final int design_menu_item_action_area = 2131624024;
  public static final int design_navigation_item = 2131624025;
  public static final int design_navigation_item_header = 2131624026;
  public static final int design_navigation_item_separator = 2131624027;
  public static final int design_navigation_item_subheader = 2131624028;
  public static final int design_navigation_menu = 2131624029;
  public static final int design_navigation_menu_item = 2131624030;
  /**
   * The lb_ run uses consecutive values from 2131624216 to 2131624274, one per declaration in
   * listed order.
   */
  public static final int lb_action_1_line = 2131624216;
  public static final int lb_action_2_lines = 2131624217;
  public static final int lb_background_window = 2131624218;
  public static final int lb_browse_fragment = 2131624219;
  public static final int lb_browse_title = 2131624220;
  public static final int lb_control_bar = 2131624221;
  public static final int lb_control_button_primary = 2131624222;
  public static final int lb_control_button_secondary = 2131624223;
  public static final int lb_details_description = 2131624224;
  public static final int lb_details_fragment = 2131624225;
  public static final int lb_details_overview = 2131624226;
  public static final int lb_divider = 2131624227;
  public static final int lb_error_fragment = 2131624228;
  public static final int lb_fullwidth_details_overview = 2131624229;
  public static final int lb_fullwidth_details_overview_logo = 2131624230;
  public static final int lb_guidance = 2131624231;
  public static final int lb_guidedactions = 2131624232;
  public static final int lb_guidedactions_datepicker_item = 2131624233;
  public static final int lb_guidedactions_item = 2131624234;
  public static final int lb_guidedbuttonactions = 2131624235;
  public static final int lb_guidedstep_background = 2131624236;
  public static final int lb_guidedstep_fragment = 2131624237;
  public static final int lb_header = 2131624238;
  public static final int lb_headers_fragment = 2131624239;
  public static final int lb_image_card_view = 2131624240;
  public static final int lb_image_card_view_themed_badge_left = 2131624241;
  public static final int lb_image_card_view_themed_badge_right = 2131624242;
  public static final int lb_image_card_view_themed_content = 2131624243;
  public static final int lb_image_card_view_themed_title = 2131624244;
  public static final int lb_list_row = 2131624245;
  public static final int lb_list_row_hovercard = 2131624246;
  public static final int lb_media_item_number_view_flipper = 2131624247;
  public static final int lb_media_list_header = 2131624248;
  public static final int lb_onboarding_fragment = 2131624249;
  public static final int lb_picker = 2131624250;
  public static final int lb_picker_column = 2131624251;
  public static final int lb_picker_item = 2131624252;
  public static final int lb_picker_separator = 2131624253;
  public static final int lb_playback_controls = 2131624254;
  public static final int lb_playback_controls_row = 2131624255;
  public static final int lb_playback_fragment = 2131624256;
  public static final int lb_playback_now_playing_bars = 2131624257;
  public static final int lb_playback_transport_controls = 2131624258;
  public static final int lb_playback_transport_controls_row = 2131624259;
  public static final int lb_row_container = 2131624260;
  public static final int lb_row_header = 2131624261;
  public static final int lb_row_media_item = 2131624262;
  public static final int lb_row_media_item_action = 2131624263;
  public static final int lb_rows_fragment = 2131624264;
  public static final int lb_search_bar = 2131624265;
  public static final int lb_search_fragment = 2131624266;
  public static final int lb_search_orb = 2131624267;
  public static final int lb_section_header = 2131624268;
  public static final int lb_shadow = 2131624269;
  public static final int lb_speech_orb = 2131624270;
  public static final int lb_title_view = 2131624271;
  public static final int lb_vertical_grid = 2131624272;
  public static final int lb_vertical_grid_fragment = 2131624273;
  public static final int lb_video_surface = 2131624274;
  public static final int mtrl_layout_snackbar = 2131624320;
  public static final int mtrl_layout_snackbar_include = 2131624321;
  public static final int notification_action = 2131624333;
  public static final int notification_action_tombstone = 2131624334;
  public static final int notification_media_action = 2131624335;
  public static final int notification_media_cancel_action = 2131624336;
  public static final int notification_template_big_media = 2131624337;
  public static final int notification_template_big_media_custom = 2131624338;
  public static final int notification_template_big_media_narrow = 2131624339;
  public static final int notification_template_big_media_narrow_custom = 2131624340;
  public static final int notification_template_custom_big = 2131624341;
  public static final int notification_template_icon_group = 2131624342;
  public static final int notification_template_lines_media = 2131624343;
  public static final int notification_template_media = 2131624344;
  public static final int notification_template_media_custom = 2131624345;
  public static final int notification_template_part_chronometer = 2131624346;
  public static final int notification_template_part_time = 2131624347;
  public static final int select_dialog_item_material = 2131624363;
  public static final int select_dialog_multichoice_material = 2131624364;
  public static final int select_dialog_singlechoice_material = 2131624365;
  public static final int support_simple_spinner_dropdown_item = 2131624375;
  /**
   * users_list and users_search_layout are constants even though their neighbours user_row_item
   * and user_session_toolbar are not. Code switching on these ids can use case labels for these
   * two but not for those two.
   */
  public static final int users_list = 2131624413;
  public static final int users_search_layout = 2131624414;
  public static final int video_surface_fragment = 2131624416;

  // Assigned here so these ids are not compile-time constants.
  static {
    // Statements run top to bottom on first initialization of the class. The assignment order
    // follows the names alphabetically, not the declaration order, and no field here reads
    // another, so reordering these lines changes nothing.
    dialog_add_edit_user = 2131624035;
    dialog_change_pin = 2131624036;
    enter_pin_user = 2131624041;
    keypad_list_item = 2131624179;
    manage_users = 2131624288;
    pick_user = 2131624351;
    user_row_item = 2131624410;
    // After this last assignment, all eight blank finals hold their ids. Deleting any line in this
    // block leaves a final field unassigned, which is a compile error, not a silent zero.
    user_session_toolbar = 2131624412;
  }
}
