/*
 * Gives names to int constants whose upper 16 bits are all 0x7f02 and whose lower 16 bits rise by
 * exactly one per field, from 0x0000 on the first field to 0x009b on the last. Each field is
 * static final and set from a literal, so each is a compile-time constant. Code compiled against a
 * field embeds the number itself, and a changed value reaches that code only after it is
 * recompiled. The class has no state and no methods, and values are read as
 * DrawableResources.name.
 */
package unnamed;

public final class DrawableResources {

  /**
   * The numbering starts here with a low half of 0x0000, so a field's low half equals its
   * zero-based position. For example, the eleventh field, abs__ab_stacked_solid_dark_holo, holds
   * 0x000a.
   */
  public static final int abs__ab_bottom_solid_dark_holo = 0x7f020000;

  public static final int abs__ab_bottom_solid_inverse_holo = 0x7f020001;

  public static final int abs__ab_bottom_solid_light_holo = 0x7f020002;

  public static final int abs__ab_bottom_transparent_dark_holo = 0x7f020003;

  public static final int abs__ab_bottom_transparent_light_holo = 0x7f020004;

  public static final int abs__ab_share_pack_holo_dark = 0x7f020005;

  public static final int abs__ab_share_pack_holo_light = 0x7f020006;

  /**
   * The solid dark, light and shadow entries take 0x07, 0x08 and 0x09. The shadow entry has no
   * dark or light twin, so it fills one slot between this pair and the stacked group.
   */
  public static final int abs__ab_solid_dark_holo = 0x7f020007;

  public static final int abs__ab_solid_light_holo = 0x7f020008;

  public static final int abs__ab_solid_shadow_holo = 0x7f020009;

  public static final int abs__ab_stacked_solid_dark_holo = 0x7f02000a;

  public static final int abs__ab_stacked_solid_light_holo = 0x7f02000b;

  public static final int abs__ab_stacked_transparent_dark_holo = 0x7f02000c;

  public static final int abs__ab_stacked_transparent_light_holo = 0x7f02000d;

  public static final int abs__ab_transparent_dark_holo = 0x7f02000e;

  public static final int abs__ab_transparent_light_holo = 0x7f02000f;

  public static final int abs__activated_background_holo_dark = 0x7f020010;

  public static final int abs__activated_background_holo_light = 0x7f020011;

  /**
   * The btn_cab_done group runs from 0x12 to 0x19 as four dark/light pairs (default, focused,
   * holo, pressed). Each pair holds two consecutive values, with dark first.
   */
  public static final int abs__btn_cab_done_default_holo_dark = 0x7f020012;

  public static final int abs__btn_cab_done_default_holo_light = 0x7f020013;

  public static final int abs__btn_cab_done_focused_holo_dark = 0x7f020014;

  public static final int abs__btn_cab_done_focused_holo_light = 0x7f020015;

  public static final int abs__btn_cab_done_holo_dark = 0x7f020016;

  public static final int abs__btn_cab_done_holo_light = 0x7f020017;

  public static final int abs__btn_cab_done_pressed_holo_dark = 0x7f020018;

  public static final int abs__btn_cab_done_pressed_holo_light = 0x7f020019;

  public static final int abs__cab_background_bottom_holo_dark = 0x7f02001a;

  public static final int abs__cab_background_bottom_holo_light = 0x7f02001b;

  public static final int abs__cab_background_top_holo_dark = 0x7f02001c;

  public static final int abs__cab_background_top_holo_light = 0x7f02001d;

  public static final int abs__dialog_full_holo_dark = 0x7f02001e;

  public static final int abs__dialog_full_holo_light = 0x7f02001f;

  public static final int abs__ic_ab_back_holo_dark = 0x7f020020;

  public static final int abs__ic_ab_back_holo_light = 0x7f020021;

  public static final int abs__ic_cab_done_holo_dark = 0x7f020022;

  public static final int abs__ic_cab_done_holo_light = 0x7f020023;

  public static final int abs__ic_menu_moreoverflow_holo_dark = 0x7f020024;

  public static final int abs__ic_menu_moreoverflow_holo_light = 0x7f020025;

  public static final int abs__ic_menu_moreoverflow_normal_holo_dark = 0x7f020026;

  public static final int abs__ic_menu_moreoverflow_normal_holo_light = 0x7f020027;

  public static final int abs__ic_menu_share_holo_dark = 0x7f020028;

  public static final int abs__ic_menu_share_holo_light = 0x7f020029;

  public static final int abs__item_background_holo_dark = 0x7f02002a;

  public static final int abs__item_background_holo_light = 0x7f02002b;

  /**
   * Names in the list group without a dark or light suffix, such as this one at 0x2c and
   * abs__list_focused_holo at 0x2f, take one value each. Because of that, the group does not
   * alternate dark and light evenly.
   */
  public static final int abs__list_activated_holo = 0x7f02002c;

  public static final int abs__list_divider_holo_dark = 0x7f02002d;

  public static final int abs__list_divider_holo_light = 0x7f02002e;

  public static final int abs__list_focused_holo = 0x7f02002f;

  public static final int abs__list_longpressed_holo = 0x7f020030;

  public static final int abs__list_pressed_holo_dark = 0x7f020031;

  public static final int abs__list_pressed_holo_light = 0x7f020032;

  public static final int abs__list_selector_background_transition_holo_dark = 0x7f020033;

  public static final int abs__list_selector_background_transition_holo_light = 0x7f020034;

  public static final int abs__list_selector_disabled_holo_dark = 0x7f020035;

  public static final int abs__list_selector_disabled_holo_light = 0x7f020036;

  public static final int abs__list_selector_holo_dark = 0x7f020037;

  public static final int abs__list_selector_holo_light = 0x7f020038;

  public static final int abs__menu_dropdown_panel_holo_dark = 0x7f020039;

  public static final int abs__menu_dropdown_panel_holo_light = 0x7f02003a;

  public static final int abs__progress_bg_holo_dark = 0x7f02003b;

  public static final int abs__progress_bg_holo_light = 0x7f02003c;

  public static final int abs__progress_horizontal_holo_dark = 0x7f02003d;

  public static final int abs__progress_horizontal_holo_light = 0x7f02003e;

  /**
   * This entry sits alone at 0x3f, between the horizontal pair (0x3d, 0x3e) and the primary pair
   * (0x40, 0x41).
   */
  public static final int abs__progress_medium_holo = 0x7f02003f;

  public static final int abs__progress_primary_holo_dark = 0x7f020040;

  public static final int abs__progress_primary_holo_light = 0x7f020041;

  public static final int abs__progress_secondary_holo_dark = 0x7f020042;

  public static final int abs__progress_secondary_holo_light = 0x7f020043;

  /**
   * 0x44 is 68 in decimal, so by the one-per-field numbering this is the 69th constant. The digits
   * in the name have no bearing on the value.
   */
  public static final int abs__spinner_48_inner_holo = 0x7f020044;

  public static final int abs__spinner_48_outer_holo = 0x7f020045;

  public static final int abs__spinner_ab_default_holo_dark = 0x7f020046;

  public static final int abs__spinner_ab_default_holo_light = 0x7f020047;

  public static final int abs__spinner_ab_disabled_holo_dark = 0x7f020048;

  public static final int abs__spinner_ab_disabled_holo_light = 0x7f020049;

  public static final int abs__spinner_ab_focused_holo_dark = 0x7f02004a;

  public static final int abs__spinner_ab_focused_holo_light = 0x7f02004b;

  public static final int abs__spinner_ab_holo_dark = 0x7f02004c;

  public static final int abs__spinner_ab_holo_light = 0x7f02004d;

  public static final int abs__spinner_ab_pressed_holo_dark = 0x7f02004e;

  public static final int abs__spinner_ab_pressed_holo_light = 0x7f02004f;

  public static final int abs__tab_indicator_ab_holo = 0x7f020050;

  public static final int abs__tab_selected_focused_holo = 0x7f020051;

  public static final int abs__tab_selected_holo = 0x7f020052;

  public static final int abs__tab_selected_pressed_holo = 0x7f020053;

  public static final int abs__tab_unselected_pressed_holo = 0x7f020054;

  /**
   * This is the first name without the abs__ prefix. The prefixed names fill 0x00 through 0x54,
   * that is 0x54 + 1 = 85 values, so the unprefixed names start at 0x55.
   */
  public static final int bg_home = 0x7f020055;

  public static final int btn = 0x7f020056;

  public static final int btn_abuse = 0x7f020057;

  public static final int btn_dropdown = 0x7f020058;

  public static final int btn_dropdown_disabled = 0x7f020059;

  public static final int btn_dropdown_disabled_focused = 0x7f02005a;

  public static final int btn_dropdown_normal = 0x7f02005b;

  public static final int btn_dropdown_pressed = 0x7f02005c;

  public static final int btn_dropdown_selected = 0x7f02005d;

  /**
   * The four btn_hud_zoom entries are consecutive, 0x5e to 0x61, in the order in-normal,
   * in-pressed, out-normal, out-pressed. zoom_in_button and zoom_out_button further down are
   * separate values, 0x9a and 0x9b.
   */
  public static final int btn_hud_zoom_in_normal = 0x7f02005e;

  public static final int btn_hud_zoom_in_pressed = 0x7f02005f;

  public static final int btn_hud_zoom_out_normal = 0x7f020060;

  public static final int btn_hud_zoom_out_pressed = 0x7f020061;

  public static final int btn_panel = 0x7f020062;

  public static final int btn_pressed = 0x7f020063;

  public static final int comment = 0x7f020064;

  public static final int comment_mini = 0x7f020065;

  public static final int connecting = 0x7f020066;

  public static final int connecting_anim = 0x7f020067;

  public static final int download_btn = 0x7f020068;

  public static final int earn = 0x7f020069;

  public static final int error_bg = 0x7f02006a;

  /**
   * The ic_home_ entries run from 0x6b to 0x73, nine values in all. ic_home_info and
   * ic_home_info_active are two separate ids, 0x6d and 0x6e.
   */
  public static final int ic_home_gallery = 0x7f02006b;

  public static final int ic_home_help = 0x7f02006c;

  public static final int ic_home_info = 0x7f02006d;

  public static final int ic_home_info_active = 0x7f02006e;

  public static final int ic_home_library = 0x7f02006f;

  public static final int ic_home_refresh = 0x7f020070;

  public static final int ic_home_save = 0x7f020071;

  public static final int ic_home_settings = 0x7f020072;

  public static final int ic_home_star = 0x7f020073;

  public static final int ic_library_download = 0x7f020074;

  /**
   * The ic_menu_ entries fill 0x75 through 0x84 with no gaps, giving 0x84 - 0x75 + 1 = 16 values.
   */
  public static final int ic_menu_add = 0x7f020075;

  public static final int ic_menu_arrow_left = 0x7f020076;

  public static final int ic_menu_arrow_right = 0x7f020077;

  public static final int ic_menu_crop = 0x7f020078;

  public static final int ic_menu_edit = 0x7f020079;

  public static final int ic_menu_help = 0x7f02007a;

  public static final int ic_menu_new_picture = 0x7f02007b;

  public static final int ic_menu_picture = 0x7f02007c;

  public static final int ic_menu_play = 0x7f02007d;

  public static final int ic_menu_refresh = 0x7f02007e;

  public static final int ic_menu_remove = 0x7f02007f;

  public static final int ic_menu_rotate_left = 0x7f020080;

  public static final int ic_menu_rotate_right = 0x7f020081;

  public static final int ic_menu_save = 0x7f020082;

  public static final int ic_menu_settings = 0x7f020083;

  public static final int ic_menu_share = 0x7f020084;

  /**
   * ic_refresh (0x85) is a third refresh id, besides ic_home_refresh (0x70) and ic_menu_refresh
   * (0x7e). The three are distinct ints, so choosing one over another changes which entry is
   * referenced.
   */
  public static final int ic_refresh = 0x7f020085;

  public static final int ico_error = 0x7f020086;

  public static final int icon = 0x7f020087;

  public static final int image_button = 0x7f020088;

  public static final int indicator_next_arrow = 0x7f020089;

  public static final int indicator_prev_arrow = 0x7f02008a;

  /**
   * This shares its name with StringResources.market but holds a different int: 0x7f02008b here
   * against 0x7f06008b there. The low halves match and only the upper half differs. Importing both
   * fields statically makes an unqualified market ambiguous, so the class name is needed.
   */
  public static final int market = 0x7f02008b;

  public static final int menu_bg = 0x7f02008c;

  public static final int menu_button = 0x7f02008d;

  public static final int no_image = 0x7f02008e;

  public static final int panel = 0x7f02008f;

  public static final int panel_glow = 0x7f020090;

  public static final int picture_frame = 0x7f020091;

  public static final int progress_ring = 0x7f020092;

  public static final int resize_handle = 0x7f020093;

  public static final int selection_menu_bg = 0x7f020094;

  public static final int selection_menu_bg_pressed = 0x7f020095;

  public static final int selection_menu_divider = 0x7f020096;

  public static final int tapjoy = 0x7f020097;

  public static final int top_overlay = 0x7f020098;

  /**
   * wobble here is 0x7f020099, while StringResources.wobble is 0x7f06007e, so the shared name does
   * not mean a shared value.
   */
  public static final int wobble = 0x7f020099;

  public static final int zoom_in_button = 0x7f02009a;

  /**
   * This is the last value, 0x7f02009b. Starting at 0x0000 and stepping by one, the block holds
   * 0x9b + 1 = 156 constants.
   */
  public static final int zoom_out_button = 0x7f02009b;
}
