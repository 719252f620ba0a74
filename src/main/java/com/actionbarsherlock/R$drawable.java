/*
 * Int resource IDs for drawables, all sharing the upper half 0x7f02 and running without gaps from
 * 0x7f020000 to 0x7f02009b in declaration order, which is also sorted by name in character order.
 * The low half of each value is therefore the field's zero-based position: ic_menu_share is 0x84 =
 * 132, the 133rd field, and zoom_out_button, the last of 156, is 0x9b = 155. These are static
 * final int constants, so Java copies their values into the classes that read them, and those
 * classes keep old values until recompiled.
 */
package com.actionbarsherlock;

public final class R$drawable {
    /**
     * The 85 abs__ fields take indices 0x00 to 0x54; every other name sorts after them, so the
     * rest start at 0x55.
     */
    public static final int abs__ab_bottom_solid_dark_holo = 2130837504; // 0x7f020000
    public static final int abs__ab_bottom_solid_inverse_holo = 2130837505; // 0x7f020001
    /**
     * Dark and light variants get separate IDs that sort near each other, e.g.
     * abs__ab_bottom_solid_dark_holo and abs__ab_bottom_solid_light_holo are two apart because
     * abs__ab_bottom_solid_inverse_holo falls between them; only the name tells the variants
     * apart.
     */
    public static final int abs__ab_bottom_solid_light_holo = 2130837506; // 0x7f020002
    public static final int abs__ab_bottom_transparent_dark_holo = 2130837507; // 0x7f020003
    public static final int abs__ab_bottom_transparent_light_holo = 2130837508; // 0x7f020004
    public static final int abs__ab_share_pack_holo_dark = 2130837509; // 0x7f020005
    public static final int abs__ab_share_pack_holo_light = 2130837510; // 0x7f020006
    public static final int abs__ab_solid_dark_holo = 2130837511; // 0x7f020007
    public static final int abs__ab_solid_light_holo = 2130837512; // 0x7f020008
    /**
     * Not every name has a dark/light twin: abs__ab_solid_shadow_holo, abs__list_activated_holo,
     * abs__list_focused_holo, abs__list_longpressed_holo, abs__progress_medium_holo, the two
     * abs__spinner_48 entries and the abs__tab entries each appear once.
     */
    public static final int abs__ab_solid_shadow_holo = 2130837513; // 0x7f020009
    public static final int abs__ab_stacked_solid_dark_holo = 2130837514; // 0x7f02000a
    public static final int abs__ab_stacked_solid_light_holo = 2130837515; // 0x7f02000b
    public static final int abs__ab_stacked_transparent_dark_holo = 2130837516; // 0x7f02000c
    public static final int abs__ab_stacked_transparent_light_holo = 2130837517; // 0x7f02000d
    public static final int abs__ab_transparent_dark_holo = 2130837518; // 0x7f02000e
    public static final int abs__ab_transparent_light_holo = 2130837519; // 0x7f02000f
    public static final int abs__activated_background_holo_dark = 2130837520; // 0x7f020010
    public static final int abs__activated_background_holo_light = 2130837521; // 0x7f020011
    public static final int abs__btn_cab_done_default_holo_dark = 2130837522; // 0x7f020012
    public static final int abs__btn_cab_done_default_holo_light = 2130837523; // 0x7f020013
    public static final int abs__btn_cab_done_focused_holo_dark = 2130837524; // 0x7f020014
    public static final int abs__btn_cab_done_focused_holo_light = 2130837525; // 0x7f020015
    /**
     * The btn_cab_done set holds default, focused, plain holo and pressed entries in dark/light
     * pairs, eight IDs from 0x7f020012 to 0x7f020019; the plain holo pair sorts between focused
     * and pressed because h falls between f and p.
     */
    public static final int abs__btn_cab_done_holo_dark = 2130837526; // 0x7f020016
    public static final int abs__btn_cab_done_holo_light = 2130837527; // 0x7f020017
    public static final int abs__btn_cab_done_pressed_holo_dark = 2130837528; // 0x7f020018
    public static final int abs__btn_cab_done_pressed_holo_light = 2130837529; // 0x7f020019
    public static final int abs__cab_background_bottom_holo_dark = 2130837530; // 0x7f02001a
    public static final int abs__cab_background_bottom_holo_light = 2130837531; // 0x7f02001b
    public static final int abs__cab_background_top_holo_dark = 2130837532; // 0x7f02001c
    public static final int abs__cab_background_top_holo_light = 2130837533; // 0x7f02001d
    public static final int abs__dialog_full_holo_dark = 2130837534; // 0x7f02001e
    public static final int abs__dialog_full_holo_light = 2130837535; // 0x7f02001f
    public static final int abs__ic_ab_back_holo_dark = 2130837536; // 0x7f020020
    public static final int abs__ic_ab_back_holo_light = 2130837537; // 0x7f020021
    public static final int abs__ic_cab_done_holo_dark = 2130837538; // 0x7f020022
    public static final int abs__ic_cab_done_holo_light = 2130837539; // 0x7f020023
    public static final int abs__ic_menu_moreoverflow_holo_dark = 2130837540; // 0x7f020024
    public static final int abs__ic_menu_moreoverflow_holo_light = 2130837541; // 0x7f020025
    public static final int abs__ic_menu_moreoverflow_normal_holo_dark = 2130837542; // 0x7f020026
    public static final int abs__ic_menu_moreoverflow_normal_holo_light = 2130837543; // 0x7f020027
    public static final int abs__ic_menu_share_holo_dark = 2130837544; // 0x7f020028
    public static final int abs__ic_menu_share_holo_light = 2130837545; // 0x7f020029
    public static final int abs__item_background_holo_dark = 2130837546; // 0x7f02002a
    public static final int abs__item_background_holo_light = 2130837547; // 0x7f02002b
    public static final int abs__list_activated_holo = 2130837548; // 0x7f02002c
    public static final int abs__list_divider_holo_dark = 2130837549; // 0x7f02002d
    public static final int abs__list_divider_holo_light = 2130837550; // 0x7f02002e
    public static final int abs__list_focused_holo = 2130837551; // 0x7f02002f
    public static final int abs__list_longpressed_holo = 2130837552; // 0x7f020030
    public static final int abs__list_pressed_holo_dark = 2130837553; // 0x7f020031
    public static final int abs__list_pressed_holo_light = 2130837554; // 0x7f020032
    /**
     * abs__list_selector_background_transition, abs__list_selector_disabled and plain
     * abs__list_selector, each in dark and light, are six distinct constants, 0x7f020033 to
     * 0x7f020038; the longest name sorts first since background precedes disabled and holo.
     */
    public static final int abs__list_selector_background_transition_holo_dark = 2130837555; // 0x7f020033
    public static final int abs__list_selector_background_transition_holo_light = 2130837556; // 0x7f020034
    public static final int abs__list_selector_disabled_holo_dark = 2130837557; // 0x7f020035
    public static final int abs__list_selector_disabled_holo_light = 2130837558; // 0x7f020036
    public static final int abs__list_selector_holo_dark = 2130837559; // 0x7f020037
    public static final int abs__list_selector_holo_light = 2130837560; // 0x7f020038
    public static final int abs__menu_dropdown_panel_holo_dark = 2130837561; // 0x7f020039
    public static final int abs__menu_dropdown_panel_holo_light = 2130837562; // 0x7f02003a
    public static final int abs__progress_bg_holo_dark = 2130837563; // 0x7f02003b
    public static final int abs__progress_bg_holo_light = 2130837564; // 0x7f02003c
    /**
     * The abs__progress_ group spans 0x7f02003b to 0x7f020043, nine values, with the single
     * abs__progress_medium_holo at 0x7f02003f between the horizontal and primary pairs.
     */
    public static final int abs__progress_horizontal_holo_dark = 2130837565; // 0x7f02003d
    public static final int abs__progress_horizontal_holo_light = 2130837566; // 0x7f02003e
    public static final int abs__progress_medium_holo = 2130837567; // 0x7f02003f
    public static final int abs__progress_primary_holo_dark = 2130837568; // 0x7f020040
    public static final int abs__progress_primary_holo_light = 2130837569; // 0x7f020041
    public static final int abs__progress_secondary_holo_dark = 2130837570; // 0x7f020042
    public static final int abs__progress_secondary_holo_light = 2130837571; // 0x7f020043
    public static final int abs__spinner_48_inner_holo = 2130837572; // 0x7f020044
    public static final int abs__spinner_48_outer_holo = 2130837573; // 0x7f020045
    /**
     * abs__spinner_ab_ names fill 0x7f020046 to 0x7f02004f in five dark/light pairs: default,
     * disabled, focused, plain holo and pressed.
     */
    public static final int abs__spinner_ab_default_holo_dark = 2130837574; // 0x7f020046
    public static final int abs__spinner_ab_default_holo_light = 2130837575; // 0x7f020047
    public static final int abs__spinner_ab_disabled_holo_dark = 2130837576; // 0x7f020048
    public static final int abs__spinner_ab_disabled_holo_light = 2130837577; // 0x7f020049
    public static final int abs__spinner_ab_focused_holo_dark = 2130837578; // 0x7f02004a
    public static final int abs__spinner_ab_focused_holo_light = 2130837579; // 0x7f02004b
    public static final int abs__spinner_ab_holo_dark = 2130837580; // 0x7f02004c
    public static final int abs__spinner_ab_holo_light = 2130837581; // 0x7f02004d
    public static final int abs__spinner_ab_pressed_holo_dark = 2130837582; // 0x7f02004e
    public static final int abs__spinner_ab_pressed_holo_light = 2130837583; // 0x7f02004f
    public static final int abs__tab_indicator_ab_holo = 2130837584; // 0x7f020050
    public static final int abs__tab_selected_focused_holo = 2130837585; // 0x7f020051
    public static final int abs__tab_selected_holo = 2130837586; // 0x7f020052
    public static final int abs__tab_selected_pressed_holo = 2130837587; // 0x7f020053
    public static final int abs__tab_unselected_pressed_holo = 2130837588; // 0x7f020054
    /**
     * bg_home is the first name after the abs__ block, 0x7f020055 = base + 85, matching the count
     * of abs__ fields above it.
     */
    public static final int bg_home = 2130837589; // 0x7f020055
    /**
     * btn here is 0x7f020056, while R$id.btn is 2131165228 (0x7f07002c); the shared name does not
     * make them interchangeable, though both type-check as int.
     */
    public static final int btn = 2130837590; // 0x7f020056
    public static final int btn_abuse = 2130837591; // 0x7f020057
    /**
     * btn_dropdown at 0x7f020058 is followed by five btn_dropdown_ variants, 0x7f020059 to
     * 0x7f02005d, each its own resource.
     */
    public static final int btn_dropdown = 2130837592; // 0x7f020058
    public static final int btn_dropdown_disabled = 2130837593; // 0x7f020059
    public static final int btn_dropdown_disabled_focused = 2130837594; // 0x7f02005a
    public static final int btn_dropdown_normal = 2130837595; // 0x7f02005b
    public static final int btn_dropdown_pressed = 2130837596; // 0x7f02005c
    public static final int btn_dropdown_selected = 2130837597; // 0x7f02005d
    /**
     * The zoom-in and zoom-out hud buttons each have a _normal and a _pressed ID, 0x7f02005e to
     * 0x7f020061, separate from zoom_in_button and zoom_out_button at the end of the class.
     */
    public static final int btn_hud_zoom_in_normal = 2130837598; // 0x7f02005e
    public static final int btn_hud_zoom_in_pressed = 2130837599; // 0x7f02005f
    public static final int btn_hud_zoom_out_normal = 2130837600; // 0x7f020060
    public static final int btn_hud_zoom_out_pressed = 2130837601; // 0x7f020061
    public static final int btn_panel = 2130837602; // 0x7f020062
    public static final int btn_pressed = 2130837603; // 0x7f020063
    public static final int comment = 2130837604; // 0x7f020064
    /**
     * comment and comment_mini, like connecting and connecting_anim below, are a base name and a
     * suffixed name with adjacent but distinct values.
     */
    public static final int comment_mini = 2130837605; // 0x7f020065
    public static final int connecting = 2130837606; // 0x7f020066
    public static final int connecting_anim = 2130837607; // 0x7f020067
    public static final int download_btn = 2130837608; // 0x7f020068
    public static final int earn = 2130837609; // 0x7f020069
    public static final int error_bg = 2130837610; // 0x7f02006a
    /**
     * The ic_home_ icons run from 0x7f02006b to 0x7f020073; ic_home_info_active, at 0x7f02006e,
     * directly follows ic_home_info because a name sorts before any longer name it prefixes.
     */
    public static final int ic_home_gallery = 2130837611; // 0x7f02006b
    public static final int ic_home_help = 2130837612; // 0x7f02006c
    public static final int ic_home_info = 2130837613; // 0x7f02006d
    public static final int ic_home_info_active = 2130837614; // 0x7f02006e
    public static final int ic_home_library = 2130837615; // 0x7f02006f
    public static final int ic_home_refresh = 2130837616; // 0x7f020070
    public static final int ic_home_save = 2130837617; // 0x7f020071
    public static final int ic_home_settings = 2130837618; // 0x7f020072
    public static final int ic_home_star = 2130837619; // 0x7f020073
    public static final int ic_library_download = 2130837620; // 0x7f020074
    /**
     * The ic_menu_ icons occupy 0x7f020075 to 0x7f020084, sixteen values; ic_menu_refresh
     * (0x7f02007e) and ic_refresh (0x7f020085) are different IDs.
     */
    public static final int ic_menu_add = 2130837621; // 0x7f020075
    public static final int ic_menu_arrow_left = 2130837622; // 0x7f020076
    public static final int ic_menu_arrow_right = 2130837623; // 0x7f020077
    public static final int ic_menu_crop = 2130837624; // 0x7f020078
    public static final int ic_menu_edit = 2130837625; // 0x7f020079
    public static final int ic_menu_help = 2130837626; // 0x7f02007a
    public static final int ic_menu_new_picture = 2130837627; // 0x7f02007b
    public static final int ic_menu_picture = 2130837628; // 0x7f02007c
    public static final int ic_menu_play = 2130837629; // 0x7f02007d
    public static final int ic_menu_refresh = 2130837630; // 0x7f02007e
    public static final int ic_menu_remove = 2130837631; // 0x7f02007f
    public static final int ic_menu_rotate_left = 2130837632; // 0x7f020080
    public static final int ic_menu_rotate_right = 2130837633; // 0x7f020081
    public static final int ic_menu_save = 2130837634; // 0x7f020082
    public static final int ic_menu_settings = 2130837635; // 0x7f020083
    public static final int ic_menu_share = 2130837636; // 0x7f020084
    public static final int ic_refresh = 2130837637; // 0x7f020085
    /**
     * ico_error (0x86) and icon (0x87) sort after every ic_ name because the underscore precedes
     * the letters o and n in character order; icon also exists in R$attr with the unrelated value
     * 2130772030.
     */
    public static final int ico_error = 2130837638; // 0x7f020086
    public static final int icon = 2130837639; // 0x7f020087
    public static final int image_button = 2130837640; // 0x7f020088
    public static final int indicator_next_arrow = 2130837641; // 0x7f020089
    public static final int indicator_prev_arrow = 2130837642; // 0x7f02008a
    public static final int market = 2130837643; // 0x7f02008b
    public static final int menu_bg = 2130837644; // 0x7f02008c
    public static final int menu_button = 2130837645; // 0x7f02008d
    public static final int no_image = 2130837646; // 0x7f02008e
    public static final int panel = 2130837647; // 0x7f02008f
    public static final int panel_glow = 2130837648; // 0x7f020090
    public static final int picture_frame = 2130837649; // 0x7f020091
    public static final int progress_ring = 2130837650; // 0x7f020092
    public static final int resize_handle = 2130837651; // 0x7f020093
    /**
     * selection_menu_bg, selection_menu_bg_pressed and selection_menu_divider take 0x7f020094 to
     * 0x7f020096 and are independent of menu_bg and menu_button at 0x7f02008c and 0x7f02008d.
     */
    public static final int selection_menu_bg = 2130837652; // 0x7f020094
    public static final int selection_menu_bg_pressed = 2130837653; // 0x7f020095
    public static final int selection_menu_divider = 2130837654; // 0x7f020096
    public static final int tapjoy = 2130837655; // 0x7f020097
    public static final int top_overlay = 2130837656; // 0x7f020098
    public static final int wobble = 2130837657; // 0x7f020099
    /**
     * zoom_in_button and zoom_out_button hold the two highest values, 0x7f02009a and 0x7f02009b;
     * no value above 0x7f02009b is defined in this class.
     */
    public static final int zoom_in_button = 2130837658; // 0x7f02009a
    public static final int zoom_out_button = 2130837659; // 0x7f02009b
}
