/*
 * Maps drawable resource names to fixed int identifiers, one public static final constant per
 * drawable, with no methods and no mutable state. The constants fall into blocks by name prefix:
 * abc_, avd_, btn_, design_, ic_mtrl_, mtrl_, notification and notify, qmui_, test_ and tooltip_.
 * Values rise strictly from the first field to the last, so every value here is distinct. Callers
 * pass one of these ints wherever an API expects a drawable resource id, and nothing in this class
 * checks or resolves them.
 */
package com.qmuiteam.qmui;

/**
 * Declared final and holds only static constants, so it cannot be subclassed and an instance would
 * carry no state. Each field is a static final int set from a literal, which makes it a
 * compile-time constant: Java copies the value into every class that reads it. Changing a number
 * here therefore reaches callers only once they are recompiled against this class.
 */
public final class R$drawable {
    /**
     * The abc_ block runs without gaps from 2131165190 up to 2131165252
     * (abc_spinner_textfield_background_material), one step per field in name order, so within
     * that stretch each id is the previous one plus one.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    public static final int abc_btn_check_material_anim = 2131165194;
    /**
     * Numeric suffixes such as _000 and _015 are part of the resource names and are not offsets;
     * each of these fields still takes the next id in sequence, 2131165195 and 2131165196.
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
    /**
     * The sequence skips here: 2131165252 is followed by 2131165255, so 2131165253 and 2131165254
     * match no field in this class, and an id must be read by name rather than by adding to a
     * neighbouring constant.
     */
    public static final int abc_switch_thumb_material = 2131165255;
    public static final int abc_switch_track_mtrl_alpha = 2131165256;
    public static final int abc_tab_indicator_material = 2131165257;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165258;
    public static final int abc_text_cursor_material = 2131165259;
    /**
     * Another skip, from 2131165259 to 2131165263; the values keep rising strictly, which keeps
     * every id here unique.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131165263;
    public static final int abc_textfield_default_mtrl_alpha = 2131165264;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165265;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165266;
    public static final int abc_textfield_search_material = 2131165267;
    public static final int abc_vector_test = 2131165268;
    /**
     * avd_hide_password and avd_show_password sit apart from the abc_ block at 2131165271 and
     * 2131165272, next to each other so the two differ by exactly one.
     */
    public static final int avd_hide_password = 2131165271;
    public static final int avd_show_password = 2131165272;
    /**
     * The eight btn_ checkbox and radio fields are consecutive, 2131165276 through 2131165283,
     * pairing a static state with a matching _animation entry for each direction.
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
     * The largest jump in the class comes here: from 2131165283 to 2131165862, a difference of
     * 579, after which the design_ fields resume consecutive numbering up to 2131165867.
     */
    public static final int design_bottom_navigation_item_background = 2131165862;
    public static final int design_fab_background = 2131165863;
    public static final int design_ic_visibility = 2131165864;
    public static final int design_ic_visibility_off = 2131165865;
    public static final int design_password_eye = 2131165866;
    public static final int design_snackbar_background = 2131165867;
    /**
     * The ic_mtrl_ icons occupy 2131166165 to 2131166168; the mtrl_ fields that follow start at
     * 2131166191, so the two prefixes are not adjacent numerically.
     */
    public static final int ic_mtrl_checked_circle = 2131166165;
    public static final int ic_mtrl_chip_checked_black = 2131166166;
    public static final int ic_mtrl_chip_checked_circle = 2131166167;
    public static final int ic_mtrl_chip_close_circle = 2131166168;
    /**
     * From mtrl_dialog_background at 2131166191 through notify_panel_notification_icon_bg at
     * 2131166212 the ids run with no gaps, covering the mtrl_, navigation_, notification_ and
     * notify_ names.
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
     * Each notification background variant, such as notification_bg_low_normal and
     * notification_bg_low_pressed, is its own constant with its own id, 2131166204 and 2131166205,
     * rather than one id shared across states.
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
     * The qmui_ block, 2131166233 to 2131166265, is numbered without gaps: 33 fields for 33
     * values.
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
    /**
     * The qmui_s_ fields are separate ids from the plain qmui_ ones they resemble; for example
     * qmui_s_switch_thumb is 2131166259 while qmui_switch_thumb is 2131166261, so swapping the two
     * names changes which drawable is meant.
     */
    public static final int qmui_s_checkbox = 2131166255;
    public static final int qmui_s_icon_switch = 2131166256;
    public static final int qmui_s_list_item_bg_1 = 2131166257;
    public static final int qmui_s_list_item_bg_2 = 2131166258;
    public static final int qmui_s_switch_thumb = 2131166259;
    public static final int qmui_s_switch_track = 2131166260;
    /**
     * Thumb and track each have a plain and a _checked constant, adjacent in value (2131166261 and
     * 2131166262 for the thumb), one id per state.
     */
    public static final int qmui_switch_thumb = 2131166261;
    public static final int qmui_switch_thumb_checked = 2131166262;
    public static final int qmui_switch_track = 2131166263;
    public static final int qmui_switch_track_checked = 2131166264;
    public static final int qmui_tips_point = 2131166265;
    /**
     * test_custom_background at 2131166270 follows another gap after qmui_tips_point at
     * 2131166265.
     */
    public static final int test_custom_background = 2131166270;
    /**
     * The tooltip_frame_ pair holds the class's two highest values, consecutive at 2131166271 and
     * 2131166272, ending the strictly rising sequence that starts at 2131165190.
     */
    public static final int tooltip_frame_dark = 2131166271;
    public static final int tooltip_frame_light = 2131166272;
}
