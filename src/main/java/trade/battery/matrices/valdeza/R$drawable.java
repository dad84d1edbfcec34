/*
 * Maps drawable resource names to the integer IDs that Android resource calls take, with one
 * public static final int per drawable and no other state or logic. Every value shares the high
 * half 0x7f07. The fields are listed in plain character order of their names, and each value is
 * larger than the one on the line above. A reader passes a field's number to the platform, which
 * looks up the drawable bound to that ID in the packaged resources.
 */
package trade.battery.matrices.valdeza;

/**
 * Every field is a constant int with a literal initializer, so the Java compiler copies its value
 * into each class that reads it. Editing a number here therefore changes nothing in already
 * compiled callers until they are rebuilt. The same property lets these values serve as case
 * labels in a switch. The class declares no methods and no constructor, so it acts only as a
 * namespace for the constants.
 */
public final class R$drawable {
    /**
     * Under the Android resource ID layout, 0x7f070006 splits into the package byte 0x7f, the type
     * byte 0x07 and the entry index 0x0006. Every field in this class carries the same two high
     * bytes, so only the low 16 bits tell entries apart. The abc_ entries run from here down to
     * abc_vector_test at 0x7f070054.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
    public static final int abc_action_bar_item_background_material = 0x7f070007;
    public static final int abc_btn_borderless_material = 0x7f070008;
    public static final int abc_btn_check_material = 0x7f070009;
    public static final int abc_btn_check_material_anim = 0x7f07000a;
    /**
     * Digit runs such as 000 and 015 are part of the field names and have no link to the values.
     * abc_btn_check_to_on_mtrl_000 is 0x7f07000b, and the _015 entry is simply the next index,
     * 0x7f07000c.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;
    public static final int abc_btn_colored_material = 0x7f07000d;
    public static final int abc_btn_default_mtrl_shape = 0x7f07000e;
    public static final int abc_btn_radio_material = 0x7f07000f;
    public static final int abc_btn_radio_material_anim = 0x7f070010;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;
    /**
     * The same holds here: the _00001 and _00012 names sit on consecutive IDs 0x7f070013 and
     * 0x7f070014, so no arithmetic on a name suffix can produce an ID.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;
    public static final int abc_cab_background_internal_bg = 0x7f070015;
    public static final int abc_cab_background_top_material = 0x7f070016;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;
    public static final int abc_control_background_material = 0x7f070018;
    public static final int abc_dialog_material_background = 0x7f070019;
    public static final int abc_edit_text_material = 0x7f07001a;
    public static final int abc_ic_ab_back_material = 0x7f07001b;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;
    public static final int abc_ic_clear_material = 0x7f07001d;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;
    public static final int abc_ic_go_search_api_material = 0x7f07001f;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;
    public static final int abc_ic_menu_overflow_material = 0x7f070022;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;
    public static final int abc_ic_search_api_material = 0x7f070026;
    public static final int abc_ic_voice_search_api_material = 0x7f070027;
    public static final int abc_item_background_holo_dark = 0x7f070028;
    public static final int abc_item_background_holo_light = 0x7f070029;
    public static final int abc_list_divider_material = 0x7f07002a;
    public static final int abc_list_divider_mtrl_alpha = 0x7f07002b;
    public static final int abc_list_focused_holo = 0x7f07002c;
    public static final int abc_list_longpressed_holo = 0x7f07002d;
    public static final int abc_list_pressed_holo_dark = 0x7f07002e;
    public static final int abc_list_pressed_holo_light = 0x7f07002f;
    /**
     * The order is plain character order, so background_ sorts before disabled_, and disabled_
     * before holo_. These six selector entries therefore take 0x7f070030 to 0x7f070035 in exactly
     * that sequence, each dark entry directly before its light partner.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070030;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070031;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070032;
    public static final int abc_list_selector_disabled_holo_light = 0x7f070033;
    public static final int abc_list_selector_holo_dark = 0x7f070034;
    public static final int abc_list_selector_holo_light = 0x7f070035;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070036;
    public static final int abc_popup_background_mtrl_mult = 0x7f070037;
    public static final int abc_ratingbar_indicator_material = 0x7f070038;
    public static final int abc_ratingbar_material = 0x7f070039;
    public static final int abc_ratingbar_small_material = 0x7f07003a;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003b;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003c;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003d;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07003e;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f07003f;
    public static final int abc_seekbar_thumb_material = 0x7f070040;
    public static final int abc_seekbar_tick_mark_material = 0x7f070041;
    public static final int abc_seekbar_track_material = 0x7f070042;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f070043;
    public static final int abc_spinner_textfield_background_material = 0x7f070044;
    public static final int abc_star_black_48dp = 0x7f070045;
    public static final int abc_star_half_black_48dp = 0x7f070046;
    public static final int abc_switch_thumb_material = 0x7f070047;
    public static final int abc_switch_track_mtrl_alpha = 0x7f070048;
    public static final int abc_tab_indicator_material = 0x7f070049;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004a;
    public static final int abc_text_cursor_material = 0x7f07004b;
    public static final int abc_text_select_handle_left_mtrl = 0x7f07004c;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f07004d;
    public static final int abc_text_select_handle_right_mtrl = 0x7f07004e;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f07004f;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f070050;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070051;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070052;
    public static final int abc_textfield_search_material = 0x7f070053;
    public static final int abc_vector_test = 0x7f070054;
    /**
     * The numbers are not dense: abc_vector_test is 0x7f070054 and avd_hide_password is
     * 0x7f070057. As a result, 0x7f070054 + 1 = 0x7f070055 matches no field in this class. Reach
     * each ID by its field name rather than by stepping from a neighbouring field.
     */
    public static final int avd_hide_password = 0x7f070057;
    public static final int avd_show_password = 0x7f070058;
    /**
     * The two brvah_ entries are 0x7f07005a and 0x7f07005b, two above avd_show_password at
     * 0x7f070058. The btn_ block then continues without a hole.
     */
    public static final int brvah_sample_footer_loading = 0x7f07005a;
    public static final int brvah_sample_footer_loading_progress = 0x7f07005b;
    /**
     * The eight btn_ entries fill 0x7f07005c through 0x7f070063 in name order. In that order each
     * plain state name comes directly before the matching _to_ transition name, for example
     * checked_mtrl and then checked_to_unchecked_mtrl_animation.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f07005c;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f07005d;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f07005e;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f07005f;
    public static final int btn_radio_off_mtrl = 0x7f070060;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070061;
    public static final int btn_radio_on_mtrl = 0x7f070062;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070063;
    /**
     * The cm_base_ prefix covers sixteen fields on consecutive indexes, 0x7f070064 through
     * 0x7f070073, with no hole.
     */
    public static final int cm_base_bg_btn_cancel = 0x7f070064;
    public static final int cm_base_bg_btn_confirm = 0x7f070065;
    public static final int cm_base_bg_dialog_confirm = 0x7f070066;
    public static final int cm_base_bg_request_permission = 0x7f070067;
    public static final int cm_base_bg_request_permission_bt_open = 0x7f070068;
    public static final int cm_base_bg_request_permission_summary = 0x7f070069;
    public static final int cm_base_ic_close_black = 0x7f07006a;
    public static final int cm_base_layer_video_play_progress_bar = 0x7f07006b;
    public static final int cm_base_loading_file = 0x7f07006c;
    public static final int cm_base_loading_img = 0x7f07006d;
    public static final int cm_base_seek_thumb = 0x7f07006e;
    public static final int cm_base_seek_thumb_normal = 0x7f07006f;
    public static final int cm_base_seek_thumb_pressed = 0x7f070070;
    public static final int cm_base_video_center_play = 0x7f070071;
    public static final int cm_base_video_play_pause = 0x7f070072;
    public static final int cm_base_video_play_start = 0x7f070073;
    /**
     * The jump here is large: cm_base_video_play_start is 0x7f070073 and this field is 0x7f0700b5,
     * a difference of 0x42, or 66 index values that match no field in this class. From here the
     * thirty-eight cm_battery_save_ fields run without a hole up to 0x7f0700da.
     */
    public static final int cm_battery_save_activity_pre_bg = 0x7f0700b5;
    public static final int cm_battery_save_agreement_btn_bg = 0x7f0700b6;
    public static final int cm_battery_save_apk_img = 0x7f0700b7;
    public static final int cm_battery_save_battery_charg_time = 0x7f0700b8;
    public static final int cm_battery_save_bg_2067fe_conner_18 = 0x7f0700b9;
    public static final int cm_battery_save_bg_2067fe_conner_8 = 0x7f0700ba;
    public static final int cm_battery_save_bg_e6eeff_conner_18 = 0x7f0700bb;
    public static final int cm_battery_save_bg_e6f3ff_conner_18 = 0x7f0700bc;
    public static final int cm_battery_save_bg_fff4d9_conner_10 = 0x7f0700bd;
    public static final int cm_battery_save_bg_ffffff_conner_8 = 0x7f0700be;
    public static final int cm_battery_save_bg_result_item_battery_analysis = 0x7f0700bf;
    public static final int cm_battery_save_bg_result_item_battery_monitor = 0x7f0700c0;
    public static final int cm_battery_save_bg_result_item_battery_protection = 0x7f0700c1;
    public static final int cm_battery_save_bg_tran = 0x7f0700c2;
    public static final int cm_battery_save_charge_bg = 0x7f0700c3;
    public static final int cm_battery_save_home_bg = 0x7f0700c4;
    public static final int cm_battery_save_icon_app_list = 0x7f0700c5;
    public static final int cm_battery_save_icon_app_power_consumption = 0x7f0700c6;
    public static final int cm_battery_save_icon_battery_life = 0x7f0700c7;
    public static final int cm_battery_save_icon_black_arrow = 0x7f0700c8;
    public static final int cm_battery_save_icon_close_white = 0x7f0700c9;
    public static final int cm_battery_save_icon_exclamation_mark = 0x7f0700ca;
    public static final int cm_battery_save_icon_white_arrow = 0x7f0700cb;
    public static final int cm_battery_save_item_arrow_ic = 0x7f0700cc;
    public static final int cm_battery_save_item_complete_ic = 0x7f0700cd;
    public static final int cm_battery_save_item_loading_ic = 0x7f0700ce;
    public static final int cm_battery_save_item_loading_progress = 0x7f0700cf;
    public static final int cm_battery_save_item_more_ic = 0x7f0700d0;
    public static final int cm_battery_save_item_waiting_ic = 0x7f0700d1;
    public static final int cm_battery_save_permission_three_bg = 0x7f0700d2;
    public static final int cm_battery_save_permission_three_cover_bg = 0x7f0700d3;
    public static final int cm_battery_save_phone = 0x7f0700d4;
    public static final int cm_battery_save_result_item_analysis_ic = 0x7f0700d5;
    public static final int cm_battery_save_result_item_monitor_ic = 0x7f0700d6;
    public static final int cm_battery_save_result_item_power_save_ic = 0x7f0700d7;
    public static final int cm_battery_save_result_item_protection_ic = 0x7f0700d8;
    public static final int cm_battery_save_time_ic = 0x7f0700d9;
    public static final int cm_battery_save_tip_phone_ic = 0x7f0700da;
    /**
     * The fields from here through cm_main_save_tip_phone_ic are widely spaced rather than
     * consecutive: 0x7f0700ec, 0x7f070139, 0x7f07014c, 0x7f07014d, 0x7f070150, 0x7f0701b6 and
     * 0x7f0701b8. Two fields that sit side by side here can therefore differ by far more than one.
     */
    public static final int cm_battery_wp_bg_fff4d9_conner_10 = 0x7f0700ec;
    public static final int cm_battey_save_agreement_content_bg = 0x7f070139;
    public static final int cm_main_bg_efe2ff_conner_9 = 0x7f07014c;
    public static final int cm_main_bg_fff4d9_conner_10 = 0x7f07014d;
    public static final int cm_main_bg_save_battery_monitor = 0x7f070150;
    public static final int cm_main_save_monitor_ic = 0x7f0701b6;
    public static final int cm_main_save_tip_phone_ic = 0x7f0701b8;
    /**
     * After a jump from 0x7f0701b8, the six design_ fields take 0x7f0702a6 through 0x7f0702ab in
     * order.
     */
    public static final int design_bottom_navigation_item_background = 0x7f0702a6;
    public static final int design_fab_background = 0x7f0702a7;
    public static final int design_ic_visibility = 0x7f0702a8;
    public static final int design_ic_visibility_off = 0x7f0702a9;
    public static final int design_password_eye = 0x7f0702aa;
    public static final int design_snackbar_background = 0x7f0702ab;
    /**
     * The four ic_mtrl_ fields start at 0x7f0703d5. The nine jpush_ fields from 0x7f0703da to
     * 0x7f0703e2 follow a short gap, and jverify_dialog_bg and lach_tav continue on the next two
     * indexes.
     */
    public static final int ic_mtrl_checked_circle = 0x7f0703d5;
    public static final int ic_mtrl_chip_checked_black = 0x7f0703d6;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0703d7;
    public static final int ic_mtrl_chip_close_circle = 0x7f0703d8;
    public static final int jpush_btn_bg_green_playable = 0x7f0703da;
    public static final int jpush_ic_action_cancle = 0x7f0703db;
    public static final int jpush_ic_action_close = 0x7f0703dc;
    public static final int jpush_ic_action_close2 = 0x7f0703dd;
    public static final int jpush_ic_richpush_actionbar_back = 0x7f0703de;
    public static final int jpush_ic_richpush_actionbar_divider = 0x7f0703df;
    public static final int jpush_notification_icon = 0x7f0703e0;
    public static final int jpush_richpush_btn_selector = 0x7f0703e1;
    public static final int jpush_richpush_progressbar = 0x7f0703e2;
    public static final int jverify_dialog_bg = 0x7f0703e3;
    public static final int lach_tav = 0x7f0703e4;
    /**
     * The material_ic_ run breaks in the middle. arrow_left is 0x7f0703e9 and arrow_right is
     * 0x7f0703ec, three apart even though their lines are adjacent.
     */
    public static final int material_ic_calendar_black_24dp = 0x7f0703e6;
    public static final int material_ic_clear_black_24dp = 0x7f0703e7;
    public static final int material_ic_edit_black_24dp = 0x7f0703e8;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0703e9;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0703ec;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0703ed;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0703ee;
    /**
     * The nine mtrl_ fields take 0x7f0703ef to 0x7f0703f7. navigation_empty_icon follows at
     * 0x7f0703f8, and the eleven notification_ fields continue from 0x7f0703f9, so this whole
     * stretch has no hole.
     */
    public static final int mtrl_dialog_background = 0x7f0703ef;
    public static final int mtrl_dropdown_arrow = 0x7f0703f0;
    public static final int mtrl_ic_arrow_drop_down = 0x7f0703f1;
    public static final int mtrl_ic_arrow_drop_up = 0x7f0703f2;
    public static final int mtrl_ic_cancel = 0x7f0703f3;
    public static final int mtrl_ic_error = 0x7f0703f4;
    public static final int mtrl_popupmenu_background = 0x7f0703f5;
    public static final int mtrl_popupmenu_background_dark = 0x7f0703f6;
    public static final int mtrl_tabs_default_indicator = 0x7f0703f7;
    public static final int navigation_empty_icon = 0x7f0703f8;
    public static final int notification_action_background = 0x7f0703f9;
    public static final int notification_bg = 0x7f0703fa;
    public static final int notification_bg_low = 0x7f0703fb;
    public static final int notification_bg_low_normal = 0x7f0703fc;
    public static final int notification_bg_low_pressed = 0x7f0703fd;
    public static final int notification_bg_normal = 0x7f0703fe;
    public static final int notification_bg_normal_pressed = 0x7f0703ff;
    public static final int notification_icon_background = 0x7f070400;
    public static final int notification_template_icon_bg = 0x7f070401;
    public static final int notification_template_icon_low_bg = 0x7f070402;
    public static final int notification_tile_bg = 0x7f070403;
    /**
     * This field ends the notification run at 0x7f070404. The eight nox_ fields that follow take
     * 0x7f070405 to 0x7f07040c, again without a gap.
     */
    public static final int notify_panel_notification_icon_bg = 0x7f070404;
    public static final int nox_az_toast = 0x7f070405;
    public static final int nox_dialog_bg = 0x7f070406;
    public static final int nox_guide_banner = 0x7f070407;
    public static final int nox_notification_bg = 0x7f070408;
    public static final int nox_progress_background = 0x7f070409;
    public static final int nox_progress_progress = 0x7f07040a;
    public static final int nox_progressbar_style = 0x7f07040b;
    public static final int nox_small_icon = 0x7f07040c;
    public static final int p_small_icon = 0x7f07040d;
    /**
     * The eleven permission_ fields cover 0x7f07040e through 0x7f070418. permission_close at
     * 0x7f07040e and permission_ui_close at 0x7f070411 are separate entries with different IDs, so
     * one cannot stand in for the other.
     */
    public static final int permission_close = 0x7f07040e;
    public static final int permission_close_button_bg = 0x7f07040f;
    public static final int permission_ui_9dp_4c84ff = 0x7f070410;
    public static final int permission_ui_close = 0x7f070411;
    public static final int permission_ui_hand = 0x7f070412;
    public static final int permission_ui_more = 0x7f070413;
    public static final int permission_ui_open_tips = 0x7f070414;
    public static final int permission_ui_page_item_bg = 0x7f070415;
    public static final int permission_ui_radius_50dp_97e6ca = 0x7f070416;
    public static final int permission_ui_radius_8dp_ededef = 0x7f070417;
    public static final int permission_ui_radius_9dp_white = 0x7f070418;
    /**
     * The thirty-three qmui_ fields fill 0x7f070419 to 0x7f070439 without a hole. Names that
     * differ only by the s_ segment are distinct entries: qmui_s_switch_thumb is 0x7f070433 and
     * qmui_switch_thumb is 0x7f070435.
     */
    public static final int qmui_divider = 0x7f070419;
    public static final int qmui_divider_bottom_bitmap = 0x7f07041a;
    public static final int qmui_divider_top_bitmap = 0x7f07041b;
    public static final int qmui_icon_checkbox_checked = 0x7f07041c;
    public static final int qmui_icon_checkbox_normal = 0x7f07041d;
    public static final int qmui_icon_checkmark = 0x7f07041e;
    public static final int qmui_icon_chevron = 0x7f07041f;
    public static final int qmui_icon_notify_done = 0x7f070420;
    public static final int qmui_icon_notify_error = 0x7f070421;
    public static final int qmui_icon_notify_info = 0x7f070422;
    public static final int qmui_icon_popup_close = 0x7f070423;
    public static final int qmui_icon_popup_close_with_bg = 0x7f070424;
    public static final int qmui_icon_pull_down = 0x7f070425;
    public static final int qmui_icon_quick_action_more_arrow_left = 0x7f070426;
    public static final int qmui_icon_quick_action_more_arrow_right = 0x7f070427;
    public static final int qmui_icon_scroll_bar = 0x7f070428;
    public static final int qmui_icon_switch_checked = 0x7f070429;
    public static final int qmui_icon_switch_normal = 0x7f07042a;
    public static final int qmui_icon_tip_new = 0x7f07042b;
    public static final int qmui_icon_topbar_back = 0x7f07042c;
    public static final int qmui_popup_arrow_down = 0x7f07042d;
    public static final int qmui_popup_bg = 0x7f07042e;
    public static final int qmui_s_checkbox = 0x7f07042f;
    public static final int qmui_s_icon_switch = 0x7f070430;
    public static final int qmui_s_list_item_bg_1 = 0x7f070431;
    public static final int qmui_s_list_item_bg_2 = 0x7f070432;
    public static final int qmui_s_switch_thumb = 0x7f070433;
    public static final int qmui_s_switch_track = 0x7f070434;
    public static final int qmui_switch_thumb = 0x7f070435;
    public static final int qmui_switch_thumb_checked = 0x7f070436;
    public static final int qmui_switch_track = 0x7f070437;
    public static final int qmui_switch_track_checked = 0x7f070438;
    public static final int qmui_tips_point = 0x7f070439;
    /**
     * After a gap from qmui_tips_point at 0x7f070439, the IDs resume at 0x7f07043e. From here to
     * the last line, the twenty-eight fields are consecutive with no hole.
     */
    public static final int test_custom_background = 0x7f07043e;
    public static final int tooltip_frame_dark = 0x7f07043f;
    public static final int tooltip_frame_light = 0x7f070440;
    public static final int trm_ui_ic_close_black = 0x7f070441;
    /**
     * The eighteen umcsdk_ fields take 0x7f070442 to 0x7f070453. The login_btn_ and sms_ names
     * each come in normal, press and unable forms, on consecutive IDs.
     */
    public static final int umcsdk_check_image = 0x7f070442;
    public static final int umcsdk_exception_bg = 0x7f070443;
    public static final int umcsdk_exception_icon = 0x7f070444;
    public static final int umcsdk_get_smscode_btn_bg = 0x7f070445;
    public static final int umcsdk_load_complete_w = 0x7f070446;
    public static final int umcsdk_load_dot_white = 0x7f070447;
    public static final int umcsdk_login_btn_bg = 0x7f070448;
    public static final int umcsdk_login_btn_normal = 0x7f070449;
    public static final int umcsdk_login_btn_press = 0x7f07044a;
    public static final int umcsdk_login_btn_unable = 0x7f07044b;
    public static final int umcsdk_mobile_logo = 0x7f07044c;
    public static final int umcsdk_return_bg = 0x7f07044d;
    public static final int umcsdk_shape_input = 0x7f07044e;
    public static final int umcsdk_sms_normal = 0x7f07044f;
    public static final int umcsdk_sms_press = 0x7f070450;
    public static final int umcsdk_sms_unable = 0x7f070451;
    public static final int umcsdk_toast_bg = 0x7f070452;
    public static final int umcsdk_uncheck_image = 0x7f070453;
    /**
     * The six umeng_union_ fields close the class at 0x7f070454 through 0x7f070459. The last
     * field, umeng_union_mark2, holds the largest value declared here.
     */
    public static final int umeng_union_close = 0x7f070454;
    public static final int umeng_union_close2 = 0x7f070455;
    public static final int umeng_union_floating_admark = 0x7f070456;
    public static final int umeng_union_floating_close = 0x7f070457;
    public static final int umeng_union_mark = 0x7f070458;
    public static final int umeng_union_mark2 = 0x7f070459;
}
