/*
 * Holds integer identifiers for drawable resources as named compile-time constants, so Java code
 * can refer to a drawable by name instead of by raw number. The 192 fields are all public static
 * final ints set from literals, and each carries the DrawableRes annotation. Nothing here has
 * state, methods or a needed call order; callers only read the values and pass them to APIs that
 * take a drawable identifier. Because the values are constant expressions, the compiler copies
 * them into every class that reads them. A change to a number here reaches those classes only
 * after they are recompiled.
 */
package trade.raptor.matrix.xal;

import androidx.annotation.DrawableRes;

/**
 * The class is final and declares only constant fields, so it cannot be subclassed. No instance is
 * ever needed: every member is static and is read as R$drawable.name. Each field stands alone, and
 * no field's value depends on another. This means entries can be added or removed without touching
 * the rest, as long as each name stays unique.
 */
public final class R$drawable {
  /**
   * The DrawableRes annotation lets Android lint warn when one of these ints is passed where a
   * different kind of resource identifier is expected. It does not change the runtime value.
   * Because the value is a plain int literal, the field can also be used as a case label in a
   * switch statement.
   */
  @DrawableRes public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;

  @DrawableRes public static final int abc_action_bar_item_background_material = 2131165191;

  @DrawableRes public static final int abc_btn_borderless_material = 2131165192;

  @DrawableRes public static final int abc_btn_check_material = 2131165193;

  @DrawableRes public static final int abc_btn_check_material_anim = 2131165194;

  /**
   * Names that differ only in a numeric suffix, such as _000 and _015 here, are separate constants
   * with consecutive values (2131165195 and 2131165196). Code must name each one directly, not
   * build the name or add an offset.
   */
  @DrawableRes public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;

  @DrawableRes public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;

  @DrawableRes public static final int abc_btn_colored_material = 2131165197;

  @DrawableRes public static final int abc_btn_default_mtrl_shape = 2131165198;

  @DrawableRes public static final int abc_btn_radio_material = 2131165199;

  @DrawableRes public static final int abc_btn_radio_material_anim = 2131165200;

  @DrawableRes public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;

  @DrawableRes public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;

  @DrawableRes public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;

  @DrawableRes public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;

  @DrawableRes public static final int abc_cab_background_internal_bg = 2131165205;

  @DrawableRes public static final int abc_cab_background_top_material = 2131165206;

  @DrawableRes public static final int abc_cab_background_top_mtrl_alpha = 2131165207;

  @DrawableRes public static final int abc_control_background_material = 2131165208;

  @DrawableRes public static final int abc_dialog_material_background = 2131165209;

  @DrawableRes public static final int abc_edit_text_material = 2131165210;

  @DrawableRes public static final int abc_ic_ab_back_material = 2131165211;

  @DrawableRes public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;

  @DrawableRes public static final int abc_ic_clear_material = 2131165213;

  @DrawableRes public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;

  @DrawableRes public static final int abc_ic_go_search_api_material = 2131165215;

  @DrawableRes public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;

  @DrawableRes public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;

  @DrawableRes public static final int abc_ic_menu_overflow_material = 2131165218;

  @DrawableRes public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;

  @DrawableRes public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;

  @DrawableRes public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;

  @DrawableRes public static final int abc_ic_search_api_material = 2131165222;

  @DrawableRes public static final int abc_ic_voice_search_api_material = 2131165223;

  @DrawableRes public static final int abc_item_background_holo_dark = 2131165224;

  @DrawableRes public static final int abc_item_background_holo_light = 2131165225;

  @DrawableRes public static final int abc_list_divider_material = 2131165226;

  @DrawableRes public static final int abc_list_divider_mtrl_alpha = 2131165227;

  @DrawableRes public static final int abc_list_focused_holo = 2131165228;

  @DrawableRes public static final int abc_list_longpressed_holo = 2131165229;

  @DrawableRes public static final int abc_list_pressed_holo_dark = 2131165230;

  @DrawableRes public static final int abc_list_pressed_holo_light = 2131165231;

  @DrawableRes public static final int abc_list_selector_background_transition_holo_dark = 2131165232;

  @DrawableRes public static final int abc_list_selector_background_transition_holo_light = 2131165233;

  @DrawableRes public static final int abc_list_selector_disabled_holo_dark = 2131165234;

  @DrawableRes public static final int abc_list_selector_disabled_holo_light = 2131165235;

  @DrawableRes public static final int abc_list_selector_holo_dark = 2131165236;

  @DrawableRes public static final int abc_list_selector_holo_light = 2131165237;

  @DrawableRes public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165238;

  @DrawableRes public static final int abc_popup_background_mtrl_mult = 2131165239;

  @DrawableRes public static final int abc_ratingbar_indicator_material = 2131165240;

  @DrawableRes public static final int abc_ratingbar_material = 2131165241;

  @DrawableRes public static final int abc_ratingbar_small_material = 2131165242;

  @DrawableRes public static final int abc_scrubber_control_off_mtrl_alpha = 2131165243;

  @DrawableRes public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165244;

  @DrawableRes public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165245;

  @DrawableRes public static final int abc_scrubber_primary_mtrl_alpha = 2131165246;

  @DrawableRes public static final int abc_scrubber_track_mtrl_alpha = 2131165247;

  @DrawableRes public static final int abc_seekbar_thumb_material = 2131165248;

  @DrawableRes public static final int abc_seekbar_tick_mark_material = 2131165249;

  @DrawableRes public static final int abc_seekbar_track_material = 2131165250;

  @DrawableRes public static final int abc_spinner_mtrl_am_alpha = 2131165251;

  @DrawableRes public static final int abc_spinner_textfield_background_material = 2131165252;

  @DrawableRes public static final int abc_star_black_48dp = 2131165253;

  @DrawableRes public static final int abc_star_half_black_48dp = 2131165254;

  @DrawableRes public static final int abc_switch_thumb_material = 2131165255;

  @DrawableRes public static final int abc_switch_track_mtrl_alpha = 2131165256;

  @DrawableRes public static final int abc_tab_indicator_material = 2131165257;

  @DrawableRes public static final int abc_tab_indicator_mtrl_alpha = 2131165258;

  @DrawableRes public static final int abc_text_cursor_material = 2131165259;

  @DrawableRes public static final int abc_text_select_handle_left_mtrl = 2131165260;

  @DrawableRes public static final int abc_text_select_handle_middle_mtrl = 2131165261;

  @DrawableRes public static final int abc_text_select_handle_right_mtrl = 2131165262;

  @DrawableRes public static final int abc_textfield_activated_mtrl_alpha = 2131165263;

  @DrawableRes public static final int abc_textfield_default_mtrl_alpha = 2131165264;

  @DrawableRes public static final int abc_textfield_search_activated_mtrl_alpha = 2131165265;

  @DrawableRes public static final int abc_textfield_search_default_mtrl_alpha = 2131165266;

  @DrawableRes public static final int abc_textfield_search_material = 2131165267;

  /**
   * From here the sequence has its first gap: 2131165268 is followed by 2131165271 on the next
   * field, so 2131165269 and 2131165270 are not declared. Code must not assume that every number
   * between two declared identifiers names a drawable.
   */
  @DrawableRes public static final int abc_vector_test = 2131165268;

  @DrawableRes public static final int avd_hide_password = 2131165271;

  @DrawableRes public static final int avd_show_password = 2131165272;

  @DrawableRes public static final int btn_checkbox_checked_mtrl = 2131165276;

  @DrawableRes public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165277;

  @DrawableRes public static final int btn_checkbox_unchecked_mtrl = 2131165278;

  @DrawableRes public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165279;

  @DrawableRes public static final int btn_radio_off_mtrl = 2131165280;

  @DrawableRes public static final int btn_radio_off_to_on_mtrl_animation = 2131165281;

  @DrawableRes public static final int btn_radio_on_mtrl = 2131165282;

  /**
   * The next field jumps from 2131165283 to 2131165862, a difference of 579, which skips 578
   * values. Values still rise in declaration order, but the distance between neighbours is not
   * fixed. Adding to or subtracting from one identifier to reach another therefore gives wrong or
   * undeclared numbers.
   */
  @DrawableRes public static final int btn_radio_on_to_off_mtrl_animation = 2131165283;

  @DrawableRes public static final int design_bottom_navigation_item_background = 2131165862;

  @DrawableRes public static final int design_fab_background = 2131165863;

  @DrawableRes public static final int design_ic_visibility = 2131165864;

  @DrawableRes public static final int design_ic_visibility_off = 2131165865;

  @DrawableRes public static final int design_password_eye = 2131165866;

  @DrawableRes public static final int design_snackbar_background = 2131165867;

  @DrawableRes public static final int ic_mtrl_checked_circle = 2131166165;

  @DrawableRes public static final int ic_mtrl_chip_checked_black = 2131166166;

  @DrawableRes public static final int ic_mtrl_chip_checked_circle = 2131166167;

  /**
   * After 2131166168 the next declared value is 2131166179, so ten numbers in between are absent
   * from this class. Ordering is ascending by value throughout, which also matches the
   * alphabetical order of the names.
   */
  @DrawableRes public static final int ic_mtrl_chip_close_circle = 2131166168;

  @DrawableRes public static final int jverify_dialog_bg = 2131166179;

  @DrawableRes public static final int lach_tav = 2131166180;

  @DrawableRes public static final int material_ic_calendar_black_24dp = 2131166182;

  @DrawableRes public static final int material_ic_clear_black_24dp = 2131166183;

  @DrawableRes public static final int material_ic_edit_black_24dp = 2131166184;

  /**
   * The value 2131166185 here is followed by 2131166188, skipping two numbers. The arrow_left and
   * arrow_right constants are therefore not adjacent integers, and one cannot be derived from the
   * other.
   */
  @DrawableRes public static final int material_ic_keyboard_arrow_left_black_24dp = 2131166185;

  @DrawableRes public static final int material_ic_keyboard_arrow_right_black_24dp = 2131166188;

  @DrawableRes public static final int material_ic_menu_arrow_down_black_24dp = 2131166189;

  @DrawableRes public static final int material_ic_menu_arrow_up_black_24dp = 2131166190;

  @DrawableRes public static final int mtrl_dialog_background = 2131166191;

  @DrawableRes public static final int mtrl_dropdown_arrow = 2131166192;

  @DrawableRes public static final int mtrl_ic_arrow_drop_down = 2131166193;

  @DrawableRes public static final int mtrl_ic_arrow_drop_up = 2131166194;

  @DrawableRes public static final int mtrl_ic_cancel = 2131166195;

  @DrawableRes public static final int mtrl_ic_error = 2131166196;

  @DrawableRes public static final int mtrl_popupmenu_background = 2131166197;

  @DrawableRes public static final int mtrl_popupmenu_background_dark = 2131166198;

  @DrawableRes public static final int mtrl_tabs_default_indicator = 2131166199;

  @DrawableRes public static final int navigation_empty_icon = 2131166200;

  @DrawableRes public static final int notification_action_background = 2131166201;

  @DrawableRes public static final int notification_bg = 2131166202;

  @DrawableRes public static final int notification_bg_low = 2131166203;

  @DrawableRes public static final int notification_bg_low_normal = 2131166204;

  @DrawableRes public static final int notification_bg_low_pressed = 2131166205;

  @DrawableRes public static final int notification_bg_normal = 2131166206;

  @DrawableRes public static final int notification_bg_normal_pressed = 2131166207;

  @DrawableRes public static final int notification_icon_background = 2131166208;

  @DrawableRes public static final int notification_template_icon_bg = 2131166209;

  @DrawableRes public static final int notification_template_icon_low_bg = 2131166210;

  @DrawableRes public static final int notification_tile_bg = 2131166211;

  @DrawableRes public static final int notify_panel_notification_icon_bg = 2131166212;

  /**
   * The nox_ group runs through consecutive values 2131166213 to 2131166220 across eight fields.
   * Since the values are inlined at compile time, code compiled against one set of numbers and run
   * with a different set would pass identifiers that resolve to other drawables or to none.
   */
  @DrawableRes public static final int nox_az_toast = 2131166213;

  @DrawableRes public static final int nox_dialog_bg = 2131166214;

  @DrawableRes public static final int nox_guide_banner = 2131166215;

  @DrawableRes public static final int nox_notification_bg = 2131166216;

  @DrawableRes public static final int nox_progress_background = 2131166217;

  @DrawableRes public static final int nox_progress_progress = 2131166218;

  @DrawableRes public static final int nox_progressbar_style = 2131166219;

  @DrawableRes public static final int nox_small_icon = 2131166220;

  /**
   * The qmui_ group begins at 2131166233, twelve numbers past the previous field's 2131166220.
   * From this point to qmui_tips_point the values are consecutive again, ending at 2131166265.
   */
  @DrawableRes public static final int qmui_divider = 2131166233;

  @DrawableRes public static final int qmui_divider_bottom_bitmap = 2131166234;

  @DrawableRes public static final int qmui_divider_top_bitmap = 2131166235;

  @DrawableRes public static final int qmui_icon_checkbox_checked = 2131166236;

  @DrawableRes public static final int qmui_icon_checkbox_normal = 2131166237;

  @DrawableRes public static final int qmui_icon_checkmark = 2131166238;

  @DrawableRes public static final int qmui_icon_chevron = 2131166239;

  @DrawableRes public static final int qmui_icon_notify_done = 2131166240;

  @DrawableRes public static final int qmui_icon_notify_error = 2131166241;

  @DrawableRes public static final int qmui_icon_notify_info = 2131166242;

  @DrawableRes public static final int qmui_icon_popup_close = 2131166243;

  @DrawableRes public static final int qmui_icon_popup_close_with_bg = 2131166244;

  @DrawableRes public static final int qmui_icon_pull_down = 2131166245;

  @DrawableRes public static final int qmui_icon_quick_action_more_arrow_left = 2131166246;

  @DrawableRes public static final int qmui_icon_quick_action_more_arrow_right = 2131166247;

  @DrawableRes public static final int qmui_icon_scroll_bar = 2131166248;

  @DrawableRes public static final int qmui_icon_switch_checked = 2131166249;

  @DrawableRes public static final int qmui_icon_switch_normal = 2131166250;

  @DrawableRes public static final int qmui_icon_tip_new = 2131166251;

  @DrawableRes public static final int qmui_icon_topbar_back = 2131166252;

  @DrawableRes public static final int qmui_popup_arrow_down = 2131166253;

  @DrawableRes public static final int qmui_popup_bg = 2131166254;

  /**
   * Entries with an s_ infix, such as this checkbox and the switch thumb and track below, are
   * declared apart from the plain switch_thumb and switch_track fields and have different values.
   * They are distinct identifiers, not aliases.
   */
  @DrawableRes public static final int qmui_s_checkbox = 2131166255;

  @DrawableRes public static final int qmui_s_icon_switch = 2131166256;

  @DrawableRes public static final int qmui_s_list_item_bg_1 = 2131166257;

  @DrawableRes public static final int qmui_s_list_item_bg_2 = 2131166258;

  @DrawableRes public static final int qmui_s_switch_thumb = 2131166259;

  @DrawableRes public static final int qmui_s_switch_track = 2131166260;

  @DrawableRes public static final int qmui_switch_thumb = 2131166261;

  @DrawableRes public static final int qmui_switch_thumb_checked = 2131166262;

  @DrawableRes public static final int qmui_switch_track = 2131166263;

  @DrawableRes public static final int qmui_switch_track_checked = 2131166264;

  @DrawableRes public static final int qmui_tips_point = 2131166265;

  /**
   * This field's value 2131166270 follows 2131166265, leaving four undeclared numbers. The
   * tooltip_frame pair after it is consecutive at 2131166271 and 2131166272.
   */
  @DrawableRes public static final int test_custom_background = 2131166270;

  @DrawableRes public static final int tooltip_frame_dark = 2131166271;

  @DrawableRes public static final int tooltip_frame_light = 2131166272;

  /**
   * The umcsdk_ group starts at 2131166274, one number past the previous field, and then runs
   * without gaps to the last field. Its normal, press and unable variants are separate constants.
   * Callers pick the one that matches the state they want to show.
   */
  @DrawableRes public static final int umcsdk_check_image = 2131166274;

  @DrawableRes public static final int umcsdk_exception_bg = 2131166275;

  @DrawableRes public static final int umcsdk_exception_icon = 2131166276;

  @DrawableRes public static final int umcsdk_get_smscode_btn_bg = 2131166277;

  @DrawableRes public static final int umcsdk_load_complete_w = 2131166278;

  @DrawableRes public static final int umcsdk_load_dot_white = 2131166279;

  @DrawableRes public static final int umcsdk_login_btn_bg = 2131166280;

  @DrawableRes public static final int umcsdk_login_btn_normal = 2131166281;

  @DrawableRes public static final int umcsdk_login_btn_press = 2131166282;

  @DrawableRes public static final int umcsdk_login_btn_unable = 2131166283;

  @DrawableRes public static final int umcsdk_mobile_logo = 2131166284;

  @DrawableRes public static final int umcsdk_return_bg = 2131166285;

  @DrawableRes public static final int umcsdk_shape_input = 2131166286;

  @DrawableRes public static final int umcsdk_sms_normal = 2131166287;

  @DrawableRes public static final int umcsdk_sms_press = 2131166288;

  @DrawableRes public static final int umcsdk_sms_unable = 2131166289;

  @DrawableRes public static final int umcsdk_toast_bg = 2131166290;

  /**
   * The last and highest identifier in the class, 2131166291. The span from the first field's
   * 2131165190 is 1101, yet only 192 fields are declared. That gap is another reason lookups must
   * go by name and never by range.
   */
  @DrawableRes public static final int umcsdk_uncheck_image = 2131166291;
}
