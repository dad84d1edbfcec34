package trade.battery.matrices.wp;

/**
 * Holds only public static final int fields with constant initializers, so each one is a
 * compile-time constant: javac copies the literal value into every class that reads it and does
 * not load this class at run time for that read. A changed number here reaches callers only after
 * they are recompiled, and stale classes keep the old value. The class is final and has only the
 * implicit constructor, so it cannot be subclassed and its fields are read statically as
 * R$drawable.name, with the dollar sign kept as written.
 */
public final class R$drawable {
    /**
     * First and smallest value of the 329 fields. Each later field is strictly larger than the one
     * before it, so all values are distinct, and any of them can share one switch statement as
     * case labels without a duplicate-label compile error.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    public static final int abc_btn_check_material_anim = 2131165194;
    /**
     * Numbered suffixes such as _000 and _015 belong only to the identifier. These two
     * neighbouring fields differ by one (2131165195 and 2131165196), not by the difference of
     * their suffixes, so no value should be derived from a name.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
    public static final int abc_btn_colored_material = 2131165197;
    public static final int abc_btn_default_mtrl_shape = 2131165198;
    public static final int abc_btn_radio_material = 2131165199;
    public static final int abc_btn_radio_material_anim = 2131165200;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
    /**
     * Same rule as above: the suffixes _00001 and _00012 would suggest a step of eleven, but the
     * values 2131165203 and 2131165204 are adjacent.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
    public static final int abc_cab_background_internal_bg = 2131165205;
    public static final int abc_cab_background_top_material = 2131165206;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;
    public static final int abc_control_background_material = 2131165208;
    public static final int abc_dialog_material_background = 2131165209;
    public static final int abc_edit_text_material = 2131165210;
    public static final int abc_ic_ab_back_material = 2131165211;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
    public static final int abc_ic_clear_material = 2131165213;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
    public static final int abc_ic_go_search_api_material = 2131165215;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;
    public static final int abc_ic_menu_overflow_material = 2131165218;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;
    public static final int abc_ic_search_api_material = 2131165222;
    public static final int abc_ic_voice_search_api_material = 2131165223;
    public static final int abc_item_background_holo_dark = 2131165224;
    public static final int abc_item_background_holo_light = 2131165225;
    public static final int abc_list_divider_material = 2131165226;
    public static final int abc_list_divider_mtrl_alpha = 2131165227;
    public static final int abc_list_focused_holo = 2131165228;
    public static final int abc_list_longpressed_holo = 2131165229;
    public static final int abc_list_pressed_holo_dark = 2131165230;
    public static final int abc_list_pressed_holo_light = 2131165231;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165232;
    public static final int abc_list_selector_background_transition_holo_light = 2131165233;
    public static final int abc_list_selector_disabled_holo_dark = 2131165234;
    public static final int abc_list_selector_disabled_holo_light = 2131165235;
    public static final int abc_list_selector_holo_dark = 2131165236;
    public static final int abc_list_selector_holo_light = 2131165237;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165238;
    public static final int abc_popup_background_mtrl_mult = 2131165239;
    public static final int abc_ratingbar_indicator_material = 2131165240;
    public static final int abc_ratingbar_material = 2131165241;
    public static final int abc_ratingbar_small_material = 2131165242;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165243;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165244;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165245;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165246;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165247;
    public static final int abc_seekbar_thumb_material = 2131165248;
    public static final int abc_seekbar_tick_mark_material = 2131165249;
    public static final int abc_seekbar_track_material = 2131165250;
    public static final int abc_spinner_mtrl_am_alpha = 2131165251;
    public static final int abc_spinner_textfield_background_material = 2131165252;
    public static final int abc_star_black_48dp = 2131165253;
    public static final int abc_star_half_black_48dp = 2131165254;
    public static final int abc_switch_thumb_material = 2131165255;
    public static final int abc_switch_track_mtrl_alpha = 2131165256;
    public static final int abc_tab_indicator_material = 2131165257;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165258;
    public static final int abc_text_cursor_material = 2131165259;
    public static final int abc_text_select_handle_left_mtrl = 2131165260;
    public static final int abc_text_select_handle_middle_mtrl = 2131165261;
    public static final int abc_text_select_handle_right_mtrl = 2131165262;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165263;
    public static final int abc_textfield_default_mtrl_alpha = 2131165264;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165265;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165266;
    public static final int abc_textfield_search_material = 2131165267;
    public static final int abc_vector_test = 2131165268;
    /**
     * The value steps from 2131165268 to 2131165271, a gap of three, so the sequence is not
     * contiguous. Adding one to a field does not always give the next field, so code must refer to
     * each constant by name and not by its offset from a neighbour.
     */
    public static final int avd_hide_password = 2131165271;
    public static final int avd_show_password = 2131165272;
    /**
     * Values skip 2131165273 here (2131165272 to 2131165274). No field in this class holds that
     * number, so a reverse lookup from value to name built from these fields finds nothing for it.
     */
    public static final int brvah_sample_footer_loading = 2131165274;
    public static final int brvah_sample_footer_loading_progress = 2131165275;
    public static final int btn_checkbox_checked_mtrl = 2131165276;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165277;
    public static final int btn_checkbox_unchecked_mtrl = 2131165278;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165279;
    public static final int btn_radio_off_mtrl = 2131165280;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165281;
    public static final int btn_radio_on_mtrl = 2131165282;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165283;
    public static final int cm_base_bg_btn_cancel = 2131165284;
    public static final int cm_base_bg_btn_confirm = 2131165285;
    public static final int cm_base_bg_dialog_confirm = 2131165286;
    public static final int cm_base_bg_request_permission = 2131165287;
    public static final int cm_base_bg_request_permission_bt_open = 2131165288;
    public static final int cm_base_bg_request_permission_summary = 2131165289;
    public static final int cm_base_ic_close_black = 2131165290;
    public static final int cm_base_layer_video_play_progress_bar = 2131165291;
    public static final int cm_base_loading_file = 2131165292;
    public static final int cm_base_loading_img = 2131165293;
    public static final int cm_base_seek_thumb = 2131165294;
    public static final int cm_base_seek_thumb_normal = 2131165295;
    public static final int cm_base_seek_thumb_pressed = 2131165296;
    public static final int cm_base_video_center_play = 2131165297;
    public static final int cm_base_video_play_pause = 2131165298;
    public static final int cm_base_video_play_start = 2131165299;
    /**
     * The step here is 104 (2131165299 to 2131165403), the largest jump up to this point. A range
     * test written against the earlier run, such as value <= 2131165299, would exclude this field
     * and every one after it.
     */
    public static final int cm_battery_wp_activity_save_battery_next = 2131165403;
    public static final int cm_battery_wp_batter_monitor_tab_color_selector = 2131165404;
    public static final int cm_battery_wp_bg_000000_corner_4 = 2131165405;
    public static final int cm_battery_wp_bg_2067fe_conner_18 = 2131165406;
    public static final int cm_battery_wp_bg_2067fe_conner_8 = 2131165407;
    public static final int cm_battery_wp_bg_373259_conner_16 = 2131165408;
    public static final int cm_battery_wp_bg_373259_conner_bg = 2131165409;
    public static final int cm_battery_wp_bg_3e65ff_conner_10 = 2131165410;
    public static final int cm_battery_wp_bg_btn_del = 2131165411;
    public static final int cm_battery_wp_bg_btn_del_qq = 2131165412;
    public static final int cm_battery_wp_bg_btn_del_selected = 2131165413;
    public static final int cm_battery_wp_bg_btn_del_unselected = 2131165414;
    /**
     * The name ends in an underscore and must be written exactly so, trailing underscore included,
     * wherever it is referenced. The next field, with _box_select, is a separate constant whose
     * value is one higher.
     */
    public static final int cm_battery_wp_bg_check_ = 2131165415;
    public static final int cm_battery_wp_bg_check_box_select = 2131165416;
    public static final int cm_battery_wp_bg_e6eeff_conner_18 = 2131165417;
    public static final int cm_battery_wp_bg_e6f3ff_conner_18 = 2131165418;
    public static final int cm_battery_wp_bg_facc7e_conner_10 = 2131165419;
    public static final int cm_battery_wp_bg_fff4d9_conner_10 = 2131165420;
    public static final int cm_battery_wp_bg_ffffff_conner_8 = 2131165421;
    public static final int cm_battery_wp_bg_ffffff_top_conner_16 = 2131165422;
    public static final int cm_battery_wp_bg_loading_data = 2131165423;
    public static final int cm_battery_wp_bg_mine_item = 2131165424;
    public static final int cm_battery_wp_bg_mine_list = 2131165425;
    public static final int cm_battery_wp_bg_photo_group = 2131165426;
    public static final int cm_battery_wp_bg_photo_view_details = 2131165427;
    public static final int cm_battery_wp_bg_save_battery_monitor = 2131165428;
    public static final int cm_battery_wp_bg_white_corner_12 = 2131165429;
    public static final int cm_battery_wp_btn_pkg_clean = 2131165430;
    public static final int cm_battery_wp_btn_pkg_clean_disable = 2131165431;
    public static final int cm_battery_wp_check_box_selector = 2131165432;
    public static final int cm_battery_wp_check_selected = 2131165433;
    public static final int cm_battery_wp_check_unselected = 2131165434;
    public static final int cm_battery_wp_common_more_loading = 2131165435;
    public static final int cm_battery_wp_custom_progress_bar = 2131165436;
    public static final int cm_battery_wp_del_btn_selector = 2131165437;
    public static final int cm_battery_wp_del_hint_cancel = 2131165438;
    public static final int cm_battery_wp_del_hint_del = 2131165439;
    public static final int cm_battery_wp_home_bg = 2131165440;
    public static final int cm_battery_wp_ic_back_clean = 2131165441;
    public static final int cm_battery_wp_ic_back_white = 2131165442;
    public static final int cm_battery_wp_ic_check_box_select = 2131165443;
    public static final int cm_battery_wp_ic_check_box_select_scan = 2131165444;
    public static final int cm_battery_wp_ic_check_box_unselect = 2131165445;
    public static final int cm_battery_wp_ic_check_box_unselect_scan = 2131165446;
    public static final int cm_battery_wp_ic_loading_photo = 2131165447;
    public static final int cm_battery_wp_ic_photo_view_similarity = 2131165448;
    public static final int cm_battery_wp_ic_save_pwoer_key = 2131165449;
    public static final int cm_battery_wp_ic_small_loading = 2131165450;
    public static final int cm_battery_wp_icon_white_arrow = 2131165451;
    public static final int cm_battery_wp_layout_bg_gray_corner_4 = 2131165452;
    public static final int cm_battery_wp_layout_bg_white_corner_4 = 2131165453;
    public static final int cm_battery_wp_layout_permission_btn_corner_4 = 2131165454;
    public static final int cm_battery_wp_linechart_bg = 2131165455;
    public static final int cm_battery_wp_loading_clean_progress = 2131165456;
    public static final int cm_battery_wp_loading_progress = 2131165457;
    public static final int cm_battery_wp_monitor_icon_data_empty = 2131165458;
    public static final int cm_battery_wp_monitor_monitor_bg = 2131165459;
    public static final int cm_battery_wp_monitor_power_save_shape_app_item_bg = 2131165460;
    public static final int cm_battery_wp_monitor_progress_bg = 2131165461;
    public static final int cm_battery_wp_monitor_shape_4f97b2bc = 2131165462;
    public static final int cm_battery_wp_monitor_shape_empty_rect = 2131165463;
    public static final int cm_battery_wp_monitor_shape_ff008dff = 2131165464;
    public static final int cm_battery_wp_permission_three_bg = 2131165465;
    public static final int cm_battery_wp_pkg_clean_bg = 2131165466;
    public static final int cm_battery_wp_pkg_item_bg = 2131165467;
    public static final int cm_battery_wp_pkg_item_size_bg = 2131165468;
    public static final int cm_battery_wp_power_monitor_shape_ffffff_bg = 2131165469;
    public static final int cm_battery_wp_result_audio_ic = 2131165470;
    public static final int cm_battery_wp_result_battery_montor_ic = 2131165471;
    public static final int cm_battery_wp_result_battery_save_ic = 2131165472;
    public static final int cm_battery_wp_result_document_ic = 2131165473;
    public static final int cm_battery_wp_result_monitor_ic = 2131165474;
    public static final int cm_battery_wp_result_qq_ic = 2131165475;
    public static final int cm_battery_wp_result_wechat_ic = 2131165476;
    public static final int cm_battery_wp_round_back_gray = 2131165477;
    public static final int cm_battery_wp_save_item_complete_ic = 2131165478;
    public static final int cm_battery_wp_save_item_loading_ic = 2131165479;
    public static final int cm_battery_wp_save_item_loading_progress = 2131165480;
    public static final int cm_battery_wp_save_item_waiting_ic = 2131165481;
    public static final int cm_battery_wp_save_monitor_ic = 2131165482;
    public static final int cm_battery_wp_save_time_ic = 2131165483;
    public static final int cm_battery_wp_save_tip_phone_ic = 2131165484;
    public static final int cm_battery_wp_select_all_bg = 2131165485;
    public static final int cm_battery_wp_select_all_bg_false = 2131165486;
    public static final int cm_battery_wp_select_all_bg_true = 2131165487;
    public static final int cm_battery_wp_shape_battery_state_bg = 2131165488;
    public static final int cm_battery_wp_stork_facc7e_conner_16 = 2131165489;
    public static final int cm_battery_wp_switch_thumb = 2131165490;
    public static final int cm_battery_wp_switch_track_photo = 2131165491;
    public static final int cm_battery_wp_switch_track_photo_off = 2131165492;
    public static final int cm_battery_wp_switch_track_photo_on = 2131165493;
    /**
     * Another jump, of 369 (2131165493 to 2131165862), opens this run of six values that each rise
     * by one.
     */
    public static final int design_bottom_navigation_item_background = 2131165862;
    public static final int design_fab_background = 2131165863;
    public static final int design_ic_visibility = 2131165864;
    public static final int design_ic_visibility_off = 2131165865;
    public static final int design_password_eye = 2131165866;
    public static final int design_snackbar_background = 2131165867;
    /**
     * The gap before this run is 298 (2131165867 to 2131166165), so the 329 fields fall into
     * several runs of consecutive numbers, each separated by a gap.
     */
    public static final int ic_mtrl_checked_circle = 2131166165;
    public static final int ic_mtrl_chip_checked_black = 2131166166;
    public static final int ic_mtrl_chip_checked_circle = 2131166167;
    public static final int ic_mtrl_chip_close_circle = 2131166168;
    /**
     * One number is skipped again here (2131166168 to 2131166170).
     */
    public static final int jpush_btn_bg_green_playable = 2131166170;
    public static final int jpush_ic_action_cancle = 2131166171;
    public static final int jpush_ic_action_close = 2131166172;
    public static final int jpush_ic_action_close2 = 2131166173;
    public static final int jpush_ic_richpush_actionbar_back = 2131166174;
    public static final int jpush_ic_richpush_actionbar_divider = 2131166175;
    public static final int jpush_notification_icon = 2131166176;
    public static final int jpush_richpush_btn_selector = 2131166177;
    public static final int jpush_richpush_progressbar = 2131166178;
    public static final int jverify_dialog_bg = 2131166179;
    /**
     * Used under its name exactly as written. Its value 2131166180 is followed by 2131166182, so
     * the next field again skips one number.
     */
    public static final int lach_tav = 2131166180;
    public static final int material_ic_calendar_black_24dp = 2131166182;
    public static final int material_ic_clear_black_24dp = 2131166183;
    public static final int material_ic_edit_black_24dp = 2131166184;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131166185;
    /**
     * The value steps from 2131166185 to 2131166188, skipping two numbers, although the names on
     * either side look like neighbours in one family of constants.
     */
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131166188;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131166189;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131166190;
    public static final int mtrl_dialog_background = 2131166191;
    public static final int mtrl_dropdown_arrow = 2131166192;
    public static final int mtrl_ic_arrow_drop_down = 2131166193;
    public static final int mtrl_ic_arrow_drop_up = 2131166194;
    public static final int mtrl_ic_cancel = 2131166195;
    public static final int mtrl_ic_error = 2131166196;
    public static final int mtrl_popupmenu_background = 2131166197;
    public static final int mtrl_popupmenu_background_dark = 2131166198;
    public static final int mtrl_tabs_default_indicator = 2131166199;
    public static final int navigation_empty_icon = 2131166200;
    public static final int notification_action_background = 2131166201;
    public static final int notification_bg = 2131166202;
    public static final int notification_bg_low = 2131166203;
    public static final int notification_bg_low_normal = 2131166204;
    public static final int notification_bg_low_pressed = 2131166205;
    public static final int notification_bg_normal = 2131166206;
    public static final int notification_bg_normal_pressed = 2131166207;
    public static final int notification_icon_background = 2131166208;
    public static final int notification_template_icon_bg = 2131166209;
    public static final int notification_template_icon_low_bg = 2131166210;
    public static final int notification_tile_bg = 2131166211;
    public static final int notify_panel_notification_icon_bg = 2131166212;
    public static final int nox_az_toast = 2131166213;
    public static final int nox_dialog_bg = 2131166214;
    public static final int nox_guide_banner = 2131166215;
    public static final int nox_notification_bg = 2131166216;
    public static final int nox_progress_background = 2131166217;
    public static final int nox_progress_progress = 2131166218;
    public static final int nox_progressbar_style = 2131166219;
    public static final int nox_small_icon = 2131166220;
    public static final int p_small_icon = 2131166221;
    public static final int permission_close = 2131166222;
    public static final int permission_close_button_bg = 2131166223;
    public static final int permission_ui_9dp_4c84ff = 2131166224;
    public static final int permission_ui_close = 2131166225;
    public static final int permission_ui_hand = 2131166226;
    public static final int permission_ui_more = 2131166227;
    public static final int permission_ui_open_tips = 2131166228;
    public static final int permission_ui_page_item_bg = 2131166229;
    public static final int permission_ui_radius_50dp_97e6ca = 2131166230;
    public static final int permission_ui_radius_8dp_ededef = 2131166231;
    public static final int permission_ui_radius_9dp_white = 2131166232;
    public static final int qmui_divider = 2131166233;
    public static final int qmui_divider_bottom_bitmap = 2131166234;
    public static final int qmui_divider_top_bitmap = 2131166235;
    public static final int qmui_icon_checkbox_checked = 2131166236;
    public static final int qmui_icon_checkbox_normal = 2131166237;
    public static final int qmui_icon_checkmark = 2131166238;
    public static final int qmui_icon_chevron = 2131166239;
    public static final int qmui_icon_notify_done = 2131166240;
    public static final int qmui_icon_notify_error = 2131166241;
    public static final int qmui_icon_notify_info = 2131166242;
    public static final int qmui_icon_popup_close = 2131166243;
    public static final int qmui_icon_popup_close_with_bg = 2131166244;
    public static final int qmui_icon_pull_down = 2131166245;
    public static final int qmui_icon_quick_action_more_arrow_left = 2131166246;
    public static final int qmui_icon_quick_action_more_arrow_right = 2131166247;
    public static final int qmui_icon_scroll_bar = 2131166248;
    public static final int qmui_icon_switch_checked = 2131166249;
    public static final int qmui_icon_switch_normal = 2131166250;
    public static final int qmui_icon_tip_new = 2131166251;
    public static final int qmui_icon_topbar_back = 2131166252;
    public static final int qmui_popup_arrow_down = 2131166253;
    public static final int qmui_popup_bg = 2131166254;
    public static final int qmui_s_checkbox = 2131166255;
    public static final int qmui_s_icon_switch = 2131166256;
    public static final int qmui_s_list_item_bg_1 = 2131166257;
    public static final int qmui_s_list_item_bg_2 = 2131166258;
    public static final int qmui_s_switch_thumb = 2131166259;
    public static final int qmui_s_switch_track = 2131166260;
    public static final int qmui_switch_thumb = 2131166261;
    public static final int qmui_switch_thumb_checked = 2131166262;
    public static final int qmui_switch_track = 2131166263;
    public static final int qmui_switch_track_checked = 2131166264;
    public static final int qmui_tips_point = 2131166265;
    /**
     * The gap here is five (2131166265 to 2131166270). The field names on either side of it are
     * not in one family, so the gap cannot be judged from the names alone.
     */
    public static final int test_custom_background = 2131166270;
    public static final int tooltip_frame_dark = 2131166271;
    public static final int tooltip_frame_light = 2131166272;
    public static final int trm_ui_ic_close_black = 2131166273;
    public static final int umcsdk_check_image = 2131166274;
    public static final int umcsdk_exception_bg = 2131166275;
    public static final int umcsdk_exception_icon = 2131166276;
    public static final int umcsdk_get_smscode_btn_bg = 2131166277;
    public static final int umcsdk_load_complete_w = 2131166278;
    public static final int umcsdk_load_dot_white = 2131166279;
    public static final int umcsdk_login_btn_bg = 2131166280;
    public static final int umcsdk_login_btn_normal = 2131166281;
    public static final int umcsdk_login_btn_press = 2131166282;
    public static final int umcsdk_login_btn_unable = 2131166283;
    public static final int umcsdk_mobile_logo = 2131166284;
    public static final int umcsdk_return_bg = 2131166285;
    public static final int umcsdk_shape_input = 2131166286;
    public static final int umcsdk_sms_normal = 2131166287;
    public static final int umcsdk_sms_press = 2131166288;
    public static final int umcsdk_sms_unable = 2131166289;
    public static final int umcsdk_toast_bg = 2131166290;
    public static final int umcsdk_uncheck_image = 2131166291;
    public static final int umeng_union_close = 2131166292;
    public static final int umeng_union_close2 = 2131166293;
    public static final int umeng_union_floating_admark = 2131166294;
    public static final int umeng_union_floating_close = 2131166295;
    public static final int umeng_union_mark = 2131166296;
    /**
     * Last and largest value, 2131166297. From 2131165190 to here the range covers 1108 numbers
     * but holds only 329 fields. A table indexed by value minus 2131165190 would therefore need
     * 1108 slots, of which 329 are used. Every value is positive and far below Integer.MAX_VALUE
     * (2147483647), so each one fits in an int with no overflow or sign change.
     */
    public static final int umeng_union_mark2 = 2131166297;
}
