/*
 * Declares integer identifiers for drawable resources as public static final int constants, so
 * code can pass a readable name such as design_fab_background wherever an Android drawable id is
 * expected. The class holds no methods or mutable state, only these constants, and every value
 * shares the high bytes 0x7f07 and differs only in its low 16 bits. Each field is a compile-time
 * constant, so javac copies its number into every class that reads it, and the numbers must agree
 * with the resource table built alongside the app.
 */
package raptor.matrix.common.base;

/**
 * Being final, the class cannot be subclassed to add or shadow ids; it serves only as a namespace
 * for the constants below, and nothing in it needs an instance.
 */
public final class R$drawable {
    /**
     * Values rise with the field order, starting here at 0x7f070006, but they are not dense, so
     * treat each one as an opaque key and never derive one id by adding an offset to another.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
    public static final int abc_action_bar_item_background_material = 0x7f070007;
    public static final int abc_btn_borderless_material = 0x7f070008;
    public static final int abc_btn_check_material = 0x7f070009;
    public static final int abc_btn_check_material_anim = 0x7f07000a;
    /**
     * Names that differ only in a numeric suffix, such as _000 and _015, are separate ids,
     * 0x7f07000b and 0x7f07000c; the suffix is part of the name and has no arithmetic link to the
     * value.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;
    public static final int abc_btn_colored_material = 0x7f07000d;
    public static final int abc_btn_default_mtrl_shape = 0x7f07000e;
    public static final int abc_btn_radio_material = 0x7f07000f;
    public static final int abc_btn_radio_material_anim = 0x7f070010;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;
    public static final int abc_cab_background_internal_bg = 0x7f070015;
    public static final int abc_cab_background_top_material = 0x7f070016;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;
    public static final int abc_control_background_material = 0x7f070018;
    public static final int abc_dialog_material_background = 0x7f070019;
    public static final int abc_edit_text_material = 0x7f07001a;
    /**
     * Logs and debuggers often print ids in decimal, so this one appears as 2131165211: 0x7f070000
     * is 2131165184, plus 0x1b, which is 27.
     */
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
     * The values jump here from 0x7f070054 to 0x7f070057, so 0x7f070055 and 0x7f070056 are not
     * named by any field in this class; code that steps through consecutive ids would reach
     * entries this class does not declare.
     */
    public static final int avd_hide_password = 0x7f070057;
    public static final int avd_show_password = 0x7f070058;
    public static final int btn_checkbox_checked_mtrl = 0x7f07005c;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f07005d;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f07005e;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f07005f;
    public static final int btn_radio_off_mtrl = 0x7f070060;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070061;
    public static final int btn_radio_on_mtrl = 0x7f070062;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070063;
    /**
     * A far larger jump, from 0x7f070063 to 0x7f0702a6, begins the design_ names: 0x2a6 minus 0x63
     * is 0x243, or 579 id slots that no field here names, one more reason to read the constants
     * only by name.
     */
    public static final int design_bottom_navigation_item_background = 0x7f0702a6;
    public static final int design_fab_background = 0x7f0702a7;
    public static final int design_ic_visibility = 0x7f0702a8;
    public static final int design_ic_visibility_off = 0x7f0702a9;
    public static final int design_password_eye = 0x7f0702aa;
    public static final int design_snackbar_background = 0x7f0702ab;
    /**
     * The ic_mtrl_ names resume at 0x7f0703d5, after the design_ group ends at 0x7f0702ab.
     */
    public static final int ic_mtrl_checked_circle = 0x7f0703d5;
    public static final int ic_mtrl_chip_checked_black = 0x7f0703d6;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0703d7;
    public static final int ic_mtrl_chip_close_circle = 0x7f0703d8;
    public static final int material_ic_calendar_black_24dp = 0x7f0703e6;
    public static final int material_ic_clear_black_24dp = 0x7f0703e7;
    public static final int material_ic_edit_black_24dp = 0x7f0703e8;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0703e9;
    /**
     * Between the left arrow at 0x7f0703e9 and this right arrow at 0x7f0703ec, the two ids in
     * between are skipped, so these two neighbours differ by 3, not 1.
     */
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0703ec;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0703ed;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0703ee;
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
    /**
     * No two fields share a value, because the values rise strictly from top to bottom; a
     * duplicate would make two names resolve to the same drawable, so any new constant needs its
     * own distinct number.
     */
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
    public static final int notify_panel_notification_icon_bg = 0x7f070404;
    /**
     * The qmui_ group starts at 0x7f070419, after notify_panel_notification_icon_bg ends the
     * previous run at 0x7f070404.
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
    /**
     * The _s_ names are separate constants from the plain names further down, for example
     * qmui_s_switch_thumb at 0x7f070433 against qmui_switch_thumb at 0x7f070435; using one in
     * place of the other still compiles but loads a different drawable.
     */
    public static final int qmui_s_checkbox = 0x7f07042f;
    public static final int qmui_s_icon_switch = 0x7f070430;
    public static final int qmui_s_list_item_bg_1 = 0x7f070431;
    public static final int qmui_s_list_item_bg_2 = 0x7f070432;
    public static final int qmui_s_switch_thumb = 0x7f070433;
    public static final int qmui_s_switch_track = 0x7f070434;
    /**
     * The checked and unchecked forms are distinct ids, such as 0x7f070435 here and 0x7f070436 for
     * qmui_switch_thumb_checked, so any code that swaps the drawable on a state change has to pick
     * the matching constant for each state.
     */
    public static final int qmui_switch_thumb = 0x7f070435;
    public static final int qmui_switch_thumb_checked = 0x7f070436;
    public static final int qmui_switch_track = 0x7f070437;
    public static final int qmui_switch_track_checked = 0x7f070438;
    public static final int qmui_tips_point = 0x7f070439;
    /**
     * Ids jump again here, from 0x7f070439 to 0x7f07043e, before the last three constants.
     */
    public static final int test_custom_background = 0x7f07043e;
    public static final int tooltip_frame_dark = 0x7f07043f;
    /**
     * This is the last and highest constant, 0x7f070440; a new entry has to keep the 0x7f07 prefix
     * shared by every field above, because the upper bytes select the package and resource type,
     * and changing it would point the id at a different type. Callers that were compiled against
     * an old value keep that copied number until they are recompiled.
     */
    public static final int tooltip_frame_light = 0x7f070440;
}
