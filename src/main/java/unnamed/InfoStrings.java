/*
 * Holds int ids for string resources, one public constant per string and nothing else, so the
 * class has no behaviour or state. Every value lies in the 0x7f06 block. The names run in roughly
 * alphabetical order, but the values follow no order, so an id cannot be inferred from a name's
 * position. Java copies these compile-time constants into each class that uses them, so a changed
 * value reaches callers only once they are recompiled.
 */
package unnamed;

/**
 * STRING resources.
 */
public final class InfoStrings {
	/**
	 * about holds 0x7f0600a9, while the next entry holds 0x7f06000b, an early example of the
	 * values jumping as the names run on.
	 */
	public static final int about = 0x7f0600a9;
	public static final int abs__action_bar_home_description = 0x7f06000b;
	public static final int abs__action_bar_up_description = 0x7f06000c;
	public static final int abs__action_menu_overflow_description = 0x7f06000d;
	public static final int abs__action_mode_done = 0x7f06000e;
	public static final int abs__activity_chooser_view_see_all = 0x7f06000f;
	public static final int abs__activity_chooser_view_dialog_title_default = 0x7f060010;
	public static final int abs__share_action_provider_share_with = 0x7f060011;
	public static final int abs__activitychooserview_choose_application = 0x7f060012;
	/**
	 * The two shareactionprovider entries are listed in the reverse of their values: the longer
	 * name holds 0x7f060014 and the shorter 0x7f060013.
	 */
	public static final int abs__shareactionprovider_share_with_application = 0x7f060014;
	public static final int abs__shareactionprovider_share_with = 0x7f060013;
	public static final int abuse_dialog_title = 0x7f060058;
	public static final int ac_tag_label = 0x7f06003d;
	public static final int action_handler = 0x7f06000a;
	public static final int adKeywords = 0x7f060030;
	public static final int add_wobble = 0x7f06007f;
	public static final int allowed_content = 0x7f060060;
	public static final int allowed_content_info = 0x7f060061;
	public static final int amount_label = 0x7f060024;
	/**
	 * analytics_id and the other id and key names below are string resources like the rest; the
	 * class stores only their int handles, never their text.
	 */
	public static final int analytics_id = 0x7f060003;
	public static final int andwobble_com = 0x7f0600d3;
	/**
	 * app_name, app_code and app_version hold the three lowest values, 0x7f060000 to 0x7f060002.
	 */
	public static final int app_code = 0x7f060001;
	public static final int app_dir = 0x7f060031;
	public static final int app_name = 0x7f060000;
	public static final int app_version = 0x7f060002;
	public static final int apply_to_all = 0x7f06008a;
	public static final int aspect = 0x7f0600cf;
	public static final int aspect_ratio = 0x7f0600cd;
	public static final int beta_info = 0x7f06005e;
	public static final int beta_warning = 0x7f06005d;
	public static final int bg_color = 0x7f0600b6;
	public static final int bg_color_info = 0x7f0600b7;
	public static final int browse_market = 0x7f06008c;
	public static final int can_not_load = 0x7f0600a4;
	public static final int can_not_remove = 0x7f0600a6;
	public static final int can_not_save = 0x7f0600a5;
	public static final int cancel = 0x7f060052;
	public static final int capture_image = 0x7f060086;
	public static final int capture_photo = 0x7f060091;
	public static final int cb_public_label = 0x7f060040;
	public static final int checking_number = 0x7f0600c8;
	public static final int choose_action = 0x7f0600ad;
	public static final int choose_browser = 0x7f06002d;
	public static final int choose_image = 0x7f060075;
	public static final int choose_viewer = 0x7f060090;
	public static final int clearing_cache = 0x7f0600c5;
	/**
	 * close, delete and action_handler hold the consecutive values 0x7f060008 to 0x7f06000a,
	 * although they lie far apart by name.
	 */
	public static final int close = 0x7f060008;
	public static final int color_dialog_title = 0x7f0600b5;
	public static final int connection_error = 0x7f06005b;
	public static final int connection_error_info = 0x7f06005c;
	public static final int content_rating = 0x7f060062;
	public static final int content_rating_label = 0x7f060044;
	public static final int content_rating_summary = 0x7f060063;
	public static final int content_rating_teen = 0x7f060064;
	public static final int credit_balance = 0x7f06001f;
	public static final int credits = 0x7f060089;
	public static final int credits_earned = 0x7f06002a;
	public static final int crop = 0x7f060079;
	public static final int delete = 0x7f060009;
	public static final int dont_show_this_message = 0x7f06005f;
	public static final int download = 0x7f06004e;
	public static final int download_limit = 0x7f060096;
	public static final int download_limit_dialog_title = 0x7f060059;
	public static final int download_limit_info = 0x7f060098;
	public static final int download_url = 0x7f06006b;
	public static final int download_wallpaper = 0x7f0600b1;
	public static final int downloading = 0x7f0600af;
	public static final int downloading_title = 0x7f0600b0;
	public static final int earn_credits = 0x7f06005a;
	public static final int edit = 0x7f060078;
	public static final int empty_list = 0x7f060056;
	public static final int empty_slot = 0x7f0600a2;
	public static final int error_capture = 0x7f060072;
	public static final int error_loading_image = 0x7f06006f;
	public static final int error_no_internet = 0x7f0600aa;
	public static final int error_no_sd_card = 0x7f060071;
	public static final int error_no_space_left = 0x7f06006e;
	public static final int error_saving = 0x7f060073;
	public static final int error_saving_image = 0x7f060070;
	public static final int et_comment_label = 0x7f06003c;
	public static final int firstSteps_message = 0x7f060094;
	public static final int firstSteps_title = 0x7f060092;
	public static final int firstSteps_url = 0x7f060093;
	public static final int flurry_key = 0x7f060074;
	public static final int free_downloads_left = 0x7f060097;
	/**
	 * Java accepts two constants with the same value, so a clash would compile and quietly make
	 * two names fetch one string.
	 */
	public static final int generate_qrcode = 0x7f060045;
	/**
	 * dravadex_licence_disabled holds the highest id shown, 0x7f0600d4; a new string would take the
	 * next free value only if the resource table is regenerated.
	 */
	public static final int dravadex_licence_disabled = 0x7f0600d4;
	/**
	 * This entry and the one above break the alphabetical run by falling between generate_qrcode
	 * and hello.
	 */
	public static final int dravadex_url = 0x7f060069;
	public static final int hello = 0x7f060004;
	public static final int help = 0x7f0600a7;
	public static final int help_btn = 0x7f06001b;
	public static final int help_url = 0x7f06002c;
	public static final int homeAd = 0x7f06002f;
	public static final int import_image = 0x7f06007d;
	public static final int info = 0x7f06007a;
	public static final int info_activity_label = 0x7f060006;
	/**
	 * hello, info_url, info_activity_label and no_info hold the consecutive values 0x7f060004 to
	 * 0x7f060007.
	 */
	public static final int info_url = 0x7f060005;
	public static final int initializing = 0x7f06008f;
	public static final int internet_browser = 0x7f06008d;
	public static final int library_preferences = 0x7f0600ca;
	public static final int library_uploader_label = 0x7f0600d2;
	public static final int live_wallpaper = 0x7f0600b2;
	public static final int load = 0x7f06009b;
	public static final int load_from_file = 0x7f060085;
	public static final int load_save = 0x7f060084;
	public static final int loading = 0x7f060035;
	public static final int loading_error = 0x7f060039;
	public static final int loading_qr = 0x7f060037;
	public static final int lock_rotation = 0x7f060087;
	public static final int market = 0x7f06008b;
	public static final int market_url = 0x7f06006c;
	public static final int market_wallpaper_url = 0x7f06006d;
	public static final int mature_allowed = 0x7f060032;
	public static final int mature_not_allowed = 0x7f060033;
	public static final int mdotm_api_key = 0x7f060017;
	public static final int mobFoxPublisherId = 0x7f06002e;
	public static final int network_error = 0x7f060034;
	public static final int new_image = 0x7f060083;
	public static final int no_btn = 0x7f06001e;
	public static final int no_info = 0x7f060007;
	public static final int no_premium_code = 0x7f0600cc;
	public static final int no_saved_entries = 0x7f0600a3;
	public static final int not_enough_credits = 0x7f060028;
	public static final int not_registered = 0x7f0600c9;
	/**
	 * offer_app_code and offer_server_url, at 0x7f060015 and 0x7f060016, come right after the
	 * highest abs__ value, 0x7f060014.
	 */
	public static final int offer_app_code = 0x7f060015;
	public static final int offer_earn_credits = 0x7f060023;
	public static final int offer_server_url = 0x7f060016;
	public static final int offers_info = 0x7f060027;
	/**
	 * help_btn, ok_btn, yes_btn and no_btn hold the consecutive values 0x7f06001b to 0x7f06001e,
	 * although they lie far apart in the list.
	 */
	public static final int ok_btn = 0x7f06001c;
	public static final int open = 0x7f060050;
	public static final int order_number = 0x7f0600c6;
	public static final int order_number_message = 0x7f0600c7;
	public static final int overwrite = 0x7f06009f;
	public static final int papaya_offer_key = 0x7f060018;
	public static final int popular_tab_label = 0x7f060049;
	/**
	 * The three cache entries count down in value as the list goes on: pref_cache_size is
	 * 0x7f0600c4, pref_calculating_cache 0x7f0600c3 and pref_clear_cache 0x7f0600c2.
	 */
	public static final int pref_cache_size = 0x7f0600c4;
	public static final int pref_calculating_cache = 0x7f0600c3;
	public static final int pref_clear_cache = 0x7f0600c2;
	public static final int pref_credits_balance = 0x7f0600ba;
	public static final int pref_credits_summary = 0x7f0600bb;
	public static final int pref_disable_ads_summary = 0x7f0600b9;
	public static final int pref_disable_ads_title = 0x7f0600b8;
	public static final int pref_disable_analytics_off = 0x7f0600bd;
	public static final int pref_disable_analytics_on = 0x7f0600be;
	/**
	 * Each of the analytics and premium trios runs title, off, on in value, at 0x7f0600bc to
	 * 0x7f0600be and 0x7f0600bf to 0x7f0600c1, while the list places the title last.
	 */
	public static final int pref_disable_analytics_title = 0x7f0600bc;
	public static final int pref_premium_off = 0x7f0600c0;
	public static final int pref_premium_on = 0x7f0600c1;
	public static final int pref_premium_title = 0x7f0600bf;
	public static final int preferences = 0x7f060055;
	public static final int premium_code = 0x7f0600cb;
	public static final int preparing = 0x7f0600ac;
	public static final int press_menu = 0x7f060076;
	public static final int preview = 0x7f060077;
	public static final int private_info = 0x7f060042;
	public static final int private_info1 = 0x7f060043;
	public static final int public_info = 0x7f060041;
	public static final int purchase = 0x7f060021;
	public static final int purchase_credits = 0x7f060022;
	public static final int qr_loading_error = 0x7f060038;
	public static final int rate = 0x7f060054;
	public static final int rating_dialog_title = 0x7f060057;
	public static final int rating_label = 0x7f06004d;
	public static final int recent = 0x7f0600a8;
	public static final int recent_tab_label = 0x7f06004a;
	public static final int recently_popular_tab_label = 0x7f06004b;
	public static final int reload_balance = 0x7f060020;
	public static final int remaining_credits = 0x7f060029;
	public static final int remove = 0x7f06009d;
	public static final int remove_wobble = 0x7f060080;
	public static final int report_abuse = 0x7f060053;
	public static final int retry = 0x7f060051;
	public static final int rotate = 0x7f0600ce;
	public static final int save = 0x7f06009c;
	public static final int save_as = 0x7f0600a0;
	public static final int saved = 0x7f0600a1;
	public static final int saving = 0x7f0600ab;
	public static final int select = 0x7f0600ae;
	public static final int send_mail_text = 0x7f0600b4;
	public static final int send_url = 0x7f060046;
	public static final int set_wallpaper = 0x7f06007c;
	public static final int settings = 0x7f060082;
	public static final int settings_wobble = 0x7f060081;
	public static final int share = 0x7f06004f;
	public static final int show_offers = 0x7f060025;
	public static final int show_only_moderated = 0x7f060065;
	public static final int show_only_moderated_off = 0x7f060067;
	/**
	 * show_only_moderated_on comes before _off in the list, yet on holds 0x7f060066 and off holds
	 * 0x7f060067.
	 */
	public static final int show_only_moderated_on = 0x7f060066;
	public static final int tag_dialog_label = 0x7f06003e;
	public static final int tag_hint = 0x7f06003f;
	public static final int tapjoy_app_id = 0x7f060019;
	public static final int tapjoy_secret_key = 0x7f06001a;
	public static final int top_rated_tab_label = 0x7f06004c;
	public static final int unlimited = 0x7f06002b;
	/**
	 * lock_rotation and unlock_rotation hold the neighbouring values 0x7f060087 and 0x7f060088.
	 */
	public static final int unlock_rotation = 0x7f060088;
	public static final int upgrade = 0x7f06007b;
	public static final int upload = 0x7f060047;
	public static final int upload_canceled = 0x7f060048;
	public static final int upload_error = 0x7f06003a;
	public static final int uploading = 0x7f060036;
	public static final int url_label = 0x7f06003b;
	public static final int use_offers = 0x7f060026;
	public static final int view = 0x7f060095;
	public static final int wallpaper_limit = 0x7f060099;
	public static final int wallpaper_limit_info = 0x7f06009a;
	public static final int wallpaper_not_installed = 0x7f0600b3;
	public static final int wallpaper_url = 0x7f06006a;
	public static final int warning = 0x7f0600d0;
	public static final int widget = 0x7f06009e;
	public static final int widget_name = 0x7f060068;
	public static final int wobble = 0x7f06007e;
	public static final int wobbliness = 0x7f06008e;
	/**
	 * The top values are spread across the list: warning is 0x7f0600d0 and wrong_file_version_info
	 * is 0x7f0600d1, while 0x7f0600d2 and 0x7f0600d3 sit far up among the l and a names.
	 */
	public static final int wrong_file_version_info = 0x7f0600d1;
	public static final int yes_btn = 0x7f06001d;
}
