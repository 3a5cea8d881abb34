/*
 * Maps each name to a fixed int id, so other code can refer to an entry by name instead of by raw
 * number. The class holds only static final int fields and a static initializer, with no methods
 * and no mutable state. Most fields are compile-time constants, so their values are copied into
 * calling code when it is compiled. Five fields are blank finals set in the static block. Those
 * are read at run time, which starts this class's initialization on first access. Across the whole
 * list, both names and values rise in declaration order, and every value is distinct.
 */
package com.bridabex.users;

/**
 * Being final, the class cannot be subclassed. 178 of its 183 fields have constant initializers,
 * so reading one of those never loads this class at run time.
 */
public final class DrawableIds {
    /**
     * From here to abc_spinner_textfield_background_material the values run without a break, from
     * 2131230727 to 2131230789. That is 63 ids, one higher per line.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_voice_search_api_material = 2131230760;
    public static final int abc_item_background_holo_dark = 2131230761;
    public static final int abc_item_background_holo_light = 2131230762;
    public static final int abc_list_divider_material = 2131230763;
    public static final int abc_list_divider_mtrl_alpha = 2131230764;
    public static final int abc_list_focused_holo = 2131230765;
    public static final int abc_list_longpressed_holo = 2131230766;
    public static final int abc_list_pressed_holo_dark = 2131230767;
    public static final int abc_list_pressed_holo_light = 2131230768;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230769;
    public static final int abc_list_selector_background_transition_holo_light = 2131230770;
    public static final int abc_list_selector_disabled_holo_dark = 2131230771;
    public static final int abc_list_selector_disabled_holo_light = 2131230772;
    public static final int abc_list_selector_holo_dark = 2131230773;
    public static final int abc_list_selector_holo_light = 2131230774;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;
    public static final int abc_popup_background_mtrl_mult = 2131230776;
    public static final int abc_ratingbar_indicator_material = 2131230777;
    public static final int abc_ratingbar_material = 2131230778;
    public static final int abc_ratingbar_small_material = 2131230779;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230784;
    public static final int abc_seekbar_thumb_material = 2131230785;
    public static final int abc_seekbar_tick_mark_material = 2131230786;
    public static final int abc_seekbar_track_material = 2131230787;
    public static final int abc_spinner_mtrl_am_alpha = 2131230788;
    public static final int abc_spinner_textfield_background_material = 2131230789;
    /**
     * The run breaks here: the previous value is 2131230789 and this one is 2131230792. Ids
     * therefore cannot be found by adding an offset to a neighbour; each must be read from its own
     * field.
     */
    public static final int abc_switch_thumb_material = 2131230792;
    public static final int abc_switch_track_mtrl_alpha = 2131230793;
    public static final int abc_tab_indicator_material = 2131230794;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
    public static final int abc_text_cursor_material = 2131230796;
    /**
     * Another break, from 2131230796 to 2131230800. Across breaks, values still only rise.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230800;
    public static final int abc_textfield_default_mtrl_alpha = 2131230801;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;
    public static final int abc_textfield_search_material = 2131230804;
    public static final int abc_vector_test = 2131230805;
    /**
     * From this point the values are sparse, with gaps of varying size between short runs. For
     * example, action_bar_button_selector is 2131230808, while avd_hide_password is 2131230815.
     */
    public static final int action_bar_button_selector = 2131230808;
    public static final int avd_hide_password = 2131230815;
    public static final int avd_show_password = 2131230816;
    /**
     * The four checkbox entries are consecutive, 2131230841 to 2131230844, and so are the four
     * radio entries that follow, ending at 2131230848.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230841;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230842;
    public static final int btn_checkbox_unchecked_mtrl = 2131230843;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230844;
    public static final int btn_radio_off_mtrl = 2131230845;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230846;
    public static final int btn_radio_on_mtrl = 2131230847;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230848;
    /**
     * Within the common_ names the values break between common_filter_button_shape (2131230869)
     * and common_popup_filter_background (2131230889), though the names stay adjacent.
     */
    public static final int common_edit_text_background = 2131230867;
    public static final int common_edit_text_rounded_bordered = 2131230868;
    public static final int common_filter_button_shape = 2131230869;
    public static final int common_popup_filter_background = 2131230889;
    public static final int common_regular_button_shape = 2131230890;
    public static final int common_submit_button_shape = 2131230891;
    public static final int common_toolbar_logo = 2131230892;
    public static final int design_fab_background = 2131230900;
    public static final int design_ic_visibility = 2131230901;
    public static final int design_ic_visibility_off = 2131230902;
    public static final int design_password_eye = 2131230903;
    public static final int design_snackbar_background = 2131230904;
    public static final int edit_white = 2131230913;
    /**
     * This is the largest gap in the file: edit_white is 2131230913 and green_check is 2131230990,
     * a difference of 77.
     */
    public static final int green_check = 2131230990;
    public static final int ic_mtrl_chip_checked_black = 2131231039;
    public static final int ic_mtrl_chip_checked_circle = 2131231040;
    public static final int ic_mtrl_chip_close_circle = 2131231041;
    /**
     * The lb_ entries run without a break from 2131231068 here to 2131231117 at
     * lb_text_dot_two_small. That is 50 ids in name order.
     */
    public static final int lb_action_bg = 2131231068;
    public static final int lb_action_bg_focused = 2131231069;
    public static final int lb_background = 2131231070;
    public static final int lb_card_foreground = 2131231071;
    public static final int lb_card_shadow_focused = 2131231072;
    public static final int lb_card_shadow_normal = 2131231073;
    public static final int lb_control_button_primary = 2131231074;
    public static final int lb_control_button_secondary = 2131231075;
    public static final int lb_headers_right_fading = 2131231076;
    public static final int lb_ic_actions_right_arrow = 2131231077;
    public static final int lb_ic_cc = 2131231078;
    public static final int lb_ic_fast_forward = 2131231079;
    public static final int lb_ic_fast_rewind = 2131231080;
    public static final int lb_ic_guidedactions_item_chevron = 2131231081;
    public static final int lb_ic_hq = 2131231082;
    public static final int lb_ic_in_app_search = 2131231083;
    public static final int lb_ic_loop = 2131231084;
    public static final int lb_ic_loop_one = 2131231085;
    public static final int lb_ic_more = 2131231086;
    public static final int lb_ic_nav_arrow = 2131231087;
    public static final int lb_ic_pause = 2131231088;
    public static final int lb_ic_pip = 2131231089;
    public static final int lb_ic_play = 2131231090;
    public static final int lb_ic_play_fit = 2131231091;
    public static final int lb_ic_playback_loop = 2131231092;
    public static final int lb_ic_replay = 2131231093;
    public static final int lb_ic_sad_cloud = 2131231094;
    public static final int lb_ic_search_mic = 2131231095;
    public static final int lb_ic_search_mic_out = 2131231096;
    public static final int lb_ic_shuffle = 2131231097;
    public static final int lb_ic_skip_next = 2131231098;
    public static final int lb_ic_skip_previous = 2131231099;
    public static final int lb_ic_stop = 2131231100;
    public static final int lb_ic_thumb_down = 2131231101;
    public static final int lb_ic_thumb_down_outline = 2131231102;
    public static final int lb_ic_thumb_up = 2131231103;
    public static final int lb_ic_thumb_up_outline = 2131231104;
    public static final int lb_in_app_search_bg = 2131231105;
    public static final int lb_in_app_search_shadow_focused = 2131231106;
    public static final int lb_in_app_search_shadow_normal = 2131231107;
    public static final int lb_onboarding_start_button_background = 2131231108;
    public static final int lb_playback_now_playing_bar = 2131231109;
    public static final int lb_playback_progress_bar = 2131231110;
    public static final int lb_search_orb = 2131231111;
    public static final int lb_selectable_item_rounded_rect = 2131231112;
    public static final int lb_speech_orb = 2131231113;
    public static final int lb_text_dot_one = 2131231114;
    public static final int lb_text_dot_one_small = 2131231115;
    public static final int lb_text_dot_two = 2131231116;
    public static final int lb_text_dot_two_small = 2131231117;
    /**
     * The run of lb_ entries ends before this one: lb_text_dot_two_small is 2131231117 and
     * main_menu is 2131231130.
     */
    public static final int main_menu = 2131231130;
    public static final int mtrl_tabs_default_indicator = 2131231158;
    public static final int navigation_empty_icon = 2131231159;
    /**
     * Values from here to notification_tile_bg are consecutive, 2131231163 to 2131231173, which is
     * 11 ids. notify_panel_notification_icon_bg then skips one, to 2131231175.
     */
    public static final int notification_action_background = 2131231163;
    public static final int notification_bg = 2131231164;
    public static final int notification_bg_low = 2131231165;
    public static final int notification_bg_low_normal = 2131231166;
    public static final int notification_bg_low_pressed = 2131231167;
    public static final int notification_bg_normal = 2131231168;
    public static final int notification_bg_normal_pressed = 2131231169;
    public static final int notification_icon_background = 2131231170;
    public static final int notification_template_icon_bg = 2131231171;
    public static final int notification_template_icon_low_bg = 2131231172;
    public static final int notification_tile_bg = 2131231173;
    public static final int notify_panel_notification_icon_bg = 2131231175;
    /**
     * The two tooltip entries sit next to each other at 2131231244 and 2131231245, well above the
     * preceding 2131231175.
     */
    public static final int tooltip_frame_dark = 2131231244;
    public static final int tooltip_frame_light = 2131231245;
    /**
     * This is a blank final with no value at its declaration, so it is not a constant expression.
     * It cannot be used as a switch case label, and its value, 2131231275 from the static block,
     * is read at run time.
     */
    public static final int users_del_icon;
    /**
     * From here to users_ic_search_grey_24dp the constant values are consecutive, 2131231276 to
     * 2131231282. The blank finals around them fill the numbers just before and after this run.
     */
    public static final int users_edittext_background = 2131231276;
    public static final int users_ic_cancel_grey_24dp = 2131231277;
    public static final int users_ic_check_black_24dp = 2131231278;
    public static final int users_ic_close_black_24dp = 2131231279;
    public static final int users_ic_edit_black_24dp = 2131231280;
    public static final int users_ic_portal_user_indicator = 2131231281;
    public static final int users_ic_search_grey_24dp = 2131231282;
    /**
     * This field and the next two are blank finals. The static block gives them 2131231283,
     * 2131231284 and 2131231285. Those are the three values between users_ic_search_grey_24dp
     * (2131231282) and users_rounded_corner_black (2131231286), so declaration order and value
     * order still agree.
     */
    public static final int users_keypad_clear_circle_shape;
    public static final int users_keypad_letter_circle_shape;
    public static final int users_keypad_number_circle_shape;
    public static final int users_rounded_corner_black = 2131231286;
    /**
     * This is a blank final set to 2131231287 in the static block, one above
     * users_rounded_corner_black. Like the other four blank finals, it must be assigned exactly
     * once there, or the class fails to compile.
     */
    public static final int users_user_toolbar_icon;
    /**
     * This is the highest value in the class, 2131231291, which is well within the int range. It
     * is a plain constant like most fields.
     */
    public static final int warning = 2131231291;

    // Assigned here so these ids are not inlined as compile-time constants.
    static {
        // The JVM runs these assignments once, during class initialization, before any other class
        // can read the fields. Changing a value here reaches callers without recompiling them. By
        // contrast, changing a constant field above leaves stale copies in already compiled
        // callers until they are rebuilt.
        users_del_icon = 2131231275;
        users_keypad_clear_circle_shape = 2131231283;
        users_keypad_letter_circle_shape = 2131231284;
        users_keypad_number_circle_shape = 2131231285;
        users_user_toolbar_icon = 2131231287;
    }
}
