/*
 * Maps drawable names to int resource IDs as public constants, with no methods and no state beyond
 * the fields. Most fields hold fixed literals that rise by one per field in name order. The
 * ic_home_* fields, icon, resize_handle and wobble read their values from R.drawable instead.
 * Callers pass these ints wherever a drawable ID is expected, and when the generated R table
 * changes only the R.drawable fields can follow it.
 */
package unnamed;

/**
 * Declared final, so no subclass can add or shadow IDs; every member is static, so nothing needs
 * an instance even though Java supplies a default public constructor.
 */
public final class DrawableRes {
    /**
     * Start of the literal sequence: 2130837504 here, and each following literal field adds one,
     * so abs__ab_bottom_solid_light_holo at 2130837506 is two steps on. These static final ints
     * set from literals are compile-time constants, so Java copies the number into any class that
     * reads them; an edited number reaches already compiled callers only once they are rebuilt.
     */
    public static final int abs__ab_bottom_solid_dark_holo = 2130837504;
    public static final int abs__ab_bottom_solid_inverse_holo = 2130837505;
    public static final int abs__ab_bottom_solid_light_holo = 2130837506;
    public static final int abs__ab_bottom_transparent_dark_holo = 2130837507;
    public static final int abs__ab_bottom_transparent_light_holo = 2130837508;
    public static final int abs__ab_share_pack_holo_dark = 2130837509;
    public static final int abs__ab_share_pack_holo_light = 2130837510;
    public static final int abs__ab_solid_dark_holo = 2130837511;
    public static final int abs__ab_solid_light_holo = 2130837512;
    public static final int abs__ab_solid_shadow_holo = 2130837513;
    public static final int abs__ab_stacked_solid_dark_holo = 2130837514;
    public static final int abs__ab_stacked_solid_light_holo = 2130837515;
    public static final int abs__ab_stacked_transparent_dark_holo = 2130837516;
    public static final int abs__ab_stacked_transparent_light_holo = 2130837517;
    public static final int abs__ab_transparent_dark_holo = 2130837518;
    public static final int abs__ab_transparent_light_holo = 2130837519;
    public static final int abs__activated_background_holo_dark = 2130837520;
    public static final int abs__activated_background_holo_light = 2130837521;
    /**
     * Names that differ only by _dark and _light sit side by side because d sorts before l, so the
     * dark ID is one less than the light one, e.g. 2130837522 and 2130837523.
     */
    public static final int abs__btn_cab_done_default_holo_dark = 2130837522;
    public static final int abs__btn_cab_done_default_holo_light = 2130837523;
    public static final int abs__btn_cab_done_focused_holo_dark = 2130837524;
    public static final int abs__btn_cab_done_focused_holo_light = 2130837525;
    public static final int abs__btn_cab_done_holo_dark = 2130837526;
    public static final int abs__btn_cab_done_holo_light = 2130837527;
    public static final int abs__btn_cab_done_pressed_holo_dark = 2130837528;
    public static final int abs__btn_cab_done_pressed_holo_light = 2130837529;
    public static final int abs__cab_background_bottom_holo_dark = 2130837530;
    public static final int abs__cab_background_bottom_holo_light = 2130837531;
    public static final int abs__cab_background_top_holo_dark = 2130837532;
    public static final int abs__cab_background_top_holo_light = 2130837533;
    public static final int abs__dialog_full_holo_dark = 2130837534;
    public static final int abs__dialog_full_holo_light = 2130837535;
    public static final int abs__ic_ab_back_holo_dark = 2130837536;
    public static final int abs__ic_ab_back_holo_light = 2130837537;
    public static final int abs__ic_cab_done_holo_dark = 2130837538;
    public static final int abs__ic_cab_done_holo_light = 2130837539;
    public static final int abs__ic_menu_moreoverflow_holo_dark = 2130837540;
    public static final int abs__ic_menu_moreoverflow_holo_light = 2130837541;
    public static final int abs__ic_menu_moreoverflow_normal_holo_dark = 2130837542;
    public static final int abs__ic_menu_moreoverflow_normal_holo_light = 2130837543;
    public static final int abs__ic_menu_share_holo_dark = 2130837544;
    public static final int abs__ic_menu_share_holo_light = 2130837545;
    public static final int abs__item_background_holo_dark = 2130837546;
    public static final int abs__item_background_holo_light = 2130837547;
    public static final int abs__list_activated_holo = 2130837548;
    public static final int abs__list_divider_holo_dark = 2130837549;
    public static final int abs__list_divider_holo_light = 2130837550;
    public static final int abs__list_focused_holo = 2130837551;
    public static final int abs__list_longpressed_holo = 2130837552;
    public static final int abs__list_pressed_holo_dark = 2130837553;
    public static final int abs__list_pressed_holo_light = 2130837554;
    public static final int abs__list_selector_background_transition_holo_dark = 2130837555;
    public static final int abs__list_selector_background_transition_holo_light = 2130837556;
    public static final int abs__list_selector_disabled_holo_dark = 2130837557;
    public static final int abs__list_selector_disabled_holo_light = 2130837558;
    public static final int abs__list_selector_holo_dark = 2130837559;
    public static final int abs__list_selector_holo_light = 2130837560;
    public static final int abs__menu_dropdown_panel_holo_dark = 2130837561;
    public static final int abs__menu_dropdown_panel_holo_light = 2130837562;
    public static final int abs__progress_bg_holo_dark = 2130837563;
    public static final int abs__progress_bg_holo_light = 2130837564;
    public static final int abs__progress_horizontal_holo_dark = 2130837565;
    public static final int abs__progress_horizontal_holo_light = 2130837566;
    public static final int abs__progress_medium_holo = 2130837567;
    public static final int abs__progress_primary_holo_dark = 2130837568;
    public static final int abs__progress_primary_holo_light = 2130837569;
    public static final int abs__progress_secondary_holo_dark = 2130837570;
    public static final int abs__progress_secondary_holo_light = 2130837571;
    public static final int abs__spinner_48_inner_holo = 2130837572;
    public static final int abs__spinner_48_outer_holo = 2130837573;
    public static final int abs__spinner_ab_default_holo_dark = 2130837574;
    public static final int abs__spinner_ab_default_holo_light = 2130837575;
    public static final int abs__spinner_ab_disabled_holo_dark = 2130837576;
    public static final int abs__spinner_ab_disabled_holo_light = 2130837577;
    public static final int abs__spinner_ab_focused_holo_dark = 2130837578;
    public static final int abs__spinner_ab_focused_holo_light = 2130837579;
    public static final int abs__spinner_ab_holo_dark = 2130837580;
    public static final int abs__spinner_ab_holo_light = 2130837581;
    public static final int abs__spinner_ab_pressed_holo_dark = 2130837582;
    public static final int abs__spinner_ab_pressed_holo_light = 2130837583;
    public static final int abs__tab_indicator_ab_holo = 2130837584;
    public static final int abs__tab_selected_focused_holo = 2130837585;
    public static final int abs__tab_selected_holo = 2130837586;
    public static final int abs__tab_selected_pressed_holo = 2130837587;
    public static final int abs__tab_unselected_pressed_holo = 2130837588;
    /**
     * bg_home at 2130837589 follows abs__tab_unselected_pressed_holo at 2130837588 directly, so
     * the 85 abs__ fields take 2130837504 through 2130837588 and the remaining drawables continue
     * the same count without a break.
     */
    public static final int bg_home = 2130837589;
    public static final int btn = 2130837590;
    public static final int btn_abuse = 2130837591;
    public static final int btn_dropdown = 2130837592;
    public static final int btn_dropdown_disabled = 2130837593;
    public static final int btn_dropdown_disabled_focused = 2130837594;
    public static final int btn_dropdown_normal = 2130837595;
    public static final int btn_dropdown_pressed = 2130837596;
    public static final int btn_dropdown_selected = 2130837597;
    public static final int btn_hud_zoom_in_normal = 2130837598;
    public static final int btn_hud_zoom_in_pressed = 2130837599;
    public static final int btn_hud_zoom_out_normal = 2130837600;
    public static final int btn_hud_zoom_out_pressed = 2130837601;
    public static final int btn_panel = 2130837602;
    public static final int btn_pressed = 2130837603;
    public static final int comment = 2130837604;
    public static final int comment_mini = 2130837605;
    public static final int connecting = 2130837606;
    public static final int connecting_anim = 2130837607;
    public static final int download_btn = 2130837608;
    public static final int earn = 2130837609;
    /**
     * error_bg at 2130837610 is the last literal before a gap: the next literal,
     * ic_library_download, is 2130837620, so the nine values 2130837611 to 2130837619 hold no
     * literal field, matching the nine ic_home_* fields below.
     */
    public static final int error_bg = 2130837610;
    /**
     * The ic_home_* fields copy from R.drawable rather than holding a number, so they take
     * whatever the generated R class assigns. Whether they count as compile-time constants for
     * other classes, for example as switch case labels, depends on how R.drawable declares them.
     */
    public static final int ic_home_gallery = R.drawable.ic_home_gallery;
    public static final int ic_home_help = R.drawable.ic_home_help;
    public static final int ic_home_info = R.drawable.ic_home_info;
    public static final int ic_home_info_active = R.drawable.ic_home_info_active;
    public static final int ic_home_library = R.drawable.ic_home_library;
    public static final int ic_home_refresh = R.drawable.ic_home_refresh;
    public static final int ic_home_save = R.drawable.ic_home_save;
    public static final int ic_home_settings = R.drawable.ic_home_settings;
    public static final int ic_home_star = R.drawable.ic_home_star;
    /**
     * Numbering resumes at 2130837620, and the literal fields from here stay one apart except
     * where icon, resize_handle and wobble break in.
     */
    public static final int ic_library_download = 2130837620;
    public static final int ic_menu_add = 2130837621;
    public static final int ic_menu_arrow_left = 2130837622;
    public static final int ic_menu_arrow_right = 2130837623;
    public static final int ic_menu_crop = 2130837624;
    public static final int ic_menu_edit = 2130837625;
    public static final int ic_menu_help = 2130837626;
    public static final int ic_menu_new_picture = 2130837627;
    public static final int ic_menu_picture = 2130837628;
    public static final int ic_menu_play = 2130837629;
    public static final int ic_menu_refresh = 2130837630;
    public static final int ic_menu_remove = 2130837631;
    public static final int ic_menu_rotate_left = 2130837632;
    public static final int ic_menu_rotate_right = 2130837633;
    public static final int ic_menu_save = 2130837634;
    public static final int ic_menu_settings = 2130837635;
    public static final int ic_menu_share = 2130837636;
    public static final int ic_refresh = 2130837637;
    public static final int ico_error = 2130837638;
    /**
     * icon reads R.drawable, and its neighbours ico_error at 2130837638 and image_button at
     * 2130837640 leave 2130837639 out of the literal sequence.
     */
    public static final int icon = R.drawable.icon;
    public static final int image_button = 2130837640;
    public static final int indicator_next_arrow = 2130837641;
    public static final int indicator_prev_arrow = 2130837642;
    public static final int market = 2130837643;
    public static final int menu_bg = 2130837644;
    public static final int menu_button = 2130837645;
    public static final int no_image = 2130837646;
    public static final int panel = 2130837647;
    public static final int panel_glow = 2130837648;
    public static final int picture_frame = 2130837649;
    public static final int progress_ring = 2130837650;
    /**
     * Same pattern as icon: progress_ring at 2130837650 and selection_menu_bg at 2130837652 skip
     * 2130837651, and resize_handle takes its value from R.drawable.
     */
    public static final int resize_handle = R.drawable.resize_handle;
    public static final int selection_menu_bg = 2130837652;
    public static final int selection_menu_bg_pressed = 2130837653;
    public static final int selection_menu_divider = 2130837654;
    public static final int tapjoy = 2130837655;
    public static final int top_overlay = 2130837656;
    /**
     * wobble also comes from R.drawable and falls between top_overlay at 2130837656 and
     * zoom_in_button at 2130837658.
     */
    public static final int wobble = R.drawable.wobble;
    public static final int zoom_in_button = 2130837658;
    /**
     * zoom_out_button at 2130837659 is the highest literal. The span from 2130837504 therefore
     * covers 156 values: 144 are written as literals and the other 12 are the gaps left where the
     * R.drawable fields sit.
     */
    public static final int zoom_out_button = 2130837659;
}
