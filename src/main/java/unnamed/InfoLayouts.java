/*
 * Holds int ids for layout resources, one constant per layout, with no methods or state. Names are
 * in alphabetical order, and the values rise by one in declaration order, from 0x7f030000 for the
 * first entry to 0x7f03003c for the last.
 */
package unnamed;

/**
 * LAYOUT resources.
 */
public final class InfoLayouts {
	/**
	 * The abs__ entries come first only because of the alphabetical order; they take the first
	 * twenty values, 0x7f030000 to 0x7f030013.
	 */
	public static final int abs__action_bar_home = 0x7f030000;
	public static final int abs__action_bar_tab = 0x7f030001;
	public static final int abs__action_bar_tab_bar_view = 0x7f030002;
	public static final int abs__action_bar_title_item = 0x7f030003;
	public static final int abs__action_menu_item_layout = 0x7f030004;
	public static final int abs__action_menu_layout = 0x7f030005;
	public static final int abs__action_mode_bar = 0x7f030006;
	public static final int abs__action_mode_close_item = 0x7f030007;
	public static final int abs__activity_chooser_view = 0x7f030008;
	public static final int abs__activity_chooser_view_list_item = 0x7f030009;
	public static final int abs__dialog_title_holo = 0x7f03000a;
	public static final int abs__list_menu_item_checkbox = 0x7f03000b;
	public static final int abs__list_menu_item_icon = 0x7f03000c;
	public static final int abs__list_menu_item_layout = 0x7f03000d;
	public static final int abs__list_menu_item_radio = 0x7f03000e;
	public static final int abs__popup_menu_item_layout = 0x7f03000f;
	public static final int abs__screen_action_bar = 0x7f030010;
	public static final int abs__screen_action_bar_overlay = 0x7f030011;
	public static final int abs__screen_simple = 0x7f030012;
	public static final int abs__screen_simple_overlay_action_mode = 0x7f030013;
	/**
	 * The values continue without gaps from 0x7f030014, so each id minus 0x7f030000 equals the
	 * entry's position counting from zero; list, the 42nd entry, holds 0x7f030029.
	 */
	public static final int ads_fragment = 0x7f030014;
	public static final int ads_layout = 0x7f030015;
	public static final int alert_activity_layout = 0x7f030016;
	public static final int beta_warning = 0x7f030017;
	public static final int browser = 0x7f030018;
	public static final int color_picker = 0x7f030019;
	public static final int color_pref_widget = 0x7f03001a;
	public static final int connection_indicator = 0x7f03001b;
	public static final int content_layout = 0x7f03001c;
	public static final int crop = 0x7f03001d;
	public static final int crop_menu = 0x7f03001e;
	public static final int download_limit = 0x7f03001f;
	public static final int download_view = 0x7f030020;
	public static final int edit_layout = 0x7f030021;
	public static final int edit_panel = 0x7f030022;
	public static final int entry_details = 0x7f030023;
	public static final int home_button = 0x7f030024;
	public static final int home_layout = 0x7f030025;
	/**
	 * Java copies these compile-time constants into each class that uses them, so a changed value
	 * reaches callers only once they are recompiled.
	 */
	public static final int info_details = 0x7f030026;
	public static final int info_item = 0x7f030027;
	public static final int library_main = 0x7f030028;
	public static final int list = 0x7f030029;
	public static final int list_item = 0x7f03002a;
	public static final int load_save = 0x7f03002b;
	public static final int loading_panel = 0x7f03002c;
	public static final int main = 0x7f03002d;
	public static final int market_billing = 0x7f03002e;
	public static final int offer_activity = 0x7f03002f;
	public static final int offer_dialog = 0x7f030030;
	public static final int order_number_layout = 0x7f030031;
	public static final int pin = 0x7f030032;
	public static final int save = 0x7f030033;
	public static final int sherlock_spinner_dropdown_item = 0x7f030034;
	public static final int sherlock_spinner_item = 0x7f030035;
	public static final int store = 0x7f030036;
	public static final int store_entry = 0x7f030037;
	public static final int uploader = 0x7f030038;
	public static final int view_layout = 0x7f030039;
	public static final int viewer_layout = 0x7f03003a;
	public static final int wallpaper_limit = 0x7f03003b;
	/**
	 * widget is the 61st and last entry; Java accepts two constants with the same value, so a
	 * duplicated id would compile and quietly make two names refer to one layout.
	 */
	public static final int widget = 0x7f03003c;
}
