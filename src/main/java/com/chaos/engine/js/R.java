package com.chaos.engine.js;

public final class R {

  public static final class attr {
    public static final int font = 2130903435;
    public static final int fontProviderAuthority = 2130903437;
    public static final int fontProviderCerts = 2130903438;
    public static final int fontProviderFetchStrategy = 2130903439;
    public static final int fontProviderFetchTimeout = 2130903440;
    public static final int fontProviderPackage = 2130903441;
    public static final int fontProviderQuery = 2130903442;
    public static final int fontStyle = 2130903444;
    public static final int fontWeight = 2130903446;
  }

  public static final class bool {
    public static final int abc_action_bar_embed_tabs = 2130968576;
  }

  public static final class color {
    public static final int notification_action_color_filter = 2131034676;
    public static final int notification_icon_bg_color = 2131034677;
    public static final int ripple_material_light = 2131034736;
    public static final int secondary_text_default_material_light = 2131034738;
  }

  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 2131100170;
    public static final int compat_button_inset_vertical_material = 2131100171;
    public static final int compat_button_padding_horizontal_material = 2131100172;
    public static final int compat_button_padding_vertical_material = 2131100173;
    public static final int compat_control_corner_material = 2131100174;
    public static final int notification_action_icon_size = 2131100821;
    public static final int notification_action_text_size = 2131100822;
    public static final int notification_big_circle_margin = 2131100823;
    public static final int notification_content_margin_start = 2131100824;
    public static final int notification_large_icon_height = 2131100825;
    public static final int notification_large_icon_width = 2131100826;
    public static final int notification_main_column_padding_top = 2131100827;
    public static final int notification_media_narrow_margin = 2131100828;
    public static final int notification_right_icon_size = 2131100829;
    public static final int notification_right_side_padding_top = 2131100830;
    public static final int notification_small_icon_background_padding = 2131100831;
    public static final int notification_small_icon_size_as_large = 2131100832;
    public static final int notification_subtext_size = 2131100833;
    public static final int notification_top_pad = 2131100834;
    public static final int notification_top_pad_large_text = 2131100835;
  }

  public static final class drawable {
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
  }

  public static final class id {
    public static final int action_container = 2131230795;
    public static final int action_divider = 2131230797;
    public static final int action_image = 2131230798;
    public static final int action_text = 2131230804;
    public static final int actions = 2131230806;
    public static final int async = 2131230835;
    public static final int blocking = 2131230859;
    public static final int chronometer = 2131230898;
    public static final int forever = 2131231049;
    public static final int icon = 2131231087;
    public static final int icon_group = 2131231088;
    public static final int info = 2131231102;
    public static final int italic = 2131231105;
    public static final int line1 = 2131231215;
    public static final int line3 = 2131231216;
    public static final int normal = 2131231312;
    public static final int notification_background = 2131231313;
    public static final int notification_main_column = 2131231317;
    public static final int notification_main_column_container = 2131231318;
    public static final int right_icon = 2131231443;
    public static final int right_side = 2131231444;
    public static final int text = 2131231570;
    public static final int text2 = 2131231571;
    public static final int time = 2131231591;
    public static final int title = 2131231593;
  }

  public static final class integer {
    public static final int status_bar_notification_info_maxnum = 2131296296;
  }

  public static final class layout {
    public static final int notification_action = 2131428070;
    public static final int notification_action_tombstone = 2131428071;
    public static final int notification_template_custom_big = 2131428078;
    public static final int notification_template_icon_group = 2131428079;
    public static final int notification_template_part_chronometer = 2131428083;
    public static final int notification_template_part_time = 2131428084;
  }

  public static final class string {
    public static final int status_bar_notification_info_overflow = 2131625013;
  }

  public static final class style {
    public static final int TextAppearance_Compat_Notification = 2131689914;
    public static final int TextAppearance_Compat_Notification_Info = 2131689915;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131689917;
    public static final int TextAppearance_Compat_Notification_Time = 2131689920;
    public static final int TextAppearance_Compat_Notification_Title = 2131689922;
    public static final int Widget_Compat_NotificationActionContainer = 2131690157;
    public static final int Widget_Compat_NotificationActionText = 2131690158;
  }

  public static final class styleable {
    public static final int[] FontFamily = { 2130903437, 2130903438, 2130903439, 2130903440, 2130903441, 2130903442, 2130903443 };
    public static final int[] FontFamilyFont = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130903435, 2130903444, 2130903445, 2130903446, 2130904531 };
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    public static final int FontFamily_fontProviderPackage = 4;
    public static final int FontFamily_fontProviderQuery = 5;
    public static final int FontFamily_fontProviderSystemFontFamily = 6;
    public static final int FontFamilyFont_android_font = 0;
    public static final int FontFamilyFont_android_fontWeight = 1;
    public static final int FontFamilyFont_android_fontStyle = 2;
    public static final int FontFamilyFont_android_ttcIndex = 3;
    public static final int FontFamilyFont_android_fontVariationSettings = 4;
    public static final int FontFamilyFont_font = 5;
    public static final int FontFamilyFont_fontStyle = 6;
    public static final int FontFamilyFont_fontVariationSettings = 7;
    public static final int FontFamilyFont_fontWeight = 8;
    public static final int FontFamilyFont_ttcIndex = 9;
  }

  public static final class xml {
    public static final int ind_file_paths = 2131820545;
  }
}
