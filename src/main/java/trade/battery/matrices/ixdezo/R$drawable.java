package trade.battery.matrices.ixdezo;

/**
 * Suppresses every warning the compiler or an IDE would raise for this class. The annotation
 * changes nothing at run time.
 */
@SuppressWarnings("all")
public final class R$drawable {
    /**
     * Subtracting 2131165184, the base the comments below use, gives the entry index. For example,
     * 2131165190 - 2131165184 = 6, so this first field is entry 6, and entries 0 to 5 have no
     * field in this class.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    /**
     * From abc_ab_share_pack_mtrl_alpha (entry 6) through avd_show_password (entry 88), each value
     * is exactly one more than the one before. That gives 83 fields for 83 entries, with no
     * unnamed index in between.
     */
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    public static final int abc_btn_check_material_anim = 2131165194;
    /**
     * The two check-to-on fields differ by one, 2131165195 and 2131165196 (entries 11 and 12). The
     * _000 and _015 parts are simply part of the names, as with the radio and switch fields below.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
    public static final int abc_btn_colored_material = 2131165197;
    public static final int abc_btn_default_mtrl_shape = 2131165198;
    public static final int abc_btn_radio_material = 2131165199;
    public static final int abc_btn_radio_material_anim = 2131165200;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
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
    /**
     * The three ratingbar fields are entries 56, 57 and 58. Like the rest of this run, their order
     * in value follows their order in the file.
     */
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
     * These are entries 85 and 86. The hex-like parts of these names are fixed identifiers.
     * Renaming a field here breaks any code that refers to it by that name, even though the number
     * stays the same.
     */
    public static final int app_bg_3879f0_corner_22 = 2131165269;
    public static final int app_bg_4c5cff_corner_22 = 2131165270;
    /**
     * avd_hide_password and avd_show_password are entries 87 and 88. They close the gap-free
     * opening run.
     */
    public static final int avd_hide_password = 2131165271;
    public static final int avd_show_password = 2131165272;
    /**
     * brvah_sample_footer_loading is 2131165274, entry 90. The value 2131165273 (entry 89), which
     * falls between avd_show_password and this field, has no name in this class. It is the first
     * break in the sequence.
     */
    public static final int brvah_sample_footer_loading = 2131165274;
    public static final int brvah_sample_footer_loading_progress = 2131165275;
    /**
     * From brvah_sample_footer_loading (90) through cm_base_video_play_start (115), the values
     * step by one again, giving 26 consecutive fields. The eight btn_ fields take entries 92 to
     * 99.
     */
    public static final int btn_checkbox_checked_mtrl = 2131165276;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165277;
    public static final int btn_checkbox_unchecked_mtrl = 2131165278;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165279;
    public static final int btn_radio_off_mtrl = 2131165280;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165281;
    public static final int btn_radio_on_mtrl = 2131165282;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165283;
    /**
     * The sixteen cm_base_ fields take the consecutive entries 100 to 115. For example,
     * cm_base_bg_btn_cancel is 2131165284 - 2131165184 = 100.
     */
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
     * The cm_ixdezo_ fields start at entry index 460 (2131165644 - 2131165184). The previous
     * field, cm_base_video_play_start, sits at index 115, so indices 116 to 459 have no name in
     * this class.
     */
    public static final int cm_paidguide_33879f0_corner_22_selecter = 2131165644;
    /**
     * Counting from the entry-460 field just above up to cm_ixdezo_vip_icon_renewal_unsel at entry
     * 512, every value is one more than the previous one. That gives 53 fields for 53 entries.
     */
    public static final int cm_ixdezo_app_bg_top_radius_15dp = 2131165645;
    public static final int cm_ixdezo_app_bg_top_radius_5dp = 2131165646;
    public static final int cm_ixdezo_back_white = 2131165647;
    /**
     * The five banner fields are consecutive, so banner n has the value 2131165647 + n. For
     * example, banner_3 is 2131165647 + 3 = 2131165650, which is entry 466.
     */
    public static final int cm_ixdezo_banner_1 = 2131165648;
    public static final int cm_ixdezo_banner_2 = 2131165649;
    public static final int cm_ixdezo_banner_3 = 2131165650;
    public static final int cm_ixdezo_banner_4 = 2131165651;
    public static final int cm_ixdezo_banner_5 = 2131165652;
    public static final int cm_ixdezo_bg_036ef8_corner_22 = 2131165653;
    public static final int cm_ixdezo_bg_0886e9_corner_22 = 2131165654;
    public static final int cm_ixdezo_bg_1a000000_corner_22 = 2131165655;
    /**
     * This cm_paidguide_ field is entry 472. It sits between the cm_ixdezo_ entries 471 and 473,
     * so numeric order here does not group fields by name prefix. The two cm_paidguide_ fields
     * below are entries 474 and 475, and the cm_ixdezo_ entry 473 lies between them.
     */
    public static final int cm_paidguide_bg_2b70ef_77a5fd_corner_8 = 2131165656;
    public static final int cm_ixdezo_bg_4b5dff_corner_8 = 2131165657;
    public static final int cm_paidguide_bg_f1a010_ffc65f_corner_8 = 2131165658;
    public static final int cm_paidguide_bg_f31313_ff5b5b_corner_8 = 2131165659;
    public static final int cm_ixdezo_bg_ffffff_corner_24 = 2131165660;
    /**
     * The four bg_open_vip fields take entries 477 to 480, in the order average, checked, tag,
     * uncheck.
     */
    public static final int cm_ixdezo_bg_open_vip_average = 2131165661;
    public static final int cm_ixdezo_bg_open_vip_checked = 2131165662;
    public static final int cm_ixdezo_bg_open_vip_tag = 2131165663;
    public static final int cm_ixdezo_bg_open_vip_uncheck = 2131165664;
    public static final int cm_ixdezo_bg_purchase_agreement = 2131165665;
    public static final int cm_ixdezo_btn_close = 2131165666;
    public static final int cm_ixdezo_dialog_purchase_bg = 2131165667;
    /**
     * Each false/true pair here sits on adjacent values, with false one below true. The black pair
     * is entries 484 and 485, and the plain pair is 486 and 487.
     */
    public static final int cm_ixdezo_ic_apy_black_false = 2131165668;
    public static final int cm_ixdezo_ic_apy_black_true = 2131165669;
    public static final int cm_ixdezo_ic_apy_false = 2131165670;
    public static final int cm_ixdezo_ic_apy_true = 2131165671;
    public static final int cm_ixdezo_ic_close_dialog = 2131165672;
    public static final int cm_ixdezo_ic_lucky_user_summary = 2131165673;
    public static final int cm_ixdezo_ic_splahs_close = 2131165674;
    public static final int cm_ixdezo_ic_splash_d_base1 = 2131165675;
    public static final int cm_ixdezo_ic_splash_d_base2 = 2131165676;
    public static final int cm_ixdezo_ic_splash_d_progress = 2131165677;
    public static final int cm_ixdezo_icon_alpha_finish = 2131165678;
    public static final int cm_ixdezo_icon_finish = 2131165679;
    /**
     * These four light_bg_open_vip fields (entries 496 to 499) keep the same suffix order as the
     * bg_open_vip fields above. Each is exactly 19 entries above its counterpart; for example,
     * 2131165680 - 2131165661 = 19.
     */
    public static final int cm_ixdezo_light_bg_open_vip_average = 2131165680;
    public static final int cm_ixdezo_light_bg_open_vip_checked = 2131165681;
    public static final int cm_ixdezo_light_bg_open_vip_tag = 2131165682;
    public static final int cm_ixdezo_light_bg_open_vip_uncheck = 2131165683;
    public static final int cm_ixdezo_login_pop_bg_corner_22 = 2131165684;
    public static final int cm_ixdezo_lucky_user_img = 2131165685;
    public static final int cm_ixdezo_lucky_user_perpetual_use = 2131165686;
    /**
     * The one_step pair is entries 503 and 504, with checked one below unchecked.
     */
    public static final int cm_ixdezo_one_step_checked = 2131165687;
    public static final int cm_ixdezo_one_step_unchecked = 2131165688;
    public static final int cm_ixdezo_purchase_web_bg = 2131165689;
    public static final int cm_ixdezo_radio_apy = 2131165690;
    public static final int cm_ixdezo_radio_black_apy = 2131165691;
    public static final int cm_ixdezo_selector_renewal_background = 2131165692;
    public static final int cm_ixdezo_shape_linear_gradent_ffd755 = 2131165693;
    public static final int cm_ixdezo_toast_black_corner_200 = 2131165694;
    /**
     * The renewal icon pair is entries 511 and 512. The _unsel field is the highest value in the
     * cm_ run.
     */
    public static final int cm_ixdezo_vip_icon_renewal_sel = 2131165695;
    public static final int cm_ixdezo_vip_icon_renewal_unsel = 2131165696;
    /**
     * Another jump: the last cm_ixdezo_ field is at index 512 and this one is at 678
     * (2131165862 - 2131165184).
     */
    public static final int design_bottom_navigation_item_background = 2131165862;
    /**
     * From design_bottom_navigation_item_background (678) to design_snackbar_background (683), the
     * six design_ values are consecutive.
     */
    public static final int design_fab_background = 2131165863;
    public static final int design_ic_visibility = 2131165864;
    public static final int design_ic_visibility_off = 2131165865;
    public static final int design_password_eye = 2131165866;
    public static final int design_snackbar_background = 2131165867;
    /**
     * ic_mtrl_checked_circle is 2131166165, entry 981. The previous field,
     * design_snackbar_background, is entry 683, so entries 684 to 980 (297 values) have no name in
     * this class. This is the widest gap in the file.
     */
    public static final int ic_mtrl_checked_circle = 2131166165;
    public static final int ic_mtrl_chip_checked_black = 2131166166;
    public static final int ic_mtrl_chip_checked_circle = 2131166167;
    public static final int ic_mtrl_chip_close_circle = 2131166168;
    /**
     * jpush_btn_bg_green_playable is entry 986. The value 2131166169 (entry 985), which follows
     * ic_mtrl_chip_close_circle at 984, has no field here.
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
    /**
     * jverify_dialog_bg is entry 995 and lach_tav is entry 996. Both continue the run that starts
     * at entry 986.
     */
    public static final int jverify_dialog_bg = 2131166179;
    public static final int lach_tav = 2131166180;
    /**
     * material_ic_calendar_black_24dp is 2131166182, entry 998, which leaves entry 997 unnamed
     * between it and lach_tav.
     */
    public static final int material_ic_calendar_black_24dp = 2131166182;
    public static final int material_ic_clear_black_24dp = 2131166183;
    public static final int material_ic_edit_black_24dp = 2131166184;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131166185;
    /**
     * The right-arrow field is 2131166188 (entry 1004), while the left-arrow field is 2131166185
     * (entry 1001). Entries 1002 and 1003 are unnamed, so the two arrows are not adjacent in
     * value.
     */
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131166188;
    /**
     * From the right-arrow field at 1004 through qmui_tips_point at 1081, each value is exactly
     * one more than the one before. That gives 78 fields for 78 entries.
     */
    public static final int material_ic_menu_arrow_down_black_24dp = 2131166189;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131166190;
    /**
     * The nine mtrl_ fields take entries 1007 to 1015. navigation_empty_icon follows at 1016.
     */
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
    /**
     * The twelve notification_ and notify_panel_ fields take entries 1017 to 1028.
     */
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
    /**
     * The eight nox_ fields take entries 1029 to 1036. For example, nox_small_icon is 2131166220 -
     * 2131165184 = 1036.
     */
    public static final int nox_az_toast = 2131166213;
    public static final int nox_dialog_bg = 2131166214;
    public static final int nox_guide_banner = 2131166215;
    public static final int nox_notification_bg = 2131166216;
    public static final int nox_progress_background = 2131166217;
    public static final int nox_progress_progress = 2131166218;
    public static final int nox_progressbar_style = 2131166219;
    public static final int nox_small_icon = 2131166220;
    /**
     * p_small_icon is entry 1037, one past nox_small_icon.
     */
    public static final int p_small_icon = 2131166221;
    /**
     * The eleven permission_ fields take entries 1038 to 1048, ending with
     * permission_ui_radius_9dp_white.
     */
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
    /**
     * The thirty-three qmui_ fields take the consecutive entries 1049 to 1081. For example,
     * qmui_icon_topbar_back is 2131166252 - 2131165184 = 1068.
     */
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
     * test_custom_background is 2131166270, entry 1086. Entries 1082 to 1085, after
     * qmui_tips_point, have no name in this class. From here to the last field the values step by
     * one, giving 28 fields for entries 1086 to 1113.
     */
    public static final int test_custom_background = 2131166270;
    /**
     * The two tooltip_frame fields are entries 1087 and 1088, and trm_ui_ic_close_black below is
     * entry 1089.
     */
    public static final int tooltip_frame_dark = 2131166271;
    public static final int tooltip_frame_light = 2131166272;
    public static final int trm_ui_ic_close_black = 2131166273;
    /**
     * The eighteen umcsdk_ fields take entries 1090 to 1107. For example, umcsdk_uncheck_image is
     * 2131166291 - 2131165184 = 1107.
     */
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
    /**
     * The six umeng_union_ fields take entries 1108 to 1113.
     */
    public static final int umeng_union_close = 2131166292;
    public static final int umeng_union_close2 = 2131166293;
    public static final int umeng_union_floating_admark = 2131166294;
    public static final int umeng_union_floating_close = 2131166295;
    public static final int umeng_union_mark = 2131166296;
    /**
     * umeng_union_mark2 has the highest value, 2131166297, which is entry 1113. Across entries 0
     * to 1113, the 293 fields of this class name 293 of the 1114 possible indices. Every other
     * index in that range has no name here.
     */
    public static final int umeng_union_mark2 = 2131166297;
}
