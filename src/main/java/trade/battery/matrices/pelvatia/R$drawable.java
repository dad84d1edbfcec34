/*
 * Maps each drawable name to an int resource id, as public static final int fields of a final
 * class that has no methods and no other state. Each value is the kind of int that Android uses to
 * refer to a drawable resource, so it can be passed wherever such an id is expected. Every field
 * is a compile-time constant, so the Java compiler copies its value into each class that reads it,
 * and a changed value here reaches only callers that are recompiled. The field names run in
 * alphabetical order and the values rise along that order, but there are gaps between them.
 */
package trade.battery.matrices.pelvatia;

/**
 * The class holds only constants and is never built or extended. Its name contains a '$', so Java
 * source refers to it by that exact name as it stands.
 */
public final class R$drawable {
	/**
	 * All values in this table share their leading digits and differ only near the end. The ids
	 * follow the same order as the names: each field below has a larger value than the one above
	 * it, with no repeats. In places the step is exactly 1, as from this field (2131165190) to
	 * abc_action_bar_item_background_material (2131165191).
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
	public static final int abc_action_bar_item_background_material = 2131165191;
	public static final int abc_btn_borderless_material = 2131165192;
	public static final int abc_btn_check_material = 2131165193;
	/**
	 * The _anim fields and the _to_on_mtrl_ fields with numeric suffixes are separate ids. The
	 * suffixes 000 and 015 are part of the names and are used as they stand. Their values are
	 * 2131165195 and 2131165196, so the suffix does not add to or offset the id.
	 */
	public static final int abc_btn_check_material_anim = 2131165194;
	public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
	public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
	public static final int abc_btn_colored_material = 2131165197;
	public static final int abc_btn_default_mtrl_shape = 2131165198;
	public static final int abc_btn_radio_material = 2131165199;
	public static final int abc_btn_radio_material_anim = 2131165200;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
	/**
	 * The suffixes 00001 and 00012 follow string order, not numeric order. Their ids, 2131165203
	 * and 2131165204, are only one apart, so no frame count can be worked out from the values.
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
	/**
	 * The next value skips 2131165269 and 2131165270: after 2131165268 it goes straight to
	 * 2131165271. Any code that loops from one id to the next by adding 1 would reach values that
	 * no field here names.
	 */
	public static final int abc_vector_test = 2131165268;
	/**
	 * The values jump by three again here, from 2131165272 to 2131165276 at
	 * btn_checkbox_checked_mtrl. The step between neighbours can only be found by reading the
	 * fields, not from their names.
	 */
	public static final int avd_hide_password = 2131165271;
	public static final int avd_show_password = 2131165272;
	public static final int btn_checkbox_checked_mtrl = 2131165276;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165277;
	public static final int btn_checkbox_unchecked_mtrl = 2131165278;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165279;
	public static final int btn_radio_off_mtrl = 2131165280;
	public static final int btn_radio_off_to_on_mtrl_animation = 2131165281;
	public static final int btn_radio_on_mtrl = 2131165282;
	public static final int btn_radio_on_to_off_mtrl_animation = 2131165283;
	/**
	 * These cm_base_ ids run from 2131165284 to 2131165299 in steps of one. They are contiguous
	 * only within this run. The next field, cm_main_bg_efe2ff_conner_9, jumps to 2131165516.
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
	 * The fields with hex-like and corner suffixes in their names have their names used as they
	 * stand. Nothing in this table ties those parts of the name to the value.
	 */
	public static final int cm_main_bg_efe2ff_conner_9 = 2131165516;
	/**
	 * Only two other cm_main_ fields appear, and they are not adjacent. The ids go 2131165516,
	 * then 2131165584, then 2131165587, so the cm_main_ entries here are scattered rather than a
	 * contiguous block.
	 */
	public static final int cm_main_icon_new = 2131165584;
	public static final int cm_main_icon_power_save_phone = 2131165587;
	/**
	 * The cm_pelvatia_ block starts here at 2131165697 and rises by exactly one per field down to
	 * cm_pelvatia_wechat_clean at 2131165794. That is 98 consecutive ids with no gap.
	 */
	public static final int cm_pelvatia_anim_charging = 2131165697;
	public static final int cm_pelvatia_apk_clean = 2131165698;
	public static final int cm_pelvatia_audio_clean = 2131165699;
	public static final int cm_pelvatia_bg_battery_analysis = 2131165700;
	/**
	 * The four base colour fields, blue, ching, green and red, each sit just before their own
	 * numbered series below. The names are used as they stand.
	 */
	public static final int cm_pelvatia_bg_battery_base_blue = 2131165701;
	public static final int cm_pelvatia_bg_battery_base_ching = 2131165702;
	public static final int cm_pelvatia_bg_battery_base_green = 2131165703;
	public static final int cm_pelvatia_bg_battery_base_red = 2131165704;
	/**
	 * Numbered frames are sorted as text, so _10 comes right after _1. For example, blue_1 is
	 * 2131165706, blue_10 is 2131165707 and blue_2 is 2131165708. The id for frame n therefore
	 * cannot be found as the blue_1 id plus n-1, and code that picks a frame by number needs an
	 * explicit table of these fields.
	 */
	public static final int cm_pelvatia_bg_battery_blue = 2131165705;
	public static final int cm_pelvatia_bg_battery_blue_1 = 2131165706;
	public static final int cm_pelvatia_bg_battery_blue_10 = 2131165707;
	public static final int cm_pelvatia_bg_battery_blue_2 = 2131165708;
	public static final int cm_pelvatia_bg_battery_blue_3 = 2131165709;
	public static final int cm_pelvatia_bg_battery_blue_4 = 2131165710;
	public static final int cm_pelvatia_bg_battery_blue_5 = 2131165711;
	public static final int cm_pelvatia_bg_battery_blue_6 = 2131165712;
	public static final int cm_pelvatia_bg_battery_blue_7 = 2131165713;
	public static final int cm_pelvatia_bg_battery_blue_8 = 2131165714;
	public static final int cm_pelvatia_bg_battery_blue_9 = 2131165715;
	public static final int cm_pelvatia_bg_battery_ching = 2131165716;
	/**
	 * The same text ordering holds for the ching series, as it does for blue, green and red.
	 * ching_1 is 2131165717, ching_10 is 2131165718 and ching_2 is 2131165719.
	 */
	public static final int cm_pelvatia_bg_battery_ching_1 = 2131165717;
	public static final int cm_pelvatia_bg_battery_ching_10 = 2131165718;
	public static final int cm_pelvatia_bg_battery_ching_2 = 2131165719;
	public static final int cm_pelvatia_bg_battery_ching_3 = 2131165720;
	public static final int cm_pelvatia_bg_battery_ching_4 = 2131165721;
	public static final int cm_pelvatia_bg_battery_ching_5 = 2131165722;
	public static final int cm_pelvatia_bg_battery_ching_6 = 2131165723;
	public static final int cm_pelvatia_bg_battery_ching_7 = 2131165724;
	public static final int cm_pelvatia_bg_battery_ching_8 = 2131165725;
	public static final int cm_pelvatia_bg_battery_ching_9 = 2131165726;
	/**
	 * The unnumbered fields that share a colour prefix, such as _ching_protect and _control, are
	 * placed wherever alphabetical order puts them. They fall between the numbered series, so the
	 * ids of one colour's frames are not followed directly by the next colour's frames.
	 */
	public static final int cm_pelvatia_bg_battery_ching_protect = 2131165727;
	public static final int cm_pelvatia_bg_battery_control = 2131165728;
	public static final int cm_pelvatia_bg_battery_green = 2131165729;
	/**
	 * The green series has the same layout as blue: green_1 is 2131165730 and green_10 is
	 * 2131165731, and green_9 is the last at 2131165739.
	 */
	public static final int cm_pelvatia_bg_battery_green_1 = 2131165730;
	public static final int cm_pelvatia_bg_battery_green_10 = 2131165731;
	public static final int cm_pelvatia_bg_battery_green_2 = 2131165732;
	public static final int cm_pelvatia_bg_battery_green_3 = 2131165733;
	public static final int cm_pelvatia_bg_battery_green_4 = 2131165734;
	public static final int cm_pelvatia_bg_battery_green_5 = 2131165735;
	public static final int cm_pelvatia_bg_battery_green_6 = 2131165736;
	public static final int cm_pelvatia_bg_battery_green_7 = 2131165737;
	public static final int cm_pelvatia_bg_battery_green_8 = 2131165738;
	public static final int cm_pelvatia_bg_battery_green_9 = 2131165739;
	public static final int cm_pelvatia_bg_battery_protection = 2131165740;
	public static final int cm_pelvatia_bg_battery_red = 2131165741;
	/**
	 * The red series also puts _10 second: red_1 is 2131165742 and red_10 is 2131165743. red_9,
	 * the highest frame by number, has the largest value, 2131165751.
	 */
	public static final int cm_pelvatia_bg_battery_red_1 = 2131165742;
	public static final int cm_pelvatia_bg_battery_red_10 = 2131165743;
	public static final int cm_pelvatia_bg_battery_red_2 = 2131165744;
	public static final int cm_pelvatia_bg_battery_red_3 = 2131165745;
	public static final int cm_pelvatia_bg_battery_red_4 = 2131165746;
	public static final int cm_pelvatia_bg_battery_red_5 = 2131165747;
	public static final int cm_pelvatia_bg_battery_red_6 = 2131165748;
	public static final int cm_pelvatia_bg_battery_red_7 = 2131165749;
	public static final int cm_pelvatia_bg_battery_red_8 = 2131165750;
	public static final int cm_pelvatia_bg_battery_red_9 = 2131165751;
	/**
	 * The ripple and ripple_shape fields come in blue and red pairs only. There are no ripple
	 * fields for green or ching in this table.
	 */
	public static final int cm_pelvatia_bg_battery_ripple_blue = 2131165752;
	public static final int cm_pelvatia_bg_battery_ripple_red = 2131165753;
	public static final int cm_pelvatia_bg_battery_ripple_shape_blue = 2131165754;
	public static final int cm_pelvatia_bg_battery_ripple_shape_red = 2131165755;
	public static final int cm_pelvatia_bg_eef7ff_conner_9 = 2131165756;
	public static final int cm_pelvatia_bg_ffd596_ffefd7_corner_32 = 2131165757;
	public static final int cm_pelvatia_bg_fffbf6_corner_20 = 2131165758;
	public static final int cm_pelvatia_bg_ffffff_corner_20 = 2131165759;
	public static final int cm_pelvatia_big_file_clean = 2131165760;
	/**
	 * The charging fields come in gray and green pairs. Each pair sits side by side because "gray"
	 * sorts before "green". For example, dotted_line_gray is 2131165761 and dotted_line_green is
	 * 2131165762.
	 */
	public static final int cm_pelvatia_charging_dotted_line_gray = 2131165761;
	public static final int cm_pelvatia_charging_dotted_line_green = 2131165762;
	public static final int cm_pelvatia_charging_point_gray = 2131165763;
	public static final int cm_pelvatia_charging_point_green = 2131165764;
	/**
	 * The progress, progress_complete, progress_no_start and progress_parent_bg fields are four
	 * distinct ids, from 2131165765 to 2131165768. Nothing here groups them apart from their
	 * shared name prefix.
	 */
	public static final int cm_pelvatia_charging_progress = 2131165765;
	public static final int cm_pelvatia_charging_progress_complete = 2131165766;
	public static final int cm_pelvatia_charging_progress_no_start = 2131165767;
	public static final int cm_pelvatia_charging_progress_parent_bg = 2131165768;
	public static final int cm_pelvatia_common_use = 2131165769;
	public static final int cm_pelvatia_common_use_2 = 2131165770;
	public static final int cm_pelvatia_document_clean = 2131165771;
	public static final int cm_pelvatia_download_clean = 2131165772;
	public static final int cm_pelvatia_duplicate_clean = 2131165773;
	public static final int cm_pelvatia_ic_battery_analysis = 2131165774;
	public static final int cm_pelvatia_ic_battery_control = 2131165775;
	public static final int cm_pelvatia_ic_battery_protection = 2131165776;
	/**
	 * There are four battery_state fields: cyclic, fast, protect and trickle. The separate gray
	 * and green icon pairs below cover only cyclic, fast and trickle.
	 */
	public static final int cm_pelvatia_ic_battery_state_cyclic_charging = 2131165777;
	public static final int cm_pelvatia_ic_battery_state_fast_charging = 2131165778;
	public static final int cm_pelvatia_ic_battery_state_protect_charging = 2131165779;
	public static final int cm_pelvatia_ic_battery_state_trickle_charging = 2131165780;
	public static final int cm_pelvatia_ic_cyclic_charging_gray = 2131165781;
	public static final int cm_pelvatia_ic_cyclic_charging_green = 2131165782;
	public static final int cm_pelvatia_ic_fast_charging_gray = 2131165783;
	public static final int cm_pelvatia_ic_fast_charging_green = 2131165784;
	public static final int cm_pelvatia_ic_good = 2131165785;
	public static final int cm_pelvatia_ic_right_white_back = 2131165786;
	public static final int cm_pelvatia_ic_trickle_charging_gray = 2131165787;
	public static final int cm_pelvatia_ic_trickle_charging_green = 2131165788;
	public static final int cm_pelvatia_image_clean = 2131165789;
	public static final int cm_pelvatia_qq_clean = 2131165790;
	public static final int cm_pelvatia_rubbish_btn_background = 2131165791;
	public static final int cm_pelvatia_top_background = 2131165792;
	public static final int cm_pelvatia_video_clean = 2131165793;
	/**
	 * This is the last field of the unbroken cm_pelvatia_ run. Its value, 2131165794, is the point
	 * where the jump described just below begins.
	 */
	public static final int cm_pelvatia_wechat_clean = 2131165794;
	/**
	 * The ids jump from 2131165794 to 2131165862 here. The design_ fields do not continue straight
	 * on from the cm_pelvatia_ range.
	 */
	public static final int design_bottom_navigation_item_background = 2131165862;
	public static final int design_fab_background = 2131165863;
	public static final int design_ic_visibility = 2131165864;
	public static final int design_ic_visibility_off = 2131165865;
	public static final int design_password_eye = 2131165866;
	public static final int design_snackbar_background = 2131165867;
	/**
	 * Another jump follows: the design_ run ends at 2131165867 and this field is 2131166165. From
	 * here the ids climb by one up to 2131166180 at lach_tav.
	 */
	public static final int ic_mtrl_checked_circle = 2131166165;
	public static final int ic_mtrl_chip_checked_black = 2131166166;
	public static final int ic_mtrl_chip_checked_circle = 2131166167;
	public static final int ic_mtrl_chip_close_circle = 2131166168;
	/**
	 * The fields with library-like prefixes, such as jpush_, jverify_, qmui_, umcsdk_ and umeng_,
	 * are ordinary entries in the same table. They follow the same rising order as every other
	 * field.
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
	public static final int lach_tav = 2131166180;
	/**
	 * After lach_tav (2131166180) the next value is 2131166182, so 2131166181 is skipped.
	 */
	public static final int material_ic_calendar_black_24dp = 2131166182;
	public static final int material_ic_clear_black_24dp = 2131166183;
	public static final int material_ic_edit_black_24dp = 2131166184;
	public static final int material_ic_keyboard_arrow_left_black_24dp = 2131166185;
	/**
	 * Between the left and right arrow fields the value jumps from 2131166185 to 2131166188,
	 * skipping two ids, even though the names differ only in left and right.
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
	/**
	 * The notification_ fields run from 2131166201 to 2131166211 with no gap.
	 * notify_panel_notification_icon_bg follows at 2131166212 because "notify" sorts after
	 * "notification".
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
	 * The nox_ fields hold eight consecutive ids, 2131166213 through 2131166220. The names are
	 * used as they stand.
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
	 * This field sits between the nox_ and permission_ runs because of alphabetical order. Its
	 * value, 2131166221, carries on the run without a gap.
	 */
	public static final int p_small_icon = 2131166221;
	public static final int permission_close = 2131166222;
	public static final int permission_close_button_bg = 2131166223;
	/**
	 * Several permission_ui_ names embed sizes and hex-like suffixes. These are part of the names
	 * only; the values still rise by one, from 2131166224 to 2131166232.
	 */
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
	 * The qmui_ run covers 2131166233 to 2131166265 without a gap. The _s_ fields sort after the
	 * _popup_ fields because of plain text order.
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
	 * Another gap appears here: qmui_tips_point is 2131166265 and this field is 2131166270, so the
	 * four values in between are not named in this class.
	 */
	public static final int test_custom_background = 2131166270;
	public static final int tooltip_frame_dark = 2131166271;
	public static final int tooltip_frame_light = 2131166272;
	public static final int trm_ui_ic_close_black = 2131166273;
	/**
	 * The umcsdk_ fields run from 2131166274 to 2131166291 in steps of one. They include normal,
	 * press and unable variants that sit next to each other for the login button and for sms.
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
	 * The umeng_union_ fields finish the table. Names with a trailing 2 sort right after their
	 * base name, so close is 2131166292 and close2 is 2131166293.
	 */
	public static final int umeng_union_close = 2131166292;
	public static final int umeng_union_close2 = 2131166293;
	public static final int umeng_union_floating_admark = 2131166294;
	public static final int umeng_union_floating_close = 2131166295;
	public static final int umeng_union_mark = 2131166296;
	/**
	 * This is the largest value in the class, 2131166297. A new field added by name in
	 * alphabetical order would not fit the existing values without the ids being renumbered.
	 */
	public static final int umeng_union_mark2 = 2131166297;
}
