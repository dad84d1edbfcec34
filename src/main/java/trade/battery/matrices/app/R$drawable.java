/*
 * Maps drawable names to fixed int resource IDs in the Android packed form 0xPPTTEEEE, where the
 * top byte is the package, the next byte the type and the low 16 bits the entry index. Every value
 * here has package byte 0x7f and type byte 0x07, so the fields differ only in their low half. That
 * half starts at 0x0006 on the first field and rises by one per field down to 0x0459 on the last.
 * Callers pass these numbers to the platform's resource lookup to load a drawable. No state is
 * held and no call order applies.
 */
package trade.battery.matrices.app;

/**
 * Declared final with only static constant fields, so nothing can extend it and no instance is
 * needed; reads take the form R$drawable.bg_splash. The dollar sign is an ordinary Java identifier
 * character, so the class name is legal as written and must be spelled with it. Each field is a
 * constant variable under the Java rules, so the compiler copies its number into every class that
 * names it. Changing a value here therefore leaves classes compiled against the old number holding
 * that old number until they are recompiled as well.
 */
public final class R$drawable {
  /**
   * Entry index 0x0006 starts the table, and each later field is exactly one higher, so a field's
   * position gives its ID. Counting this field as position 0, the field at position n has ID
   * 0x7f070006 + n. For example, app_bg_3879f0_corner_22 sits at position 79, and 0x7f070006 +
   * 0x4f gives its 0x7f070055. No value here is 0, which the platform treats as no resource, so a
   * caller can keep 0 to mean no drawable chosen.
   */
  public static final int abc_ab_share_pack_mtrl_alpha=0x7f070006;
  
  public static final int abc_action_bar_item_background_material=0x7f070007;
  
  public static final int abc_btn_borderless_material=0x7f070008;
  
  public static final int abc_btn_check_material=0x7f070009;
  
  /**
   * The values follow character order of the whole name. A name that extends another name sorts
   * after it, so abc_btn_check_material_anim (0x0a) comes directly after abc_btn_check_material
   * (0x09). Adding a name that sorts between two existing ones would shift every later index by
   * one.
   */
  public static final int abc_btn_check_material_anim=0x7f07000a;
  
  /**
   * Numeric suffixes are compared as text, not as numbers. Here _000 (0x0b) precedes _015 (0x0c)
   * because '0' sorts before '1'. The _00001 and _00012 pair further down follows the same rule.
   */
  public static final int abc_btn_check_to_on_mtrl_000=0x7f07000b;
  
  public static final int abc_btn_check_to_on_mtrl_015=0x7f07000c;
  
  public static final int abc_btn_colored_material=0x7f07000d;
  
  public static final int abc_btn_default_mtrl_shape=0x7f07000e;
  
  public static final int abc_btn_radio_material=0x7f07000f;
  
  public static final int abc_btn_radio_material_anim=0x7f070010;
  
  public static final int abc_btn_radio_to_on_mtrl_000=0x7f070011;
  
  public static final int abc_btn_radio_to_on_mtrl_015=0x7f070012;
  
  /**
   * The suffix _00001 gets 0x13 and _00012 gets 0x14. The two names first differ at the fourth
   * digit, where '0' sorts before '1'; their numeric distance plays no part in the IDs.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001=0x7f070013;
  
  public static final int abc_btn_switch_to_on_mtrl_00012=0x7f070014;
  
  /**
   * abc_cab_background_internal_bg (0x15) precedes abc_cab_background_top_material (0x16) because
   * 'i' sorts before 't'. The three abc_cab_ fields take consecutive indices 0x15 to 0x17 with no
   * gap.
   */
  public static final int abc_cab_background_internal_bg=0x7f070015;
  
  public static final int abc_cab_background_top_material=0x7f070016;
  
  public static final int abc_cab_background_top_mtrl_alpha=0x7f070017;
  
  public static final int abc_control_background_material=0x7f070018;
  
  public static final int abc_dialog_material_background=0x7f070019;
  
  public static final int abc_edit_text_material=0x7f07001a;
  
  public static final int abc_ic_ab_back_material=0x7f07001b;
  
  public static final int abc_ic_arrow_drop_right_black_24dp=0x7f07001c;
  
  public static final int abc_ic_clear_material=0x7f07001d;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f07001e;
  
  public static final int abc_ic_go_search_api_material=0x7f07001f;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f070020;
  
  public static final int abc_ic_menu_cut_mtrl_alpha=0x7f070021;
  
  public static final int abc_ic_menu_overflow_material=0x7f070022;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f070023;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f070024;
  
  public static final int abc_ic_menu_share_mtrl_alpha=0x7f070025;
  
  public static final int abc_ic_search_api_material=0x7f070026;
  
  public static final int abc_ic_voice_search_api_material=0x7f070027;
  
  public static final int abc_item_background_holo_dark=0x7f070028;
  
  public static final int abc_item_background_holo_light=0x7f070029;
  
  public static final int abc_list_divider_material=0x7f07002a;
  
  public static final int abc_list_divider_mtrl_alpha=0x7f07002b;
  
  public static final int abc_list_focused_holo=0x7f07002c;
  
  public static final int abc_list_longpressed_holo=0x7f07002d;
  
  public static final int abc_list_pressed_holo_dark=0x7f07002e;
  
  public static final int abc_list_pressed_holo_light=0x7f07002f;
  
  /**
   * The _transition_holo_dark and _transition_holo_light fields (0x30, 0x31) come before
   * _disabled_ (0x32), even though "disabled" sorts before "transition". This happens because the
   * earlier names read abc_list_selector_background_..., and "b" sorts ahead of "d".
   */
  public static final int abc_list_selector_background_transition_holo_dark=0x7f070030;
  
  public static final int abc_list_selector_background_transition_holo_light=0x7f070031;
  
  public static final int abc_list_selector_disabled_holo_dark=0x7f070032;
  
  public static final int abc_list_selector_disabled_holo_light=0x7f070033;
  
  public static final int abc_list_selector_holo_dark=0x7f070034;
  
  public static final int abc_list_selector_holo_light=0x7f070035;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f070036;
  
  public static final int abc_popup_background_mtrl_mult=0x7f070037;
  
  public static final int abc_ratingbar_indicator_material=0x7f070038;
  
  public static final int abc_ratingbar_material=0x7f070039;
  
  public static final int abc_ratingbar_small_material=0x7f07003a;
  
  public static final int abc_scrubber_control_off_mtrl_alpha=0x7f07003b;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f07003c;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f07003d;
  
  public static final int abc_scrubber_primary_mtrl_alpha=0x7f07003e;
  
  public static final int abc_scrubber_track_mtrl_alpha=0x7f07003f;
  
  public static final int abc_seekbar_thumb_material=0x7f070040;
  
  public static final int abc_seekbar_tick_mark_material=0x7f070041;
  
  public static final int abc_seekbar_track_material=0x7f070042;
  
  public static final int abc_spinner_mtrl_am_alpha=0x7f070043;
  
  public static final int abc_spinner_textfield_background_material=0x7f070044;
  
  public static final int abc_star_black_48dp=0x7f070045;
  
  public static final int abc_star_half_black_48dp=0x7f070046;
  
  public static final int abc_switch_thumb_material=0x7f070047;
  
  public static final int abc_switch_track_mtrl_alpha=0x7f070048;
  
  public static final int abc_tab_indicator_material=0x7f070049;
  
  public static final int abc_tab_indicator_mtrl_alpha=0x7f07004a;
  
  public static final int abc_text_cursor_material=0x7f07004b;
  
  public static final int abc_text_select_handle_left_mtrl=0x7f07004c;
  
  public static final int abc_text_select_handle_middle_mtrl=0x7f07004d;
  
  public static final int abc_text_select_handle_right_mtrl=0x7f07004e;
  
  public static final int abc_textfield_activated_mtrl_alpha=0x7f07004f;
  
  public static final int abc_textfield_default_mtrl_alpha=0x7f070050;
  
  public static final int abc_textfield_search_activated_mtrl_alpha=0x7f070051;
  
  public static final int abc_textfield_search_default_mtrl_alpha=0x7f070052;
  
  public static final int abc_textfield_search_material=0x7f070053;
  
  /**
   * This is the last abc_ field. The abc_ prefix spans indices 0x06 through 0x54, which is decimal
   * 6 to 84 and makes 79 fields. The next prefix starts at 0x55 with no gap, so the numbers alone
   * do not show where one prefix group ends.
   */
  public static final int abc_vector_test=0x7f070054;
  
  /**
   * The two app_bg_ fields hold 0x55 and 0x56. The differing part is a hex-like string inside the
   * name, yet it is still compared character by character: '3' sorts before '4', which puts 3879f0
   * first.
   */
  public static final int app_bg_3879f0_corner_22=0x7f070055;
  
  public static final int app_bg_4c5cff_corner_22=0x7f070056;
  
  /**
   * avd_hide_password (0x57) precedes avd_show_password (0x58) because 'h' sorts before 's'. The
   * two are neighbours only through name order, and nothing in the number ties them together.
   */
  public static final int avd_hide_password=0x7f070057;
  
  public static final int avd_show_password=0x7f070058;
  
  /**
   * bg_splash takes index 0x59 because of where its leading letter falls. Other fields that share
   * the word splash, such as ic_splash at 0x3d9 and rmc_splash_ui_bg_splash_window at 0x43a, land
   * far away for the same reason.
   */
  public static final int bg_splash=0x7f070059;
  
  public static final int brvah_sample_footer_loading=0x7f07005a;
  
  public static final int brvah_sample_footer_loading_progress=0x7f07005b;
  
  /**
   * The btn_ group spans 0x5c to 0x63, which is eight fields. Within it, btn_checkbox_checked_mtrl
   * (0x5c) precedes btn_checkbox_checked_to_unchecked_mtrl_animation (0x5d), following the rule
   * that a name sorts ahead of any longer name that begins with it.
   */
  public static final int btn_checkbox_checked_mtrl=0x7f07005c;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f07005d;
  
  public static final int btn_checkbox_unchecked_mtrl=0x7f07005e;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f07005f;
  
  public static final int btn_radio_off_mtrl=0x7f070060;
  
  public static final int btn_radio_off_to_on_mtrl_animation=0x7f070061;
  
  public static final int btn_radio_on_mtrl=0x7f070062;
  
  public static final int btn_radio_on_to_off_mtrl_animation=0x7f070063;
  
  /**
   * The cm_base_ group runs from 0x64 to 0x73, which is sixteen fields. It follows btn_ directly
   * because 'c' sorts after 'b', and its first index is one more than the last btn_ index (0x63).
   */
  public static final int cm_base_bg_btn_cancel=0x7f070064;
  
  public static final int cm_base_bg_btn_confirm=0x7f070065;
  
  public static final int cm_base_bg_dialog_confirm=0x7f070066;
  
  public static final int cm_base_bg_request_permission=0x7f070067;
  
  public static final int cm_base_bg_request_permission_bt_open=0x7f070068;
  
  public static final int cm_base_bg_request_permission_summary=0x7f070069;
  
  public static final int cm_base_ic_close_black=0x7f07006a;
  
  public static final int cm_base_layer_video_play_progress_bar=0x7f07006b;
  
  public static final int cm_base_loading_file=0x7f07006c;
  
  public static final int cm_base_loading_img=0x7f07006d;
  
  /**
   * The three cm_base_seek_thumb fields take 0x6e, 0x6f and 0x70. The bare name comes first, then
   * _normal, then _pressed, because 'n' sorts before 'p'.
   */
  public static final int cm_base_seek_thumb=0x7f07006e;
  
  public static final int cm_base_seek_thumb_normal=0x7f07006f;
  
  public static final int cm_base_seek_thumb_pressed=0x7f070070;
  
  /**
   * The cm_base_video_ fields run center_play (0x71), play_pause (0x72), play_start (0x73).
   * "pause" precedes "start" because 'p' sorts before 's' after the shared play_ part.
   */
  public static final int cm_base_video_center_play=0x7f070071;
  
  public static final int cm_base_video_play_pause=0x7f070072;
  
  public static final int cm_base_video_play_start=0x7f070073;
  
  /**
   * The cm_battery_analysis_ group spans 0x74 to 0x8c, which is decimal 116 to 140 and makes 25
   * fields. Names are used exactly as spelled, including the word conner, and a change of spelling
   * would move the field within the order.
   */
  public static final int cm_battery_analysis_bg_div_view=0x7f070074;
  
  public static final int cm_battery_analysis_bg_fff4d9_conner_10=0x7f070075;
  
  public static final int cm_battery_analysis_bg_ffffff_conner_10=0x7f070076;
  
  public static final int cm_battery_analysis_bg_ffffff_top_conner_16=0x7f070077;
  
  public static final int cm_battery_analysis_boot_permission_bg=0x7f070078;
  
  public static final int cm_battery_analysis_charging_progress_loading=0x7f070079;
  
  public static final int cm_battery_analysis_deficiency_charge_back=0x7f07007a;
  
  public static final int cm_battery_analysis_deficiency_charge_progress_bar=0x7f07007b;
  
  public static final int cm_battery_analysis_dialog_btn_bg=0x7f07007c;
  
  public static final int cm_battery_analysis_dialog_close_ic=0x7f07007d;
  
  public static final int cm_battery_analysis_hand_off_ic=0x7f07007e;
  
  public static final int cm_battery_analysis_hand_open_ic=0x7f07007f;
  
  public static final int cm_battery_analysis_ic_black_arrow=0x7f070080;
  
  public static final int cm_battery_analysis_ic_white_arrow=0x7f070081;
  
  public static final int cm_battery_analysis_icon_permission_ic=0x7f070082;
  
  public static final int cm_battery_analysis_linechat_bg=0x7f070083;
  
  public static final int cm_battery_analysis_over_flow_charge_progress_bar=0x7f070084;
  
  public static final int cm_battery_analysis_permission_bg_shape=0x7f070085;
  
  public static final int cm_battery_analysis_permission_dialog_bg=0x7f070086;
  
  /**
   * This field holds 0x87. Fields in other groups whose names end the same way,
   * cm_battery_monitor_round_back_activity_sufficient_charge (0xad) and
   * cm_main_round_back_activity_sufficient_charge (0x1b5), have their own distinct IDs. Each name
   * maps to its own number.
   */
  public static final int cm_battery_analysis_round_back_activity_sufficient_charge=0x7f070087;
  
  public static final int cm_battery_analysis_save_tip_phone_ic=0x7f070088;
  
  public static final int cm_battery_analysis_sufficient_charge_back=0x7f070089;
  
  public static final int cm_battery_analysis_sufficient_charge_progress_bar=0x7f07008a;
  
  public static final int cm_battery_analysis_tab_bg_19=0x7f07008b;
  
  public static final int cm_battery_analysis_very_low_charge_back=0x7f07008c;
  
  /**
   * The cm_battery_monitor_ group spans 0x8d to 0xb4, which is decimal 141 to 180 and makes 40
   * fields. It sorts after cm_battery_analysis_ because 'm' sorts after 'a' at the first differing
   * character.
   */
  public static final int cm_battery_monitor_agreement_content_bg=0x7f07008d;
  
  public static final int cm_battery_monitor_agreement_dialog_btn_bg=0x7f07008e;
  
  public static final int cm_battery_monitor_close_standby=0x7f07008f;
  
  public static final int cm_battery_monitor_custom_progress_bar=0x7f070090;
  
  public static final int cm_battery_monitor_icon_app_list=0x7f070091;
  
  public static final int cm_battery_monitor_icon_app_power_consumption=0x7f070092;
  
  /**
   * The icon_battery_details_ subgroup runs from _call (0x93) to _voltage (0x9c), ten consecutive
   * indices. Its members are ordered by the word after details_: call, healthy, music,
   * open_standy, play_games, state_btn_bg, system, temperature, video, voltage.
   */
  public static final int cm_battery_monitor_icon_battery_details_call=0x7f070093;
  
  public static final int cm_battery_monitor_icon_battery_details_healthy=0x7f070094;
  
  public static final int cm_battery_monitor_icon_battery_details_music=0x7f070095;
  
  public static final int cm_battery_monitor_icon_battery_details_open_standy=0x7f070096;
  
  public static final int cm_battery_monitor_icon_battery_details_play_games=0x7f070097;
  
  public static final int cm_battery_monitor_icon_battery_details_state_btn_bg=0x7f070098;
  
  public static final int cm_battery_monitor_icon_battery_details_system=0x7f070099;
  
  public static final int cm_battery_monitor_icon_battery_details_temperature=0x7f07009a;
  
  public static final int cm_battery_monitor_icon_battery_details_video=0x7f07009b;
  
  public static final int cm_battery_monitor_icon_battery_details_voltage=0x7f07009c;
  
  public static final int cm_battery_monitor_icon_battery_life=0x7f07009d;
  
  public static final int cm_battery_monitor_icon_black_arrow=0x7f07009e;
  
  public static final int cm_battery_monitor_icon_close_white=0x7f07009f;
  
  /**
   * icon_data_empty (0xa0) precedes icon_empty (0xa1) because 'd' sorts before 'e'. The two names
   * share a final word, but that has no bearing on their order.
   */
  public static final int cm_battery_monitor_icon_data_empty=0x7f0700a0;
  
  public static final int cm_battery_monitor_icon_empty=0x7f0700a1;
  
  public static final int cm_battery_monitor_icon_exclamation_mark=0x7f0700a2;
  
  public static final int cm_battery_monitor_icon_power_save_bg=0x7f0700a3;
  
  public static final int cm_battery_monitor_icon_right_arrow=0x7f0700a4;
  
  public static final int cm_battery_monitor_icon_task_list_close=0x7f0700a5;
  
  public static final int cm_battery_monitor_icon_task_list_hand=0x7f0700a6;
  
  public static final int cm_battery_monitor_icon_white_arrow=0x7f0700a7;
  
  public static final int cm_battery_monitor_phone=0x7f0700a8;
  
  public static final int cm_battery_monitor_power_save_shape_app_item_bg=0x7f0700a9;
  
  public static final int cm_battery_monitor_power_saving_agreement_btn_bg=0x7f0700aa;
  
  public static final int cm_battery_monitor_progress_bar=0x7f0700ab;
  
  public static final int cm_battery_monitor_progress_bg=0x7f0700ac;
  
  public static final int cm_battery_monitor_round_back_activity_sufficient_charge=0x7f0700ad;
  
  public static final int cm_battery_monitor_round_back_gray=0x7f0700ae;
  
  /**
   * The cm_battery_monitor_shape_ fields, from 0xaf to 0xb4, are ordered by the text after shape_.
   * Digits sort before letters, so 4f97b2bc comes first and state_bg last.
   */
  public static final int cm_battery_monitor_shape_4f97b2bc=0x7f0700af;
  
  public static final int cm_battery_monitor_shape_cbe4ff_bg=0x7f0700b0;
  
  public static final int cm_battery_monitor_shape_empty_rect=0x7f0700b1;
  
  public static final int cm_battery_monitor_shape_ff008dff=0x7f0700b2;
  
  public static final int cm_battery_monitor_shape_ffffff_bg=0x7f0700b3;
  
  public static final int cm_battery_monitor_shape_state_bg=0x7f0700b4;
  
  /**
   * The cm_battery_save_ group spans 0xb5 to 0xda, which is decimal 181 to 218 and makes 38
   * fields. Its first field's index is one more than cm_battery_monitor_shape_state_bg (0xb4).
   */
  public static final int cm_battery_save_activity_pre_bg=0x7f0700b5;
  
  public static final int cm_battery_save_agreement_btn_bg=0x7f0700b6;
  
  public static final int cm_battery_save_apk_img=0x7f0700b7;
  
  public static final int cm_battery_save_battery_charg_time=0x7f0700b8;
  
  public static final int cm_battery_save_bg_2067fe_conner_18=0x7f0700b9;
  
  public static final int cm_battery_save_bg_2067fe_conner_8=0x7f0700ba;
  
  public static final int cm_battery_save_bg_e6eeff_conner_18=0x7f0700bb;
  
  public static final int cm_battery_save_bg_e6f3ff_conner_18=0x7f0700bc;
  
  public static final int cm_battery_save_bg_fff4d9_conner_10=0x7f0700bd;
  
  public static final int cm_battery_save_bg_ffffff_conner_8=0x7f0700be;
  
  /**
   * The three bg_result_item_battery_ fields take 0xbf, 0xc0 and 0xc1, in the order analysis,
   * monitor, protection. The result_item_ fields further down (0xd5 to 0xd8) are separate names
   * with separate IDs.
   */
  public static final int cm_battery_save_bg_result_item_battery_analysis=0x7f0700bf;
  
  public static final int cm_battery_save_bg_result_item_battery_monitor=0x7f0700c0;
  
  public static final int cm_battery_save_bg_result_item_battery_protection=0x7f0700c1;
  
  public static final int cm_battery_save_bg_tran=0x7f0700c2;
  
  public static final int cm_battery_save_charge_bg=0x7f0700c3;
  
  public static final int cm_battery_save_home_bg=0x7f0700c4;
  
  public static final int cm_battery_save_icon_app_list=0x7f0700c5;
  
  public static final int cm_battery_save_icon_app_power_consumption=0x7f0700c6;
  
  public static final int cm_battery_save_icon_battery_life=0x7f0700c7;
  
  public static final int cm_battery_save_icon_black_arrow=0x7f0700c8;
  
  public static final int cm_battery_save_icon_close_white=0x7f0700c9;
  
  public static final int cm_battery_save_icon_exclamation_mark=0x7f0700ca;
  
  public static final int cm_battery_save_icon_white_arrow=0x7f0700cb;
  
  /**
   * The cm_battery_save_item_ fields run from arrow_ic (0xcc) to waiting_ic (0xd1). Within them,
   * loading_ic (0xce) precedes loading_progress (0xcf) because 'i' sorts before 'p'.
   */
  public static final int cm_battery_save_item_arrow_ic=0x7f0700cc;
  
  public static final int cm_battery_save_item_complete_ic=0x7f0700cd;
  
  public static final int cm_battery_save_item_loading_ic=0x7f0700ce;
  
  public static final int cm_battery_save_item_loading_progress=0x7f0700cf;
  
  public static final int cm_battery_save_item_more_ic=0x7f0700d0;
  
  public static final int cm_battery_save_item_waiting_ic=0x7f0700d1;
  
  public static final int cm_battery_save_permission_three_bg=0x7f0700d2;
  
  public static final int cm_battery_save_permission_three_cover_bg=0x7f0700d3;
  
  public static final int cm_battery_save_phone=0x7f0700d4;
  
  public static final int cm_battery_save_result_item_analysis_ic=0x7f0700d5;
  
  public static final int cm_battery_save_result_item_monitor_ic=0x7f0700d6;
  
  public static final int cm_battery_save_result_item_power_save_ic=0x7f0700d7;
  
  public static final int cm_battery_save_result_item_protection_ic=0x7f0700d8;
  
  public static final int cm_battery_save_time_ic=0x7f0700d9;
  
  public static final int cm_battery_save_tip_phone_ic=0x7f0700da;
  
  /**
   * The cm_battery_wp_ group spans 0xdb to 0x135, which is decimal 219 to 309 and makes 91 fields,
   * the largest run in this part of the table. Every field in it keeps the 0x7f07 high half, so
   * the group stays well inside the 16-bit entry range.
   */
  public static final int cm_battery_wp_activity_save_battery_next=0x7f0700db;
  
  public static final int cm_battery_wp_batter_monitor_tab_color_selector=0x7f0700dc;
  
  public static final int cm_battery_wp_bg_000000_corner_4=0x7f0700dd;
  
  public static final int cm_battery_wp_bg_2067fe_conner_18=0x7f0700de;
  
  public static final int cm_battery_wp_bg_2067fe_conner_8=0x7f0700df;
  
  public static final int cm_battery_wp_bg_373259_conner_16=0x7f0700e0;
  
  public static final int cm_battery_wp_bg_373259_conner_bg=0x7f0700e1;
  
  public static final int cm_battery_wp_bg_3e65ff_conner_10=0x7f0700e2;
  
  /**
   * The bg_btn_del fields run bare (0xe3), _qq (0xe4), _selected (0xe5), _unselected (0xe6).
   * Placing the bare name first and then ordering the rest by the letter after the extra
   * underscore reproduces these four numbers.
   */
  public static final int cm_battery_wp_bg_btn_del=0x7f0700e3;
  
  public static final int cm_battery_wp_bg_btn_del_qq=0x7f0700e4;
  
  public static final int cm_battery_wp_bg_btn_del_selected=0x7f0700e5;
  
  public static final int cm_battery_wp_bg_btn_del_unselected=0x7f0700e6;
  
  /**
   * The name ends with an underscore, which makes it the start of bg_check_box_select. It
   * therefore sorts first and takes 0xe7, while bg_check_box_select takes 0xe8.
   */
  public static final int cm_battery_wp_bg_check_=0x7f0700e7;
  
  public static final int cm_battery_wp_bg_check_box_select=0x7f0700e8;
  
  public static final int cm_battery_wp_bg_e6eeff_conner_18=0x7f0700e9;
  
  public static final int cm_battery_wp_bg_e6f3ff_conner_18=0x7f0700ea;
  
  public static final int cm_battery_wp_bg_facc7e_conner_10=0x7f0700eb;
  
  public static final int cm_battery_wp_bg_fff4d9_conner_10=0x7f0700ec;
  
  public static final int cm_battery_wp_bg_ffffff_conner_8=0x7f0700ed;
  
  public static final int cm_battery_wp_bg_ffffff_top_conner_16=0x7f0700ee;
  
  public static final int cm_battery_wp_bg_loading_data=0x7f0700ef;
  
  public static final int cm_battery_wp_bg_mine_item=0x7f0700f0;
  
  public static final int cm_battery_wp_bg_mine_list=0x7f0700f1;
  
  public static final int cm_battery_wp_bg_photo_group=0x7f0700f2;
  
  public static final int cm_battery_wp_bg_photo_view_details=0x7f0700f3;
  
  public static final int cm_battery_wp_bg_save_battery_monitor=0x7f0700f4;
  
  public static final int cm_battery_wp_bg_white_corner_12=0x7f0700f5;
  
  /**
   * btn_pkg_clean (0xf6) precedes btn_pkg_clean_disable (0xf7) because it is the shorter name with
   * the same start. The same rule orders the check_box_selector, check_selected and
   * check_unselected fields that follow.
   */
  public static final int cm_battery_wp_btn_pkg_clean=0x7f0700f6;
  
  public static final int cm_battery_wp_btn_pkg_clean_disable=0x7f0700f7;
  
  public static final int cm_battery_wp_check_box_selector=0x7f0700f8;
  
  public static final int cm_battery_wp_check_selected=0x7f0700f9;
  
  public static final int cm_battery_wp_check_unselected=0x7f0700fa;
  
  public static final int cm_battery_wp_common_more_loading=0x7f0700fb;
  
  public static final int cm_battery_wp_custom_progress_bar=0x7f0700fc;
  
  public static final int cm_battery_wp_del_btn_selector=0x7f0700fd;
  
  public static final int cm_battery_wp_del_hint_cancel=0x7f0700fe;
  
  public static final int cm_battery_wp_del_hint_del=0x7f0700ff;
  
  public static final int cm_battery_wp_home_bg=0x7f070100;
  
  public static final int cm_battery_wp_ic_back_clean=0x7f070101;
  
  public static final int cm_battery_wp_ic_back_white=0x7f070102;
  
  /**
   * The four ic_check_box_ fields run select (0x103), select_scan (0x104), unselect (0x105),
   * unselect_scan (0x106). Each _scan variant directly follows its base name.
   */
  public static final int cm_battery_wp_ic_check_box_select=0x7f070103;
  
  public static final int cm_battery_wp_ic_check_box_select_scan=0x7f070104;
  
  public static final int cm_battery_wp_ic_check_box_unselect=0x7f070105;
  
  public static final int cm_battery_wp_ic_check_box_unselect_scan=0x7f070106;
  
  public static final int cm_battery_wp_ic_loading_photo=0x7f070107;
  
  public static final int cm_battery_wp_ic_photo_view_similarity=0x7f070108;
  
  public static final int cm_battery_wp_ic_save_pwoer_key=0x7f070109;
  
  public static final int cm_battery_wp_ic_small_loading=0x7f07010a;
  
  public static final int cm_battery_wp_icon_white_arrow=0x7f07010b;
  
  public static final int cm_battery_wp_layout_bg_gray_corner_4=0x7f07010c;
  
  public static final int cm_battery_wp_layout_bg_white_corner_4=0x7f07010d;
  
  public static final int cm_battery_wp_layout_permission_btn_corner_4=0x7f07010e;
  
  public static final int cm_battery_wp_linechart_bg=0x7f07010f;
  
  public static final int cm_battery_wp_loading_clean_progress=0x7f070110;
  
  public static final int cm_battery_wp_loading_progress=0x7f070111;
  
  public static final int cm_battery_wp_monitor_icon_data_empty=0x7f070112;
  
  public static final int cm_battery_wp_monitor_monitor_bg=0x7f070113;
  
  public static final int cm_battery_wp_monitor_power_save_shape_app_item_bg=0x7f070114;
  
  public static final int cm_battery_wp_monitor_progress_bg=0x7f070115;
  
  public static final int cm_battery_wp_monitor_shape_4f97b2bc=0x7f070116;
  
  public static final int cm_battery_wp_monitor_shape_empty_rect=0x7f070117;
  
  public static final int cm_battery_wp_monitor_shape_ff008dff=0x7f070118;
  
  public static final int cm_battery_wp_permission_three_bg=0x7f070119;
  
  public static final int cm_battery_wp_pkg_clean_bg=0x7f07011a;
  
  public static final int cm_battery_wp_pkg_item_bg=0x7f07011b;
  
  public static final int cm_battery_wp_pkg_item_size_bg=0x7f07011c;
  
  public static final int cm_battery_wp_power_monitor_shape_ffffff_bg=0x7f07011d;
  
  public static final int cm_battery_wp_result_audio_ic=0x7f07011e;
  
  public static final int cm_battery_wp_result_battery_montor_ic=0x7f07011f;
  
  public static final int cm_battery_wp_result_battery_save_ic=0x7f070120;
  
  public static final int cm_battery_wp_result_document_ic=0x7f070121;
  
  public static final int cm_battery_wp_result_monitor_ic=0x7f070122;
  
  public static final int cm_battery_wp_result_qq_ic=0x7f070123;
  
  public static final int cm_battery_wp_result_wechat_ic=0x7f070124;
  
  public static final int cm_battery_wp_round_back_gray=0x7f070125;
  
  public static final int cm_battery_wp_save_item_complete_ic=0x7f070126;
  
  public static final int cm_battery_wp_save_item_loading_ic=0x7f070127;
  
  public static final int cm_battery_wp_save_item_loading_progress=0x7f070128;
  
  public static final int cm_battery_wp_save_item_waiting_ic=0x7f070129;
  
  public static final int cm_battery_wp_save_monitor_ic=0x7f07012a;
  
  public static final int cm_battery_wp_save_time_ic=0x7f07012b;
  
  public static final int cm_battery_wp_save_tip_phone_ic=0x7f07012c;
  
  /**
   * select_all_bg (0x12d) comes before select_all_bg_false (0x12e) and select_all_bg_true (0x12f).
   * The bare name leads, and then 'f' sorts before 't'.
   */
  public static final int cm_battery_wp_select_all_bg=0x7f07012d;
  
  public static final int cm_battery_wp_select_all_bg_false=0x7f07012e;
  
  public static final int cm_battery_wp_select_all_bg_true=0x7f07012f;
  
  public static final int cm_battery_wp_shape_battery_state_bg=0x7f070130;
  
  public static final int cm_battery_wp_stork_facc7e_conner_16=0x7f070131;
  
  public static final int cm_battery_wp_switch_thumb=0x7f070132;
  
  public static final int cm_battery_wp_switch_track_photo=0x7f070133;
  
  public static final int cm_battery_wp_switch_track_photo_off=0x7f070134;
  
  public static final int cm_battery_wp_switch_track_photo_on=0x7f070135;
  
  /**
   * The cm_batterymonitor_ fields (0x136 to 0x138) come after cm_battery_wp_ because the
   * underscore (code 95) sorts before 'm' (code 109). cm_battey_save_agreement_content_bg then
   * takes 0x139, since "batter" sorts before "battey" ('r' before 'y').
   */
  public static final int cm_batterymonitor_details_bg=0x7f070136;
  
  public static final int cm_batterymonitor_monitor_bg=0x7f070137;
  
  public static final int cm_batterymonitor_power_save_bg=0x7f070138;
  
  public static final int cm_battey_save_agreement_content_bg=0x7f070139;
  
  /**
   * The cm_main_ group spans 0x13a to 0x1c3, which is decimal 314 to 451 and makes 138 fields. Its
   * first index is one more than cm_battey_save_agreement_content_bg (0x139).
   */
  public static final int cm_main_arrow_right_bg=0x7f07013a;
  
  public static final int cm_main_audio_result=0x7f07013b;
  
  public static final int cm_main_back=0x7f07013c;
  
  public static final int cm_main_batterymonitor_confirmbtn_bg=0x7f07013d;
  
  public static final int cm_main_batterymonitor_progress_bg=0x7f07013e;
  
  public static final int cm_main_batterymonitor_topgridbg=0x7f07013f;
  
  public static final int cm_main_begin_charge_back=0x7f070140;
  
  public static final int cm_main_begin_charge_progress_bar=0x7f070141;
  
  /**
   * The cm_main_bg_ fields are ordered by the hex-like text after bg_. Digits come before letters,
   * so 000000 (0x142) leads, and the names ending in words, such as activity_save_battery_next
   * (0x147), fall where their first letter places them.
   */
  public static final int cm_main_bg_000000_corner_4=0x7f070142;
  
  public static final int cm_main_bg_181818_conner_12=0x7f070143;
  
  public static final int cm_main_bg_3f3f4a_corner_8=0x7f070144;
  
  public static final int cm_main_bg_5998f6_conner_12=0x7f070145;
  
  public static final int cm_main_bg_5998f6_conner_22=0x7f070146;
  
  public static final int cm_main_bg_activity_save_battery_next=0x7f070147;
  
  public static final int cm_main_bg_c0f100_conner_24=0x7f070148;
  
  public static final int cm_main_bg_c3dcff_corner_8=0x7f070149;
  
  public static final int cm_main_bg_div_view=0x7f07014a;
  
  public static final int cm_main_bg_edf5f4_corner_8=0x7f07014b;
  
  public static final int cm_main_bg_efe2ff_conner_9=0x7f07014c;
  
  public static final int cm_main_bg_fff4d9_conner_10=0x7f07014d;
  
  public static final int cm_main_bg_ffffff_conner_16=0x7f07014e;
  
  public static final int cm_main_bg_ffffff_conner_24=0x7f07014f;
  
  public static final int cm_main_bg_save_battery_monitor=0x7f070150;
  
  public static final int cm_main_check_second_permission_icon=0x7f070151;
  
  public static final int cm_main_checkbox_normal=0x7f070152;
  
  public static final int cm_main_checkbox_select=0x7f070153;
  
  public static final int cm_main_circle_bg=0x7f070154;
  
  public static final int cm_main_circle_min_healthy_charging_day=0x7f070155;
  
  public static final int cm_main_circle_white_healthy_charging_day=0x7f070156;
  
  public static final int cm_main_clean_btn_bg=0x7f070157;
  
  public static final int cm_main_clean_details_bg=0x7f070158;
  
  public static final int cm_main_common_bg=0x7f070159;
  
  public static final int cm_main_common_more_loading=0x7f07015a;
  
  public static final int cm_main_deficiency_charge_back=0x7f07015b;
  
  public static final int cm_main_deficiency_charge_progress_bar=0x7f07015c;
  
  /**
   * Dialog fields with similar endings, such as dialog_agree_21_bg (0x15d) and dialog_agree_30_bg
   * (0x15e), are ordered by their digits read as text. Here '2' sorts before '3'.
   */
  public static final int cm_main_dialog_agree_21_bg=0x7f07015d;
  
  public static final int cm_main_dialog_agree_30_bg=0x7f07015e;
  
  public static final int cm_main_dialog_bg=0x7f07015f;
  
  public static final int cm_main_dialog_disagree_21_bg=0x7f070160;
  
  public static final int cm_main_dialog_write_external_storage_permission_bg=0x7f070161;
  
  public static final int cm_main_dialog_write_external_storage_permission_disagreebtn_bg=0x7f070162;
  
  public static final int cm_main_dialog_write_external_storage_permission_leftbtn_bg=0x7f070163;
  
  public static final int cm_main_document_result=0x7f070164;
  
  public static final int cm_main_ellipse_back_healthy_charging_day=0x7f070165;
  
  public static final int cm_main_home_audio=0x7f070166;
  
  public static final int cm_main_home_bg=0x7f070167;
  
  public static final int cm_main_home_document=0x7f070168;
  
  public static final int cm_main_home_img=0x7f070169;
  
  public static final int cm_main_home_orange_bg=0x7f07016a;
  
  public static final int cm_main_home_power_consumption=0x7f07016b;
  
  public static final int cm_main_home_power_saving=0x7f07016c;
  
  public static final int cm_main_home_qq=0x7f07016d;
  
  public static final int cm_main_home_wx=0x7f07016e;
  
  public static final int cm_main_ic_activity_break=0x7f07016f;
  
  public static final int cm_main_ic_avatar=0x7f070170;
  
  public static final int cm_main_ic_begin_charge=0x7f070171;
  
  public static final int cm_main_ic_charge_count=0x7f070172;
  
  public static final int cm_main_ic_charge_diary_query=0x7f070173;
  
  public static final int cm_main_ic_charge_diary_query_text=0x7f070174;
  
  public static final int cm_main_ic_charge_time=0x7f070175;
  
  public static final int cm_main_ic_deficiency_charge=0x7f070176;
  
  public static final int cm_main_ic_device_icon=0x7f070177;
  
  /**
   * ic_home_select (0x178) precedes ic_home_unselect (0x179), and the same select/unselect pairing
   * repeats for the main_tab_ and mine_ fields below. Each pair's two IDs are neighbours.
   */
  public static final int cm_main_ic_home_select=0x7f070178;
  
  public static final int cm_main_ic_home_unselect=0x7f070179;
  
  public static final int cm_main_ic_image_home_database_bg=0x7f07017a;
  
  public static final int cm_main_ic_launcher_pu=0x7f07017b;
  
  public static final int cm_main_ic_main_tab_home_select=0x7f07017c;
  
  public static final int cm_main_ic_main_tab_home_unselect=0x7f07017d;
  
  public static final int cm_main_ic_main_tab_mine_select=0x7f07017e;
  
  public static final int cm_main_ic_main_tab_mine_unselect=0x7f07017f;
  
  public static final int cm_main_ic_main_tab_vip_select=0x7f070180;
  
  public static final int cm_main_ic_main_tab_vip_unselect=0x7f070181;
  
  public static final int cm_main_ic_mine_select=0x7f070182;
  
  public static final int cm_main_ic_mine_unselect=0x7f070183;
  
  public static final int cm_main_ic_over_flow_charge=0x7f070184;
  
  public static final int cm_main_ic_permision_clean=0x7f070185;
  
  public static final int cm_main_ic_permision_qq=0x7f070186;
  
  public static final int cm_main_ic_permision_virus=0x7f070187;
  
  public static final int cm_main_ic_permision_wechat=0x7f070188;
  
  public static final int cm_main_ic_storage_icon=0x7f070189;
  
  public static final int cm_main_ic_sufficient_charge=0x7f07018a;
  
  /**
   * The cm_main_icon_ fields from apk (0x18b) to yasuobao (0x19c) take 18 consecutive indices in
   * name order. A loop that steps from one icon ID to the next would pass over entries such as
   * black_arrow and right_arrow that sit between them.
   */
  public static final int cm_main_icon_apk=0x7f07018b;
  
  public static final int cm_main_icon_audio=0x7f07018c;
  
  public static final int cm_main_icon_black_arrow=0x7f07018d;
  
  public static final int cm_main_icon_excel=0x7f07018e;
  
  public static final int cm_main_icon_img=0x7f07018f;
  
  public static final int cm_main_icon_new=0x7f070190;
  
  public static final int cm_main_icon_notification_dialog_close=0x7f070191;
  
  public static final int cm_main_icon_pdf=0x7f070192;
  
  public static final int cm_main_icon_power_save_phone=0x7f070193;
  
  public static final int cm_main_icon_ppt=0x7f070194;
  
  public static final int cm_main_icon_right_arrow=0x7f070195;
  
  public static final int cm_main_icon_safe_shield=0x7f070196;
  
  public static final int cm_main_icon_txt=0x7f070197;
  
  public static final int cm_main_icon_video=0x7f070198;
  
  public static final int cm_main_icon_weizhi=0x7f070199;
  
  public static final int cm_main_icon_white_arrow=0x7f07019a;
  
  public static final int cm_main_icon_word=0x7f07019b;
  
  public static final int cm_main_icon_yasuobao=0x7f07019c;
  
  public static final int cm_main_image_result=0x7f07019d;
  
  public static final int cm_main_main_btn_round_22_bg=0x7f07019e;
  
  public static final int cm_main_my_about=0x7f07019f;
  
  public static final int cm_main_my_agreement=0x7f0701a0;
  
  public static final int cm_main_my_appver=0x7f0701a1;
  
  public static final int cm_main_my_arrow=0x7f0701a2;
  
  public static final int cm_main_my_head=0x7f0701a3;
  
  public static final int cm_main_my_personalinfo=0x7f0701a4;
  
  public static final int cm_main_my_privacy=0x7f0701a5;
  
  public static final int cm_main_my_thirdparty=0x7f0701a6;
  
  public static final int cm_main_over_flow_charge_progress_bar=0x7f0701a7;
  
  /**
   * The cm_main_permission_ fields (0x1a8 to 0x1af) sort by the text after permission_. three_bg
   * (0x1ad) precedes three_cover_bg (0x1ae) because 'b' sorts before 'c'.
   */
  public static final int cm_main_permission_applist=0x7f0701a8;
  
  public static final int cm_main_permission_bg=0x7f0701a9;
  
  public static final int cm_main_permission_logo=0x7f0701aa;
  
  public static final int cm_main_permission_optimize=0x7f0701ab;
  
  public static final int cm_main_permission_prolong=0x7f0701ac;
  
  public static final int cm_main_permission_three_bg=0x7f0701ad;
  
  public static final int cm_main_permission_three_cover_bg=0x7f0701ae;
  
  public static final int cm_main_permission_tip_icon=0x7f0701af;
  
  public static final int cm_main_power_monitor_shape_cbe4ff_bg=0x7f0701b0;
  
  public static final int cm_main_power_monitor_shape_ffffff_bg=0x7f0701b1;
  
  public static final int cm_main_power_permission_btn_bg=0x7f0701b2;
  
  public static final int cm_main_power_permission_desc_bg=0x7f0701b3;
  
  public static final int cm_main_qq_result=0x7f0701b4;
  
  public static final int cm_main_round_back_activity_sufficient_charge=0x7f0701b5;
  
  public static final int cm_main_save_monitor_ic=0x7f0701b6;
  
  public static final int cm_main_save_time_ic=0x7f0701b7;
  
  public static final int cm_main_save_tip_phone_ic=0x7f0701b8;
  
  public static final int cm_main_savebattery_saveitemoption_bg=0x7f0701b9;
  
  public static final int cm_main_scan_circle_bg=0x7f0701ba;
  
  public static final int cm_main_scan_circle_orange_bg=0x7f0701bb;
  
  public static final int cm_main_sufficient_charge_back=0x7f0701bc;
  
  public static final int cm_main_sufficient_charge_progress_bar=0x7f0701bd;
  
  /**
   * The cm_main_tab_ fields take 0x1be to 0x1c1. home_selected precedes home_unselected, and
   * my_selected precedes my_unselected, following the same select-before-unselect rule as the
   * other pairs.
   */
  public static final int cm_main_tab_home_selected=0x7f0701be;
  
  public static final int cm_main_tab_home_unselected=0x7f0701bf;
  
  public static final int cm_main_tab_my_selected=0x7f0701c0;
  
  public static final int cm_main_tab_my_unselected=0x7f0701c1;
  
  public static final int cm_main_very_low_charge_back=0x7f0701c2;
  
  public static final int cm_main_wx_result=0x7f0701c3;
  
  /**
   * The cm_notification_ group spans 0x1c4 to 0x1cb, eight fields. It ends just before the
   * cm_paidguide_ field with index 0x1cc.
   */
  public static final int cm_notification_bg_1566ff_corner_8=0x7f0701c4;
  
  public static final int cm_notification_bg_e0e8ff_corner_6=0x7f0701c5;
  
  public static final int cm_notification_bg_ffffff_corner_5=0x7f0701c6;
  
  public static final int cm_notification_bg_notification_root=0x7f0701c7;
  
  public static final int cm_notification_deep_clean=0x7f0701c8;
  
  public static final int cm_notification_percent=0x7f0701c9;
  
  public static final int cm_notification_save_mode_switch=0x7f0701ca;
  
  public static final int cm_notification_temperature=0x7f0701cb;
  
  /**
   * "33879f0" is one character longer than the colour codes elsewhere. It sorts among the
   * cm_ixdezo_ names only by its characters, and no other rule applies to it; the ID 0x7f0701cc
   * comes from that placement.
   */
  public static final int cm_paidguide_33879f0_corner_22_selecter=0x7f0701cc;
  
  /**
   * The cm_ixdezo_ run spans 0x1cd to 0x200, and three cm_paidguide_ fields sit inside it. Within
   * this run the numbers follow the text after the second prefix word, not the whole name. The
   * next comment shows this with the bg_ fields.
   */
  public static final int cm_ixdezo_app_bg_top_radius_15dp=0x7f0701cd;
  
  public static final int cm_ixdezo_app_bg_top_radius_5dp=0x7f0701ce;
  
  public static final int cm_ixdezo_back_white=0x7f0701cf;
  
  public static final int cm_ixdezo_banner_1=0x7f0701d0;
  
  public static final int cm_ixdezo_banner_2=0x7f0701d1;
  
  public static final int cm_ixdezo_banner_3=0x7f0701d2;
  
  public static final int cm_ixdezo_banner_4=0x7f0701d3;
  
  public static final int cm_ixdezo_banner_5=0x7f0701d4;
  
  public static final int cm_ixdezo_bg_036ef8_corner_22=0x7f0701d5;
  
  public static final int cm_ixdezo_bg_0886e9_corner_22=0x7f0701d6;
  
  public static final int cm_ixdezo_bg_1a000000_corner_22=0x7f0701d7;
  
  /**
   * This field has 0x1d8 and sits between cm_ixdezo_bg_1a000000_corner_22 (0x1d7) and
   * cm_ixdezo_bg_4b5dff_corner_8 (0x1d9). Ordering by the text after bg_ gives 1a..., 2b...,
   * 4b..., f1..., f3..., ff..., which matches the six IDs 0x1d7 to 0x1dc. Sorting by the full name
   * would separate the cm_paidguide_ fields and would not reproduce these numbers.
   */
  public static final int cm_paidguide_bg_2b70ef_77a5fd_corner_8=0x7f0701d8;
  
  public static final int cm_ixdezo_bg_4b5dff_corner_8=0x7f0701d9;
  
  public static final int cm_paidguide_bg_f1a010_ffc65f_corner_8=0x7f0701da;
  
  public static final int cm_paidguide_bg_f31313_ff5b5b_corner_8=0x7f0701db;
  
  public static final int cm_ixdezo_bg_ffffff_corner_24=0x7f0701dc;
  
  public static final int cm_ixdezo_bg_open_vip_average=0x7f0701dd;
  
  public static final int cm_ixdezo_bg_open_vip_checked=0x7f0701de;
  
  public static final int cm_ixdezo_bg_open_vip_tag=0x7f0701df;
  
  public static final int cm_ixdezo_bg_open_vip_uncheck=0x7f0701e0;
  
  public static final int cm_ixdezo_bg_purchase_agreement=0x7f0701e1;
  
  public static final int cm_ixdezo_btn_close=0x7f0701e2;
  
  public static final int cm_ixdezo_dialog_purchase_bg=0x7f0701e3;
  
  /**
   * The four ic_apy_ fields run black_false (0x1e4), black_true (0x1e5), false (0x1e6), true
   * (0x1e7). The black_ forms lead because 'b' sorts before 'f' and 't'.
   */
  public static final int cm_ixdezo_ic_apy_black_false=0x7f0701e4;
  
  public static final int cm_ixdezo_ic_apy_black_true=0x7f0701e5;
  
  public static final int cm_ixdezo_ic_apy_false=0x7f0701e6;
  
  public static final int cm_ixdezo_ic_apy_true=0x7f0701e7;
  
  public static final int cm_ixdezo_ic_close_dialog=0x7f0701e8;
  
  public static final int cm_ixdezo_ic_lucky_user_summary=0x7f0701e9;
  
  public static final int cm_ixdezo_ic_splahs_close=0x7f0701ea;
  
  public static final int cm_ixdezo_ic_splash_d_base1=0x7f0701eb;
  
  public static final int cm_ixdezo_ic_splash_d_base2=0x7f0701ec;
  
  public static final int cm_ixdezo_ic_splash_d_progress=0x7f0701ed;
  
  public static final int cm_ixdezo_icon_alpha_finish=0x7f0701ee;
  
  public static final int cm_ixdezo_icon_finish=0x7f0701ef;
  
  /**
   * The light_bg_open_vip_ fields (0x1f0 to 0x1f3) repeat the average, checked, tag, uncheck order
   * of the bg_open_vip_ fields at 0x1dd to 0x1e0. The two sets follow the same order, but their
   * numbers are not at a fixed distance that code could compute.
   */
  public static final int cm_ixdezo_light_bg_open_vip_average=0x7f0701f0;
  
  public static final int cm_ixdezo_light_bg_open_vip_checked=0x7f0701f1;
  
  public static final int cm_ixdezo_light_bg_open_vip_tag=0x7f0701f2;
  
  public static final int cm_ixdezo_light_bg_open_vip_uncheck=0x7f0701f3;
  
  public static final int cm_ixdezo_login_pop_bg_corner_22=0x7f0701f4;
  
  public static final int cm_ixdezo_lucky_user_img=0x7f0701f5;
  
  public static final int cm_ixdezo_lucky_user_perpetual_use=0x7f0701f6;
  
  public static final int cm_ixdezo_one_step_checked=0x7f0701f7;
  
  public static final int cm_ixdezo_one_step_unchecked=0x7f0701f8;
  
  public static final int cm_ixdezo_purchase_web_bg=0x7f0701f9;
  
  public static final int cm_ixdezo_radio_apy=0x7f0701fa;
  
  public static final int cm_ixdezo_radio_black_apy=0x7f0701fb;
  
  public static final int cm_ixdezo_selector_renewal_background=0x7f0701fc;
  
  public static final int cm_ixdezo_shape_linear_gradent_ffd755=0x7f0701fd;
  
  public static final int cm_ixdezo_toast_black_corner_200=0x7f0701fe;
  
  public static final int cm_ixdezo_vip_icon_renewal_sel=0x7f0701ff;
  
  public static final int cm_ixdezo_vip_icon_renewal_unsel=0x7f070200;
  
  /**
   * The cm_pelvatia_ group spans 0x201 to 0x262, which is decimal 513 to 610 and makes 98 fields.
   * It begins directly after cm_ixdezo_vip_icon_renewal_unsel at 0x200.
   */
  public static final int cm_pelvatia_anim_charging=0x7f070201;
  
  public static final int cm_pelvatia_apk_clean=0x7f070202;
  
  public static final int cm_pelvatia_audio_clean=0x7f070203;
  
  public static final int cm_pelvatia_bg_battery_analysis=0x7f070204;
  
  public static final int cm_pelvatia_bg_battery_base_blue=0x7f070205;
  
  public static final int cm_pelvatia_bg_battery_base_ching=0x7f070206;
  
  public static final int cm_pelvatia_bg_battery_base_green=0x7f070207;
  
  public static final int cm_pelvatia_bg_battery_base_red=0x7f070208;
  
  public static final int cm_pelvatia_bg_battery_blue=0x7f070209;
  
  public static final int cm_pelvatia_bg_battery_blue_1=0x7f07020a;
  
  /**
   * The suffix 10 is compared as text, so _10 (0x20b) falls between _1 (0x20a) and _2 (0x20c).
   * Code that builds an ID for the n-th frame by adding n to the _1 value would get the wrong
   * drawable. Looking each name up directly avoids this; the ching, green and red series below are
   * ordered the same way.
   */
  public static final int cm_pelvatia_bg_battery_blue_10=0x7f07020b;
  
  public static final int cm_pelvatia_bg_battery_blue_2=0x7f07020c;
  
  public static final int cm_pelvatia_bg_battery_blue_3=0x7f07020d;
  
  public static final int cm_pelvatia_bg_battery_blue_4=0x7f07020e;
  
  public static final int cm_pelvatia_bg_battery_blue_5=0x7f07020f;
  
  public static final int cm_pelvatia_bg_battery_blue_6=0x7f070210;
  
  public static final int cm_pelvatia_bg_battery_blue_7=0x7f070211;
  
  public static final int cm_pelvatia_bg_battery_blue_8=0x7f070212;
  
  public static final int cm_pelvatia_bg_battery_blue_9=0x7f070213;
  
  public static final int cm_pelvatia_bg_battery_ching=0x7f070214;
  
  public static final int cm_pelvatia_bg_battery_ching_1=0x7f070215;
  
  public static final int cm_pelvatia_bg_battery_ching_10=0x7f070216;
  
  public static final int cm_pelvatia_bg_battery_ching_2=0x7f070217;
  
  public static final int cm_pelvatia_bg_battery_ching_3=0x7f070218;
  
  public static final int cm_pelvatia_bg_battery_ching_4=0x7f070219;
  
  public static final int cm_pelvatia_bg_battery_ching_5=0x7f07021a;
  
  public static final int cm_pelvatia_bg_battery_ching_6=0x7f07021b;
  
  public static final int cm_pelvatia_bg_battery_ching_7=0x7f07021c;
  
  public static final int cm_pelvatia_bg_battery_ching_8=0x7f07021d;
  
  public static final int cm_pelvatia_bg_battery_ching_9=0x7f07021e;
  
  /**
   * ching_protect (0x21f) follows ching_9 (0x21e) because the digit '9' (code 57) sorts before the
   * letter 'p'. bg_battery_control then takes 0x220, ahead of the green series.
   */
  public static final int cm_pelvatia_bg_battery_ching_protect=0x7f07021f;
  
  public static final int cm_pelvatia_bg_battery_control=0x7f070220;
  
  public static final int cm_pelvatia_bg_battery_green=0x7f070221;
  
  public static final int cm_pelvatia_bg_battery_green_1=0x7f070222;
  
  public static final int cm_pelvatia_bg_battery_green_10=0x7f070223;
  
  public static final int cm_pelvatia_bg_battery_green_2=0x7f070224;
  
  public static final int cm_pelvatia_bg_battery_green_3=0x7f070225;
  
  public static final int cm_pelvatia_bg_battery_green_4=0x7f070226;
  
  public static final int cm_pelvatia_bg_battery_green_5=0x7f070227;
  
  public static final int cm_pelvatia_bg_battery_green_6=0x7f070228;
  
  public static final int cm_pelvatia_bg_battery_green_7=0x7f070229;
  
  public static final int cm_pelvatia_bg_battery_green_8=0x7f07022a;
  
  public static final int cm_pelvatia_bg_battery_green_9=0x7f07022b;
  
  public static final int cm_pelvatia_bg_battery_protection=0x7f07022c;
  
  public static final int cm_pelvatia_bg_battery_red=0x7f07022d;
  
  public static final int cm_pelvatia_bg_battery_red_1=0x7f07022e;
  
  public static final int cm_pelvatia_bg_battery_red_10=0x7f07022f;
  
  public static final int cm_pelvatia_bg_battery_red_2=0x7f070230;
  
  public static final int cm_pelvatia_bg_battery_red_3=0x7f070231;
  
  public static final int cm_pelvatia_bg_battery_red_4=0x7f070232;
  
  public static final int cm_pelvatia_bg_battery_red_5=0x7f070233;
  
  public static final int cm_pelvatia_bg_battery_red_6=0x7f070234;
  
  public static final int cm_pelvatia_bg_battery_red_7=0x7f070235;
  
  public static final int cm_pelvatia_bg_battery_red_8=0x7f070236;
  
  public static final int cm_pelvatia_bg_battery_red_9=0x7f070237;
  
  /**
   * The ripple fields run ripple_blue (0x238), ripple_red (0x239), ripple_shape_blue (0x23a),
   * ripple_shape_red (0x23b). "ripple_r" sorts before "ripple_s", so both plain forms lead.
   */
  public static final int cm_pelvatia_bg_battery_ripple_blue=0x7f070238;
  
  public static final int cm_pelvatia_bg_battery_ripple_red=0x7f070239;
  
  public static final int cm_pelvatia_bg_battery_ripple_shape_blue=0x7f07023a;
  
  public static final int cm_pelvatia_bg_battery_ripple_shape_red=0x7f07023b;
  
  public static final int cm_pelvatia_bg_eef7ff_conner_9=0x7f07023c;
  
  public static final int cm_pelvatia_bg_ffd596_ffefd7_corner_32=0x7f07023d;
  
  public static final int cm_pelvatia_bg_fffbf6_corner_20=0x7f07023e;
  
  public static final int cm_pelvatia_bg_ffffff_corner_20=0x7f07023f;
  
  public static final int cm_pelvatia_big_file_clean=0x7f070240;
  
  public static final int cm_pelvatia_charging_dotted_line_gray=0x7f070241;
  
  public static final int cm_pelvatia_charging_dotted_line_green=0x7f070242;
  
  public static final int cm_pelvatia_charging_point_gray=0x7f070243;
  
  public static final int cm_pelvatia_charging_point_green=0x7f070244;
  
  /**
   * charging_progress (0x245) precedes its extensions _complete (0x246), _no_start (0x247) and
   * _parent_bg (0x248). Among those three, 'c', 'n' and 'p' give their order.
   */
  public static final int cm_pelvatia_charging_progress=0x7f070245;
  
  public static final int cm_pelvatia_charging_progress_complete=0x7f070246;
  
  public static final int cm_pelvatia_charging_progress_no_start=0x7f070247;
  
  public static final int cm_pelvatia_charging_progress_parent_bg=0x7f070248;
  
  public static final int cm_pelvatia_common_use=0x7f070249;
  
  public static final int cm_pelvatia_common_use_2=0x7f07024a;
  
  public static final int cm_pelvatia_document_clean=0x7f07024b;
  
  public static final int cm_pelvatia_download_clean=0x7f07024c;
  
  public static final int cm_pelvatia_duplicate_clean=0x7f07024d;
  
  public static final int cm_pelvatia_ic_battery_analysis=0x7f07024e;
  
  public static final int cm_pelvatia_ic_battery_control=0x7f07024f;
  
  public static final int cm_pelvatia_ic_battery_protection=0x7f070250;
  
  /**
   * The ic_battery_state_ fields take 0x251 to 0x254 in the order cyclic, fast, protect, trickle.
   * The ic_..._gray and _green pairs that follow each put gray before green.
   */
  public static final int cm_pelvatia_ic_battery_state_cyclic_charging=0x7f070251;
  
  public static final int cm_pelvatia_ic_battery_state_fast_charging=0x7f070252;
  
  public static final int cm_pelvatia_ic_battery_state_protect_charging=0x7f070253;
  
  public static final int cm_pelvatia_ic_battery_state_trickle_charging=0x7f070254;
  
  public static final int cm_pelvatia_ic_cyclic_charging_gray=0x7f070255;
  
  public static final int cm_pelvatia_ic_cyclic_charging_green=0x7f070256;
  
  public static final int cm_pelvatia_ic_fast_charging_gray=0x7f070257;
  
  public static final int cm_pelvatia_ic_fast_charging_green=0x7f070258;
  
  public static final int cm_pelvatia_ic_good=0x7f070259;
  
  public static final int cm_pelvatia_ic_right_white_back=0x7f07025a;
  
  public static final int cm_pelvatia_ic_trickle_charging_gray=0x7f07025b;
  
  public static final int cm_pelvatia_ic_trickle_charging_green=0x7f07025c;
  
  public static final int cm_pelvatia_image_clean=0x7f07025d;
  
  public static final int cm_pelvatia_qq_clean=0x7f07025e;
  
  public static final int cm_pelvatia_rubbish_btn_background=0x7f07025f;
  
  public static final int cm_pelvatia_top_background=0x7f070260;
  
  public static final int cm_pelvatia_video_clean=0x7f070261;
  
  public static final int cm_pelvatia_wechat_clean=0x7f070262;
  
  /**
   * cm_paidmine_ starts at 0x263, directly after cm_pelvatia_wechat_clean at 0x262, even though
   * "paidmine" sorts before "pelvatia" as text. In this stretch the number comes from the field's
   * position in the table rather than from its name, so sorting the names would not rebuild these
   * IDs. The group spans 0x263 to 0x275, which makes 19 fields.
   */
  public static final int cm_paidmine_bg_paid_mine_fragment=0x7f070263;
  
  public static final int cm_paidmine_bg_paid_mine_fragment_top=0x7f070264;
  
  public static final int cm_paidmine_bg_paid_mine_join_vip=0x7f070265;
  
  public static final int cm_paidmine_bg_settings_options=0x7f070266;
  
  public static final int cm_paidmine_bg_vip=0x7f070267;
  
  public static final int cm_paidmine_contact_service_radius12=0x7f070268;
  
  public static final int cm_paidmine_ic_avatar=0x7f070269;
  
  /**
   * The ic_right_ fields take 0x26a to 0x26f in the order analysis, observer, optimization,
   * protect, saveing, smart. The names are used as spelled, and the text decides the order.
   */
  public static final int cm_paidmine_ic_right_analysis=0x7f07026a;
  
  public static final int cm_paidmine_ic_right_observer=0x7f07026b;
  
  public static final int cm_paidmine_ic_right_optimization=0x7f07026c;
  
  public static final int cm_paidmine_ic_right_protect=0x7f07026d;
  
  public static final int cm_paidmine_ic_right_saveing=0x7f07026e;
  
  public static final int cm_paidmine_ic_right_smart=0x7f07026f;
  
  public static final int cm_paidmine_ic_setting=0x7f070270;
  
  public static final int cm_paidmine_ic_settings_back=0x7f070271;
  
  public static final int cm_paidmine_ic_settings_option_arrow_right=0x7f070272;
  
  public static final int cm_paidmine_ic_vip=0x7f070273;
  
  public static final int cm_paidmine_icon_alpha_finish=0x7f070274;
  
  public static final int cm_paidmine_shape_rect_white_radius24=0x7f070275;
  
  /**
   * The three cm_powersave_ fields (0x276 to 0x278) come before cm_powersaving_ because
   * "powersave" sorts before "powersavi" ('e' before 'i').
   */
  public static final int cm_powersave_bg_5363fc_conner_8=0x7f070276;
  
  public static final int cm_powersave_bg_d5d5d5_conner_8=0x7f070277;
  
  public static final int cm_powersave_icon_mine_mode_select=0x7f070278;
  
  /**
   * The cm_powersaving_ group spans 0x279 to 0x2a5, which is decimal 633 to 677 and makes 45
   * fields.
   */
  public static final int cm_powersaving_btn_bg=0x7f070279;
  
  public static final int cm_powersaving_dialog_bg=0x7f07027a;
  
  public static final int cm_powersaving_dialog_btn_bg=0x7f07027b;
  
  public static final int cm_powersaving_icon_bg_left_box=0x7f07027c;
  
  public static final int cm_powersaving_icon_bg_middle_box=0x7f07027d;
  
  public static final int cm_powersaving_icon_bg_right_box=0x7f07027e;
  
  public static final int cm_powersaving_icon_black_arrow=0x7f07027f;
  
  /**
   * Each toggle drawable comes in a checked, state and unchecked set. The bluetooth set takes
   * 0x280, 0x281 and 0x282, and the deep_color, location, vibration and wifi sets follow the same
   * pattern. Within each set the middle ID is the _state field.
   */
  public static final int cm_powersaving_icon_bluetooth_checked=0x7f070280;
  
  public static final int cm_powersaving_icon_bluetooth_state=0x7f070281;
  
  public static final int cm_powersaving_icon_bluetooth_unchecked=0x7f070282;
  
  public static final int cm_powersaving_icon_check_select=0x7f070283;
  
  public static final int cm_powersaving_icon_checked=0x7f070284;
  
  public static final int cm_powersaving_icon_close_white=0x7f070285;
  
  public static final int cm_powersaving_icon_deep_color_checked=0x7f070286;
  
  public static final int cm_powersaving_icon_deep_color_state=0x7f070287;
  
  public static final int cm_powersaving_icon_deep_color_unchecked=0x7f070288;
  
  public static final int cm_powersaving_icon_light=0x7f070289;
  
  public static final int cm_powersaving_icon_location_checked=0x7f07028a;
  
  public static final int cm_powersaving_icon_location_state=0x7f07028b;
  
  public static final int cm_powersaving_icon_location_unchecked=0x7f07028c;
  
  public static final int cm_powersaving_icon_lock=0x7f07028d;
  
  public static final int cm_powersaving_icon_right_arrow_gray=0x7f07028e;
  
  public static final int cm_powersaving_icon_uncheck=0x7f07028f;
  
  public static final int cm_powersaving_icon_vibration_checked=0x7f070290;
  
  public static final int cm_powersaving_icon_vibration_state=0x7f070291;
  
  public static final int cm_powersaving_icon_vibration_unchecked=0x7f070292;
  
  public static final int cm_powersaving_icon_volume=0x7f070293;
  
  /**
   * icon_wifi_5g (0x294) sorts before icon_wifi_checked (0x295) because the digit '5' comes before
   * any letter.
   */
  public static final int cm_powersaving_icon_wifi_5g=0x7f070294;
  
  public static final int cm_powersaving_icon_wifi_checked=0x7f070295;
  
  public static final int cm_powersaving_icon_wifi_state=0x7f070296;
  
  public static final int cm_powersaving_icon_wifi_unchecked=0x7f070297;
  
  public static final int cm_powersaving_left_box=0x7f070298;
  
  public static final int cm_powersaving_low_power_setting_bg=0x7f070299;
  
  public static final int cm_powersaving_low_power_switch_dialog_bg=0x7f07029a;
  
  public static final int cm_powersaving_main_bg=0x7f07029b;
  
  public static final int cm_powersaving_mode_check_selector=0x7f07029c;
  
  public static final int cm_powersaving_rect_ebf5ff=0x7f07029d;
  
  public static final int cm_powersaving_rect_ebf5ff_radius_6=0x7f07029e;
  
  public static final int cm_powersaving_rect_ffffff=0x7f07029f;
  
  public static final int cm_powersaving_rect_radius_6=0x7f0702a0;
  
  public static final int cm_powersaving_seek_bar_bg=0x7f0702a1;
  
  public static final int cm_powersaving_seek_bar_progress_bg=0x7f0702a2;
  
  public static final int cm_powersaving_seekbar_bg_thumb=0x7f0702a3;
  
  public static final int cm_powersaving_selector_seekbar_bg_thumb=0x7f0702a4;
  
  public static final int cm_powersaving_smart_item_arrow_right=0x7f0702a5;
  
  /**
   * The design_ group spans 0x2a6 to 0x2ab, six fields, with design_ic_visibility directly before
   * design_ic_visibility_off.
   */
  public static final int design_bottom_navigation_item_background=0x7f0702a6;
  
  public static final int design_fab_background=0x7f0702a7;
  
  public static final int design_ic_visibility=0x7f0702a8;
  
  public static final int design_ic_visibility_off=0x7f0702a9;
  
  public static final int design_password_eye=0x7f0702aa;
  
  public static final int design_snackbar_background=0x7f0702ab;
  
  /**
   * The fujuphoneexpertrelease_ run spans 0x2ac to 0x3d2, which is decimal 684 to 978 and makes
   * 295 fields. Within it, the IDs follow the character order of the full names. The digits at the
   * end of each name are compared as text and have no numeric link to the IDs:
   * abbreviation_amassfh187 gets 0x2ac, while premise_knoba0 gets 0x385.
   */
  public static final int fujuphoneexpertrelease_abbreviation_amassfh187=0x7f0702ac;
  
  public static final int fujuphoneexpertrelease_abort_maliciousmi220=0x7f0702ad;
  
  public static final int fujuphoneexpertrelease_absurd_murmurgh188=0x7f0702ae;
  
  public static final int fujuphoneexpertrelease_accessory_agitatemb38=0x7f0702af;
  
  public static final int fujuphoneexpertrelease_acupuncture_refutezf155=0x7f0702b0;
  
  public static final int fujuphoneexpertrelease_addictive_extractld89=0x7f0702b1;
  
  public static final int fujuphoneexpertrelease_adolescence_prototypebg157=0x7f0702b2;
  
  public static final int fujuphoneexpertrelease_adorable_abidedj237=0x7f0702b3;
  
  public static final int fujuphoneexpertrelease_adversity_chronicallyoj248=0x7f0702b4;
  
  public static final int fujuphoneexpertrelease_aggravate_chantog170=0x7f0702b5;
  
  /**
   * Names that share a first word are ordered by the second word. aide_constituentc2 (0x2b6)
   * precedes aide_rhetoricaljc61 (0x2b7) because 'c' sorts before 'r'.
   */
  public static final int fujuphoneexpertrelease_aide_constituentc2=0x7f0702b6;
  
  public static final int fujuphoneexpertrelease_aide_rhetoricaljc61=0x7f0702b7;
  
  public static final int fujuphoneexpertrelease_allergy_humanisthd85=0x7f0702b8;
  
  public static final int fujuphoneexpertrelease_allusion_waivede107=0x7f0702b9;
  
  public static final int fujuphoneexpertrelease_aloft_detaindb29=0x7f0702ba;
  
  public static final int fujuphoneexpertrelease_alternately_solicitwd100=0x7f0702bb;
  
  public static final int fujuphoneexpertrelease_alternation_equitysd96=0x7f0702bc;
  
  public static final int fujuphoneexpertrelease_ambiguity_closetod92=0x7f0702bd;
  
  public static final int fujuphoneexpertrelease_ammunition_skepticalrj251=0x7f0702be;
  
  public static final int fujuphoneexpertrelease_analogous_conspirelf141=0x7f0702bf;
  
  public static final int fujuphoneexpertrelease_analogy_gospelfd83=0x7f0702c0;
  
  public static final int fujuphoneexpertrelease_animate_jeopardyfb31=0x7f0702c1;
  
  public static final int fujuphoneexpertrelease_animation_cynicalw22=0x7f0702c2;
  
  public static final int fujuphoneexpertrelease_annex_elaboratelyri225=0x7f0702c3;
  
  public static final int fujuphoneexpertrelease_annexation_knobvg177=0x7f0702c4;
  
  public static final int fujuphoneexpertrelease_antagonistically_militancyej238=0x7f0702c5;
  
  public static final int fujuphoneexpertrelease_appalling_casualtyhe111=0x7f0702c6;
  
  public static final int fujuphoneexpertrelease_appraisal_salvationxe127=0x7f0702c7;
  
  public static final int fujuphoneexpertrelease_apprentice_socketdh185=0x7f0702c8;
  
  public static final int fujuphoneexpertrelease_apprentice_temperamentqd94=0x7f0702c9;
  
  public static final int fujuphoneexpertrelease_apron_grimbc53=0x7f0702ca;
  
  public static final int fujuphoneexpertrelease_arena_prosecutionj9=0x7f0702cb;
  
  public static final int fujuphoneexpertrelease_articulation_refugeq16=0x7f0702cc;
  
  public static final int fujuphoneexpertrelease_assimilation_cricketbf131=0x7f0702cd;
  
  public static final int fujuphoneexpertrelease_atlas_spineoh196=0x7f0702ce;
  
  public static final int fujuphoneexpertrelease_autonomous_terraingf136=0x7f0702cf;
  
  public static final int fujuphoneexpertrelease_baffle_evasionue124=0x7f0702d0;
  
  public static final int fujuphoneexpertrelease_bass_tactnc65=0x7f0702d1;
  
  public static final int fujuphoneexpertrelease_batter_correlationzc77=0x7f0702d2;
  
  public static final int fujuphoneexpertrelease_bead_cradlemk272=0x7f0702d3;
  
  public static final int fujuphoneexpertrelease_benign_sterntd97=0x7f0702d4;
  
  public static final int fujuphoneexpertrelease_blunt_eruptionjf139=0x7f0702d5;
  
  public static final int fujuphoneexpertrelease_botany_tribekd88=0x7f0702d6;
  
  public static final int fujuphoneexpertrelease_bouquet_incumbentii216=0x7f0702d7;
  
  public static final int fujuphoneexpertrelease_brace_staggerxd101=0x7f0702d8;
  
  public static final int fujuphoneexpertrelease_brink_locomotiveth201=0x7f0702d9;
  
  public static final int fujuphoneexpertrelease_catastrophic_depletionvk281=0x7f0702da;
  
  public static final int fujuphoneexpertrelease_chunk_witherwi230=0x7f0702db;
  
  public static final int fujuphoneexpertrelease_civic_antibioticjb35=0x7f0702dc;
  
  public static final int fujuphoneexpertrelease_cloak_icebergb1=0x7f0702dd;
  
  public static final int fujuphoneexpertrelease_cocaine_sniffl11=0x7f0702de;
  
  public static final int fujuphoneexpertrelease_cockpit_allotyj258=0x7f0702df;
  
  /**
   * coexist_scenariogl292 (0x2e0) precedes coexistence_reproachmj246 (0x2e1). The underscore (code
   * 95) sorts before 'e' (code 101), so the shorter first word leads.
   */
  public static final int fujuphoneexpertrelease_coexist_scenariogl292=0x7f0702e0;
  
  public static final int fujuphoneexpertrelease_coexistence_reproachmj246=0x7f0702e1;
  
  public static final int fujuphoneexpertrelease_complexion_virginxk283=0x7f0702e2;
  
  public static final int fujuphoneexpertrelease_complimentary_dissidentgj240=0x7f0702e3;
  
  public static final int fujuphoneexpertrelease_complimentary_sprinkleeg160=0x7f0702e4;
  
  public static final int fujuphoneexpertrelease_conceited_wedgezk285=0x7f0702e5;
  
  public static final int fujuphoneexpertrelease_congregate_obscurecb28=0x7f0702e6;
  
  public static final int fujuphoneexpertrelease_conserve_folkloreqj250=0x7f0702e7;
  
  public static final int fujuphoneexpertrelease_conspicuous_conspiresc70=0x7f0702e8;
  
  public static final int fujuphoneexpertrelease_constraint_predominateeb30=0x7f0702e9;
  
  public static final int fujuphoneexpertrelease_contagious_complimentxg179=0x7f0702ea;
  
  public static final int fujuphoneexpertrelease_converse_depictionac52=0x7f0702eb;
  
  public static final int fujuphoneexpertrelease_conviction_evaporationv21=0x7f0702ec;
  
  public static final int fujuphoneexpertrelease_cordial_dressingjg165=0x7f0702ed;
  
  public static final int fujuphoneexpertrelease_correlative_witherqe120=0x7f0702ee;
  
  public static final int fujuphoneexpertrelease_cosmetic_courtesyib34=0x7f0702ef;
  
  public static final int fujuphoneexpertrelease_cosy_beetlehc59=0x7f0702f0;
  
  public static final int fujuphoneexpertrelease_courtesy_clutcheh186=0x7f0702f1;
  
  public static final int fujuphoneexpertrelease_cozy_wretchedsi226=0x7f0702f2;
  
  public static final int fujuphoneexpertrelease_crow_encyclopaediau20=0x7f0702f3;
  
  public static final int fujuphoneexpertrelease_culmination_distillnh195=0x7f0702f4;
  
  public static final int fujuphoneexpertrelease_curfew_lyricalxb49=0x7f0702f5;
  
  public static final int fujuphoneexpertrelease_curtail_arbitrateqf146=0x7f0702f6;
  
  /**
   * Pairs with a shared first word, such as cynical_minglepg171 (0x2f7) and cynical_precedeki218
   * (0x2f8), sit next to each other. Their order comes from 'm' sorting before 'p'.
   */
  public static final int fujuphoneexpertrelease_cynical_minglepg171=0x7f0702f7;
  
  public static final int fujuphoneexpertrelease_cynical_precedeki218=0x7f0702f8;
  
  public static final int fujuphoneexpertrelease_dazzle_aristocraticti227=0x7f0702f9;
  
  public static final int fujuphoneexpertrelease_deducible_dispersehf137=0x7f0702fa;
  
  public static final int fujuphoneexpertrelease_degeneration_antagonisticpk275=0x7f0702fb;
  
  public static final int fujuphoneexpertrelease_delicacy_longevityz25=0x7f0702fc;
  
  public static final int fujuphoneexpertrelease_denote_reputehh189=0x7f0702fd;
  
  public static final int fujuphoneexpertrelease_denunciation_ceramicvd99=0x7f0702fe;
  
  public static final int fujuphoneexpertrelease_deportation_contemplateff135=0x7f0702ff;
  
  public static final int fujuphoneexpertrelease_deprive_quartsk278=0x7f070300;
  
  public static final int fujuphoneexpertrelease_derail_spinerf147=0x7f070301;
  
  public static final int fujuphoneexpertrelease_desolate_catholicgk266=0x7f070302;
  
  public static final int fujuphoneexpertrelease_destiny_rhetoricbk261=0x7f070303;
  
  public static final int fujuphoneexpertrelease_detriment_ignitionxc75=0x7f070304;
  
  public static final int fujuphoneexpertrelease_deviate_gaugefc57=0x7f070305;
  
  public static final int fujuphoneexpertrelease_diesel_duplicateoe118=0x7f070306;
  
  public static final int fujuphoneexpertrelease_discrepancy_appendixal286=0x7f070307;
  
  public static final int fujuphoneexpertrelease_dismay_spineke114=0x7f070308;
  
  public static final int fujuphoneexpertrelease_disperse_thighzg181=0x7f070309;
  
  public static final int fujuphoneexpertrelease_disregard_destinymd90=0x7f07030a;
  
  public static final int fujuphoneexpertrelease_disregard_refutationpc67=0x7f07030b;
  
  public static final int fujuphoneexpertrelease_dissertation_addictionrg173=0x7f07030c;
  
  public static final int fujuphoneexpertrelease_distil_tactt19=0x7f07030d;
  
  public static final int fujuphoneexpertrelease_dweller_coincidencerd95=0x7f07030e;
  
  public static final int fujuphoneexpertrelease_elaborate_bruisetf149=0x7f07030f;
  
  public static final int fujuphoneexpertrelease_elapse_prosecutiondc55=0x7f070310;
  
  public static final int fujuphoneexpertrelease_emulation_parolelj245=0x7f070311;
  
  public static final int fujuphoneexpertrelease_enact_facetlb37=0x7f070312;
  
  public static final int fujuphoneexpertrelease_enact_ingeniousn13=0x7f070313;
  
  public static final int fujuphoneexpertrelease_enactment_seculargd84=0x7f070314;
  
  public static final int fujuphoneexpertrelease_endowment_tacticgc58=0x7f070315;
  
  public static final int fujuphoneexpertrelease_entail_contrivecj236=0x7f070316;
  
  public static final int fujuphoneexpertrelease_equity_coconutm12=0x7f070317;
  
  public static final int fujuphoneexpertrelease_equity_elicitag156=0x7f070318;
  
  public static final int fujuphoneexpertrelease_erect_longevityuc72=0x7f070319;
  
  public static final int fujuphoneexpertrelease_erosion_martyrdomhb33=0x7f07031a;
  
  public static final int fujuphoneexpertrelease_esthetics_adventgi214=0x7f07031b;
  
  public static final int fujuphoneexpertrelease_extract_volatilityfl291=0x7f07031c;
  
  public static final int fujuphoneexpertrelease_extraction_jurisdictionwc74=0x7f07031d;
  
  public static final int fujuphoneexpertrelease_feeble_caulifloweruf150=0x7f07031e;
  
  public static final int fujuphoneexpertrelease_feminist_casinokg166=0x7f07031f;
  
  public static final int fujuphoneexpertrelease_flank_peckbd79=0x7f070320;
  
  public static final int fujuphoneexpertrelease_flare_denotationab26=0x7f070321;
  
  public static final int fujuphoneexpertrelease_flirt_carveuj254=0x7f070322;
  
  public static final int fujuphoneexpertrelease_flutter_longitudinalsg174=0x7f070323;
  
  public static final int fujuphoneexpertrelease_forfeit_impairck262=0x7f070324;
  
  public static final int fujuphoneexpertrelease_formidable_commemorateoc66=0x7f070325;
  
  public static final int fujuphoneexpertrelease_frantic_warrantywe126=0x7f070326;
  
  public static final int fujuphoneexpertrelease_fringe_defaultng169=0x7f070327;
  
  public static final int fujuphoneexpertrelease_frown_commendlc63=0x7f070328;
  
  /**
   * galaxy_endeavorqb42 (0x329) precedes galaxy_relentlesszd103 (0x32a) because 'e' sorts before
   * 'r'. The digits at the end play no part here.
   */
  public static final int fujuphoneexpertrelease_galaxy_endeavorqb42=0x7f070329;
  
  public static final int fujuphoneexpertrelease_galaxy_relentlesszd103=0x7f07032a;
  
  public static final int fujuphoneexpertrelease_giggle_bruiseok274=0x7f07032b;
  
  public static final int fujuphoneexpertrelease_gland_evasivex23=0x7f07032c;
  
  public static final int fujuphoneexpertrelease_grill_tropicpe119=0x7f07032d;
  
  public static final int fujuphoneexpertrelease_groan_burglaryyd102=0x7f07032e;
  
  public static final int fujuphoneexpertrelease_haven_nominalxh205=0x7f07032f;
  
  public static final int fujuphoneexpertrelease_havoc_hurdleo14=0x7f070330;
  
  public static final int fujuphoneexpertrelease_helmet_perpetualzb51=0x7f070331;
  
  public static final int fujuphoneexpertrelease_helmet_slumqh198=0x7f070332;
  
  public static final int fujuphoneexpertrelease_herald_salvageye128=0x7f070333;
  
  public static final int fujuphoneexpertrelease_herb_reshufflebh183=0x7f070334;
  
  public static final int fujuphoneexpertrelease_heroin_evacuationil294=0x7f070335;
  
  public static final int fujuphoneexpertrelease_hierarchy_prestigiousci210=0x7f070336;
  
  public static final int fujuphoneexpertrelease_homogeneous_trivialhj241=0x7f070337;
  
  public static final int fujuphoneexpertrelease_hound_cleanseve125=0x7f070338;
  
  public static final int fujuphoneexpertrelease_howl_scrubui228=0x7f070339;
  
  public static final int fujuphoneexpertrelease_huddle_spicenf143=0x7f07033a;
  
  public static final int fujuphoneexpertrelease_humanism_enactdg159=0x7f07033b;
  
  /**
   * hurl_assassinates18 (0x33c) precedes hurl_randomte123 (0x33d) because 'a' sorts before 'r'.
   */
  public static final int fujuphoneexpertrelease_hurl_assassinates18=0x7f07033c;
  
  public static final int fujuphoneexpertrelease_hurl_randomte123=0x7f07033d;
  
  public static final int fujuphoneexpertrelease_hypocrisy_conceivedl289=0x7f07033e;
  
  public static final int fujuphoneexpertrelease_icon_reignwk282=0x7f07033f;
  
  public static final int fujuphoneexpertrelease_illicit_valvekh192=0x7f070340;
  
  public static final int fujuphoneexpertrelease_imminent_desolatefj239=0x7f070341;
  
  public static final int fujuphoneexpertrelease_inauguration_erectqc68=0x7f070342;
  
  public static final int fujuphoneexpertrelease_ingenious_viciousig164=0x7f070343;
  
  public static final int fujuphoneexpertrelease_injection_cognitionpb41=0x7f070344;
  
  public static final int fujuphoneexpertrelease_interim_glacierxf153=0x7f070345;
  
  public static final int fujuphoneexpertrelease_intermittent_toxickb36=0x7f070346;
  
  public static final int fujuphoneexpertrelease_intervene_nutritiony24=0x7f070347;
  
  public static final int fujuphoneexpertrelease_intimidation_cemeterykc62=0x7f070348;
  
  public static final int fujuphoneexpertrelease_inversion_traumaud98=0x7f070349;
  
  public static final int fujuphoneexpertrelease_invert_prospernj247=0x7f07034a;
  
  public static final int fujuphoneexpertrelease_knob_immersepf145=0x7f07034b;
  
  public static final int fujuphoneexpertrelease_lass_retortgb32=0x7f07034c;
  
  public static final int fujuphoneexpertrelease_limelight_longitudinalyg180=0x7f07034d;
  
  public static final int fujuphoneexpertrelease_livestock_toppleaj234=0x7f07034e;
  
  public static final int fujuphoneexpertrelease_locomotive_lenientyb50=0x7f07034f;
  
  public static final int fujuphoneexpertrelease_logistic_naivewb48=0x7f070350;
  
  public static final int fujuphoneexpertrelease_logistical_revivaldk263=0x7f070351;
  
  public static final int fujuphoneexpertrelease_loom_illicitzi233=0x7f070352;
  
  public static final int fujuphoneexpertrelease_loot_entailhi215=0x7f070353;
  
  public static final int fujuphoneexpertrelease_magistrate_olivewj256=0x7f070354;
  
  public static final int fujuphoneexpertrelease_magnify_summonic60=0x7f070355;
  
  public static final int fujuphoneexpertrelease_majesty_binocularsaf130=0x7f070356;
  
  public static final int fujuphoneexpertrelease_malnutrition_hurlrk277=0x7f070357;
  
  public static final int fujuphoneexpertrelease_mandate_moleculeyc76=0x7f070358;
  
  public static final int fujuphoneexpertrelease_maneuver_brigadevh203=0x7f070359;
  
  public static final int fujuphoneexpertrelease_mansion_psychiatristvc73=0x7f07035a;
  
  public static final int fujuphoneexpertrelease_manuscript_voucherih190=0x7f07035b;
  
  public static final int fujuphoneexpertrelease_maritime_augmentge110=0x7f07035c;
  
  public static final int fujuphoneexpertrelease_martyr_saturationid86=0x7f07035d;
  
  public static final int fujuphoneexpertrelease_masculine_puddingij242=0x7f07035e;
  
  public static final int fujuphoneexpertrelease_masculinity_comiczj259=0x7f07035f;
  
  public static final int fujuphoneexpertrelease_medieval_starkvb47=0x7f070360;
  
  public static final int fujuphoneexpertrelease_merge_shepherdre121=0x7f070361;
  
  public static final int fujuphoneexpertrelease_monotonous_radiater17=0x7f070362;
  
  public static final int fujuphoneexpertrelease_monotony_shrubjd87=0x7f070363;
  
  public static final int fujuphoneexpertrelease_mourning_recedece106=0x7f070364;
  
  public static final int fujuphoneexpertrelease_navigation_mourned82=0x7f070365;
  
  public static final int fujuphoneexpertrelease_navigation_renaissanceug176=0x7f070366;
  
  public static final int fujuphoneexpertrelease_negligent_alienxi231=0x7f070367;
  
  public static final int fujuphoneexpertrelease_negligible_casinocd80=0x7f070368;
  
  public static final int fujuphoneexpertrelease_nominee_eradicationhg163=0x7f070369;
  
  public static final int fujuphoneexpertrelease_noteworthy_chronicleuh202=0x7f07036a;
  
  public static final int fujuphoneexpertrelease_oath_dismaynd91=0x7f07036b;
  
  public static final int fujuphoneexpertrelease_obsessive_magnifyph197=0x7f07036c;
  
  public static final int fujuphoneexpertrelease_obstruction_jurisdictionfe109=0x7f07036d;
  
  public static final int fujuphoneexpertrelease_obstruction_thrillerpd93=0x7f07036e;
  
  public static final int fujuphoneexpertrelease_offspring_reignfi213=0x7f07036f;
  
  public static final int fujuphoneexpertrelease_olive_ingenioush7=0x7f070370;
  
  public static final int fujuphoneexpertrelease_oppress_clantj253=0x7f070371;
  
  public static final int fujuphoneexpertrelease_optical_lucrativesj252=0x7f070372;
  
  public static final int fujuphoneexpertrelease_optimal_jargonjh191=0x7f070373;
  
  public static final int fujuphoneexpertrelease_optimum_volatilityie112=0x7f070374;
  
  public static final int fujuphoneexpertrelease_outrage_auctioneerwg178=0x7f070375;
  
  public static final int fujuphoneexpertrelease_outrage_profilenb39=0x7f070376;
  
  public static final int fujuphoneexpertrelease_overt_amassf5=0x7f070377;
  
  public static final int fujuphoneexpertrelease_pact_spectaclemf142=0x7f070378;
  
  public static final int fujuphoneexpertrelease_paralysis_patronvj255=0x7f070379;
  
  public static final int fujuphoneexpertrelease_parish_alternatelynk273=0x7f07037a;
  
  public static final int fujuphoneexpertrelease_parole_ritualkf140=0x7f07037b;
  
  public static final int fujuphoneexpertrelease_partisan_embarkif138=0x7f07037c;
  
  public static final int fujuphoneexpertrelease_partisan_longitudinalyh206=0x7f07037d;
  
  public static final int fujuphoneexpertrelease_permeation_randomd3=0x7f07037e;
  
  public static final int fujuphoneexpertrelease_pesticide_antagonisticdd81=0x7f07037f;
  
  public static final int fujuphoneexpertrelease_petition_disarmamentak260=0x7f070380;
  
  public static final int fujuphoneexpertrelease_porch_patronagese122=0x7f070381;
  
  public static final int fujuphoneexpertrelease_portray_barnsh200=0x7f070382;
  
  public static final int fujuphoneexpertrelease_predominant_malpracticegg162=0x7f070383;
  
  /**
   * premature_congregationxj257 (0x384) precedes premise_knoba0 (0x385) because "prema" sorts
   * before "premi". A name ending in a single digit gets no earlier slot than one ending in three
   * digits.
   */
  public static final int fujuphoneexpertrelease_premature_congregationxj257=0x7f070384;
  
  public static final int fujuphoneexpertrelease_premise_knoba0=0x7f070385;
  
  public static final int fujuphoneexpertrelease_prerequisite_frictionqi224=0x7f070386;
  
  public static final int fujuphoneexpertrelease_proximate_mediationee108=0x7f070387;
  
  public static final int fujuphoneexpertrelease_quiver_hybridmg168=0x7f070388;
  
  public static final int fujuphoneexpertrelease_radioactive_repressiveuk280=0x7f070389;
  
  public static final int fujuphoneexpertrelease_reassure_legitimacykj244=0x7f07038a;
  
  public static final int fujuphoneexpertrelease_reassure_pedalcf132=0x7f07038b;
  
  public static final int fujuphoneexpertrelease_reassure_reconciliatoryhl293=0x7f07038c;
  
  public static final int fujuphoneexpertrelease_reciprocal_plumberli219=0x7f07038d;
  
  public static final int fujuphoneexpertrelease_reconcile_anonymitymh194=0x7f07038e;
  
  public static final int fujuphoneexpertrelease_reconciliatory_predominatebj235=0x7f07038f;
  
  public static final int fujuphoneexpertrelease_refund_convergefk265=0x7f070390;
  
  public static final int fujuphoneexpertrelease_repel_factiontc71=0x7f070391;
  
  public static final int fujuphoneexpertrelease_repel_intuitiverh199=0x7f070392;
  
  public static final int fujuphoneexpertrelease_repression_furiousik268=0x7f070393;
  
  public static final int fujuphoneexpertrelease_reproach_propagandaah182=0x7f070394;
  
  public static final int fujuphoneexpertrelease_retrospect_streaklk271=0x7f070395;
  
  public static final int fujuphoneexpertrelease_rotten_conspiracywf152=0x7f070396;
  
  public static final int fujuphoneexpertrelease_rusty_tankerbl287=0x7f070397;
  
  public static final int fujuphoneexpertrelease_salvage_inbornvi229=0x7f070398;
  
  public static final int fujuphoneexpertrelease_saturate_dwellercl288=0x7f070399;
  
  public static final int fujuphoneexpertrelease_savage_shipyardmc64=0x7f07039a;
  
  public static final int fujuphoneexpertrelease_scenario_jacklh193=0x7f07039b;
  
  public static final int fujuphoneexpertrelease_sceptical_wattad78=0x7f07039c;
  
  public static final int fujuphoneexpertrelease_scornful_paradigmpj249=0x7f07039d;
  
  public static final int fujuphoneexpertrelease_scrape_alleviateni221=0x7f07039e;
  
  public static final int fujuphoneexpertrelease_sculpture_flatteryje113=0x7f07039f;
  
  public static final int fujuphoneexpertrelease_sensation_fabuloustb45=0x7f0703a0;
  
  public static final int fujuphoneexpertrelease_shove_indefinitebe105=0x7f0703a1;
  
  public static final int fujuphoneexpertrelease_shrewd_discloseoi222=0x7f0703a2;
  
  /**
   * simultaneous_subtletyk10 takes 0x3a3, between shrewd_discloseoi222 (0x3a2) and slam_agonyfg161
   * (0x3a4). Its position comes only from "sim" falling between "shr" and "sla".
   */
  public static final int fujuphoneexpertrelease_simultaneous_subtletyk10=0x7f0703a3;
  
  public static final int fujuphoneexpertrelease_slam_agonyfg161=0x7f0703a4;
  
  public static final int fujuphoneexpertrelease_slump_polytechnicsf148=0x7f0703a5;
  
  public static final int fujuphoneexpertrelease_sniff_waiverne117=0x7f0703a6;
  
  public static final int fujuphoneexpertrelease_specialty_chantcg158=0x7f0703a7;
  
  public static final int fujuphoneexpertrelease_spider_testimonyhk267=0x7f0703a8;
  
  public static final int fujuphoneexpertrelease_sponge_shieldpi223=0x7f0703a9;
  
  public static final int fujuphoneexpertrelease_stagnation_scrubtg175=0x7f0703aa;
  
  public static final int fujuphoneexpertrelease_stammer_irritatingqg172=0x7f0703ab;
  
  public static final int fujuphoneexpertrelease_stigma_safeguardjj243=0x7f0703ac;
  
  public static final int fujuphoneexpertrelease_stubborn_jargonek264=0x7f0703ad;
  
  public static final int fujuphoneexpertrelease_submarine_endowmentrc69=0x7f0703ae;
  
  public static final int fujuphoneexpertrelease_subscribe_monopolylg167=0x7f0703af;
  
  public static final int fujuphoneexpertrelease_suite_alternationtk279=0x7f0703b0;
  
  public static final int fujuphoneexpertrelease_superstitious_opticji217=0x7f0703b1;
  
  public static final int fujuphoneexpertrelease_synthesise_mobilizeel290=0x7f0703b2;
  
  public static final int fujuphoneexpertrelease_synthetic_masculinityyk284=0x7f0703b3;
  
  public static final int fujuphoneexpertrelease_tack_uraniumbi209=0x7f0703b4;
  
  public static final int fujuphoneexpertrelease_tactic_antagonisticyf154=0x7f0703b5;
  
  public static final int fujuphoneexpertrelease_temperament_dressingme116=0x7f0703b6;
  
  public static final int fujuphoneexpertrelease_tenant_detrimentaljk269=0x7f0703b7;
  
  public static final int fujuphoneexpertrelease_terminate_sneakec56=0x7f0703b8;
  
  public static final int fujuphoneexpertrelease_tickle_recklessbb27=0x7f0703b9;
  
  public static final int fujuphoneexpertrelease_topple_superstitionub46=0x7f0703ba;
  
  public static final int fujuphoneexpertrelease_trait_subscriberai208=0x7f0703bb;
  
  public static final int fujuphoneexpertrelease_traumatic_barnvf151=0x7f0703bc;
  
  public static final int fujuphoneexpertrelease_tribune_submergedf133=0x7f0703bd;
  
  public static final int fujuphoneexpertrelease_tuck_denounceg6=0x7f0703be;
  
  public static final int fujuphoneexpertrelease_ultra_indulgewh204=0x7f0703bf;
  
  public static final int fujuphoneexpertrelease_urinate_preysb44=0x7f0703c0;
  
  public static final int fujuphoneexpertrelease_ventilate_endeavourob40=0x7f0703c1;
  
  public static final int fujuphoneexpertrelease_ventilate_turnoverle115=0x7f0703c2;
  
  public static final int fujuphoneexpertrelease_verge_gleamef134=0x7f0703c3;
  
  public static final int fujuphoneexpertrelease_versatility_assimilateei212=0x7f0703c4;
  
  public static final int fujuphoneexpertrelease_versatility_recuryi232=0x7f0703c5;
  
  /**
   * verse_gropei8 (0x3c6) precedes verse_thresholde4 (0x3c7) because 'g' sorts before 't'. Both
   * come after versatility_recuryi232 (0x3c5) because "versa" sorts before "verse".
   */
  public static final int fujuphoneexpertrelease_verse_gropei8=0x7f0703c6;
  
  public static final int fujuphoneexpertrelease_verse_thresholde4=0x7f0703c7;
  
  public static final int fujuphoneexpertrelease_waiver_botanicalqk276=0x7f0703c8;
  
  public static final int fujuphoneexpertrelease_weary_compartmentcc54=0x7f0703c9;
  
  public static final int fujuphoneexpertrelease_whereabouts_petrochemicalch184=0x7f0703ca;
  
  public static final int fujuphoneexpertrelease_wholesale_affixze129=0x7f0703cb;
  
  public static final int fujuphoneexpertrelease_wink_abnormalp15=0x7f0703cc;
  
  public static final int fujuphoneexpertrelease_wrestle_endorsementae104=0x7f0703cd;
  
  public static final int fujuphoneexpertrelease_wrestle_tribunerb43=0x7f0703ce;
  
  public static final int fujuphoneexpertrelease_yacht_shieldof144=0x7f0703cf;
  
  public static final int fujuphoneexpertrelease_yawn_moralekk270=0x7f0703d0;
  
  public static final int fujuphoneexpertrelease_yearning_aloftzh207=0x7f0703d1;
  
  /**
   * zoom_statutedi211 (0x3d2) closes the fujuphoneexpertrelease_ run. The next field,
   * ic_clock_black_24dp, takes 0x3d3 with no gap.
   */
  public static final int fujuphoneexpertrelease_zoom_statutedi211=0x7f0703d2;
  
  /**
   * The ic_ group spans 0x3d3 to 0x3d9, seven fields. ic_mtrl_chip_checked_black (0x3d6) precedes
   * ic_mtrl_chip_checked_circle (0x3d7) because 'b' sorts before 'c'.
   */
  public static final int ic_clock_black_24dp=0x7f0703d3;
  
  public static final int ic_keyboard_black_24dp=0x7f0703d4;
  
  public static final int ic_mtrl_checked_circle=0x7f0703d5;
  
  public static final int ic_mtrl_chip_checked_black=0x7f0703d6;
  
  public static final int ic_mtrl_chip_checked_circle=0x7f0703d7;
  
  public static final int ic_mtrl_chip_close_circle=0x7f0703d8;
  
  public static final int ic_splash=0x7f0703d9;
  
  /**
   * The jpush_ group spans 0x3da to 0x3e2, nine fields. jpush_ic_action_close (0x3dc) directly
   * precedes jpush_ic_action_close2 (0x3dd) because it is the start of that longer name.
   */
  public static final int jpush_btn_bg_green_playable=0x7f0703da;
  
  public static final int jpush_ic_action_cancle=0x7f0703db;
  
  public static final int jpush_ic_action_close=0x7f0703dc;
  
  public static final int jpush_ic_action_close2=0x7f0703dd;
  
  public static final int jpush_ic_richpush_actionbar_back=0x7f0703de;
  
  public static final int jpush_ic_richpush_actionbar_divider=0x7f0703df;
  
  public static final int jpush_notification_icon=0x7f0703e0;
  
  public static final int jpush_richpush_btn_selector=0x7f0703e1;
  
  public static final int jpush_richpush_progressbar=0x7f0703e2;
  
  /**
   * jverify_dialog_bg (0x3e3) and lach_tav (0x3e4) are single fields with no group. Their indices
   * come only from their place between the jpush_ and material_ names.
   */
  public static final int jverify_dialog_bg=0x7f0703e3;
  
  public static final int lach_tav=0x7f0703e4;
  
  /**
   * The material_ group spans 0x3e5 to 0x3ee, ten fields. The keyboard_arrow_ fields run left,
   * next, previous, right (0x3e9 to 0x3ec) in letter order, not in any left-to-right or
   * back-to-front sense.
   */
  public static final int material_cursor_drawable=0x7f0703e5;
  
  public static final int material_ic_calendar_black_24dp=0x7f0703e6;
  
  public static final int material_ic_clear_black_24dp=0x7f0703e7;
  
  public static final int material_ic_edit_black_24dp=0x7f0703e8;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp=0x7f0703e9;
  
  public static final int material_ic_keyboard_arrow_next_black_24dp=0x7f0703ea;
  
  public static final int material_ic_keyboard_arrow_previous_black_24dp=0x7f0703eb;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp=0x7f0703ec;
  
  public static final int material_ic_menu_arrow_down_black_24dp=0x7f0703ed;
  
  public static final int material_ic_menu_arrow_up_black_24dp=0x7f0703ee;
  
  /**
   * The mtrl_ group spans 0x3ef to 0x3f7, nine fields. mtrl_popupmenu_background (0x3f5) directly
   * precedes mtrl_popupmenu_background_dark (0x3f6).
   */
  public static final int mtrl_dialog_background=0x7f0703ef;
  
  public static final int mtrl_dropdown_arrow=0x7f0703f0;
  
  public static final int mtrl_ic_arrow_drop_down=0x7f0703f1;
  
  public static final int mtrl_ic_arrow_drop_up=0x7f0703f2;
  
  public static final int mtrl_ic_cancel=0x7f0703f3;
  
  public static final int mtrl_ic_error=0x7f0703f4;
  
  public static final int mtrl_popupmenu_background=0x7f0703f5;
  
  public static final int mtrl_popupmenu_background_dark=0x7f0703f6;
  
  public static final int mtrl_tabs_default_indicator=0x7f0703f7;
  
  public static final int navigation_empty_icon=0x7f0703f8;
  
  /**
   * The notification_ group spans 0x3f9 to 0x403, eleven fields, and
   * notify_panel_notification_icon_bg follows at 0x404. "notific" sorts before "notify" because
   * 'c' comes before 'y'.
   */
  public static final int notification_action_background=0x7f0703f9;
  
  /**
   * The notification_bg_ fields run bare (0x3fa), low (0x3fb), low_normal (0x3fc), low_pressed
   * (0x3fd), normal (0x3fe), normal_pressed (0x3ff). Each base name comes directly before its own
   * extensions.
   */
  public static final int notification_bg=0x7f0703fa;
  
  public static final int notification_bg_low=0x7f0703fb;
  
  public static final int notification_bg_low_normal=0x7f0703fc;
  
  public static final int notification_bg_low_pressed=0x7f0703fd;
  
  public static final int notification_bg_normal=0x7f0703fe;
  
  public static final int notification_bg_normal_pressed=0x7f0703ff;
  
  public static final int notification_icon_background=0x7f070400;
  
  public static final int notification_template_icon_bg=0x7f070401;
  
  public static final int notification_template_icon_low_bg=0x7f070402;
  
  public static final int notification_tile_bg=0x7f070403;
  
  public static final int notify_panel_notification_icon_bg=0x7f070404;
  
  /**
   * The nox_ group spans 0x405 to 0x40c, eight fields. nox_progress_background (0x409) and
   * nox_progress_progress (0x40a) come before nox_progressbar_style (0x40b) because the underscore
   * (code 95) sorts before 'b' (code 98).
   */
  public static final int nox_az_toast=0x7f070405;
  
  public static final int nox_dialog_bg=0x7f070406;
  
  public static final int nox_guide_banner=0x7f070407;
  
  public static final int nox_notification_bg=0x7f070408;
  
  public static final int nox_progress_background=0x7f070409;
  
  public static final int nox_progress_progress=0x7f07040a;
  
  public static final int nox_progressbar_style=0x7f07040b;
  
  public static final int nox_small_icon=0x7f07040c;
  
  public static final int p_small_icon=0x7f07040d;
  
  /**
   * The permission_ group spans 0x40e to 0x418, eleven fields. permission_close (0x40e) and
   * permission_close_button_bg (0x40f) come before the permission_ui_ fields because 'c' sorts
   * before 'u'.
   */
  public static final int permission_close=0x7f07040e;
  
  public static final int permission_close_button_bg=0x7f07040f;
  
  public static final int permission_ui_9dp_4c84ff=0x7f070410;
  
  public static final int permission_ui_close=0x7f070411;
  
  public static final int permission_ui_hand=0x7f070412;
  
  public static final int permission_ui_more=0x7f070413;
  
  public static final int permission_ui_open_tips=0x7f070414;
  
  public static final int permission_ui_page_item_bg=0x7f070415;
  
  public static final int permission_ui_radius_50dp_97e6ca=0x7f070416;
  
  public static final int permission_ui_radius_8dp_ededef=0x7f070417;
  
  public static final int permission_ui_radius_9dp_white=0x7f070418;
  
  /**
   * The qmui_ group spans 0x419 to 0x439, which is decimal 1049 to 1081 and makes 33 fields.
   * qmui_divider (0x419) comes before its _bottom_bitmap and _top_bitmap extensions.
   */
  public static final int qmui_divider=0x7f070419;
  
  public static final int qmui_divider_bottom_bitmap=0x7f07041a;
  
  public static final int qmui_divider_top_bitmap=0x7f07041b;
  
  public static final int qmui_icon_checkbox_checked=0x7f07041c;
  
  public static final int qmui_icon_checkbox_normal=0x7f07041d;
  
  public static final int qmui_icon_checkmark=0x7f07041e;
  
  public static final int qmui_icon_chevron=0x7f07041f;
  
  public static final int qmui_icon_notify_done=0x7f070420;
  
  public static final int qmui_icon_notify_error=0x7f070421;
  
  public static final int qmui_icon_notify_info=0x7f070422;
  
  public static final int qmui_icon_popup_close=0x7f070423;
  
  public static final int qmui_icon_popup_close_with_bg=0x7f070424;
  
  public static final int qmui_icon_pull_down=0x7f070425;
  
  public static final int qmui_icon_quick_action_more_arrow_left=0x7f070426;
  
  public static final int qmui_icon_quick_action_more_arrow_right=0x7f070427;
  
  public static final int qmui_icon_scroll_bar=0x7f070428;
  
  public static final int qmui_icon_switch_checked=0x7f070429;
  
  public static final int qmui_icon_switch_normal=0x7f07042a;
  
  public static final int qmui_icon_tip_new=0x7f07042b;
  
  public static final int qmui_icon_topbar_back=0x7f07042c;
  
  public static final int qmui_popup_arrow_down=0x7f07042d;
  
  public static final int qmui_popup_bg=0x7f07042e;
  
  /**
   * The qmui_s_ fields (0x42f to 0x434) come after qmui_popup_bg (0x42e) because 'p' sorts before
   * 's'. They come before qmui_switch_thumb (0x435) because the underscore sorts before 'w'.
   */
  public static final int qmui_s_checkbox=0x7f07042f;
  
  public static final int qmui_s_icon_switch=0x7f070430;
  
  public static final int qmui_s_list_item_bg_1=0x7f070431;
  
  public static final int qmui_s_list_item_bg_2=0x7f070432;
  
  public static final int qmui_s_switch_thumb=0x7f070433;
  
  public static final int qmui_s_switch_track=0x7f070434;
  
  public static final int qmui_switch_thumb=0x7f070435;
  
  public static final int qmui_switch_thumb_checked=0x7f070436;
  
  public static final int qmui_switch_track=0x7f070437;
  
  public static final int qmui_switch_track_checked=0x7f070438;
  
  public static final int qmui_tips_point=0x7f070439;
  
  /**
   * rmc_splash_ui_bg_splash_window (0x43a), the shape_bg_ fields (0x43b to 0x43d),
   * test_custom_background (0x43e), the tooltip_frame_ pair (0x43f, 0x440) and
   * trm_ui_ic_close_black (0x441) are small groups. They are placed by their first letters alone.
   */
  public static final int rmc_splash_ui_bg_splash_window=0x7f07043a;
  
  public static final int shape_bg_oval_accent=0x7f07043b;
  
  public static final int shape_bg_round_white_5=0x7f07043c;
  
  public static final int shape_bg_top_round_white_15=0x7f07043d;
  
  public static final int test_custom_background=0x7f07043e;
  
  public static final int tooltip_frame_dark=0x7f07043f;
  
  public static final int tooltip_frame_light=0x7f070440;
  
  public static final int trm_ui_ic_close_black=0x7f070441;
  
  /**
   * The umcsdk_ group spans 0x442 to 0x453, eighteen fields. The login_btn_ fields run bg, normal,
   * press, unable (0x448 to 0x44b), and the sms_ fields repeat normal, press, unable (0x44f to
   * 0x451).
   */
  public static final int umcsdk_check_image=0x7f070442;
  
  public static final int umcsdk_exception_bg=0x7f070443;
  
  public static final int umcsdk_exception_icon=0x7f070444;
  
  public static final int umcsdk_get_smscode_btn_bg=0x7f070445;
  
  public static final int umcsdk_load_complete_w=0x7f070446;
  
  public static final int umcsdk_load_dot_white=0x7f070447;
  
  public static final int umcsdk_login_btn_bg=0x7f070448;
  
  public static final int umcsdk_login_btn_normal=0x7f070449;
  
  public static final int umcsdk_login_btn_press=0x7f07044a;
  
  public static final int umcsdk_login_btn_unable=0x7f07044b;
  
  public static final int umcsdk_mobile_logo=0x7f07044c;
  
  public static final int umcsdk_return_bg=0x7f07044d;
  
  public static final int umcsdk_shape_input=0x7f07044e;
  
  public static final int umcsdk_sms_normal=0x7f07044f;
  
  public static final int umcsdk_sms_press=0x7f070450;
  
  public static final int umcsdk_sms_unable=0x7f070451;
  
  public static final int umcsdk_toast_bg=0x7f070452;
  
  public static final int umcsdk_uncheck_image=0x7f070453;
  
  /**
   * The umeng_union_ group spans 0x454 to 0x459, six fields, with close before close2 and mark
   * before mark2. The final field, 0x7f070459, has entry index 0x0459 (decimal 1113), well below
   * the 16-bit maximum of 0xFFFF. Further entries would therefore stay inside type byte 0x07.
   */
  public static final int umeng_union_close=0x7f070454;
  
  public static final int umeng_union_close2=0x7f070455;
  
  public static final int umeng_union_floating_admark=0x7f070456;
  
  public static final int umeng_union_floating_close=0x7f070457;
  
  public static final int umeng_union_mark=0x7f070458;
  
  public static final int umeng_union_mark2=0x7f070459;
}
