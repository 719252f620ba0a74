/*
 * Maps string resource names to integer ids held as public static final int fields, so that
 * callers can refer to each string by a constant name.
 */
package unnamed;

/**
 * Generated IDs for string resources.
 */
public final class StringIds2 {

        /**
         * Fields initialized with a constant are compile-time constants. Other classes that read
         * them get the value copied in when they are compiled, so changing a value here takes
         * effect there only after those classes are recompiled.
         */
        public static final int abs__action_bar_home_description = 2131099659;
        public static final int abs__action_bar_up_description = 2131099660;
        public static final int abs__action_menu_overflow_description = 2131099661;
        public static final int abs__action_mode_done = 2131099662;
        public static final int abs__activity_chooser_view_see_all = 2131099663;
        public static final int abs__activity_chooser_view_dialog_title_default = 2131099664;
        public static final int abs__share_action_provider_share_with = 2131099665;
        public static final int abs__activitychooserview_choose_application = 2131099666;
        /**
         * This field and abs__share_action_provider_share_with differ only in underscores, yet
         * they hold different values and so name different resources.
         */
        public static final int abs__shareactionprovider_share_with = 2131099667;
        public static final int abs__shareactionprovider_share_with_application = 2131099668;
        /**
         * The fields are ordered by name, not by value, and the values do not rise down the list,
         * so a field's position says nothing about its id.
         */
        public static final int about = 2131099817;
        public static final int abuse_dialog_title = 2131099736;
        public static final int ac_tag_label = 2131099709;
        public static final int action_handler = 2131099658;
        /**
         * adKeywords is a blank final assigned in the static block at the end. It is therefore not
         * a compile-time constant: readers fetch it at run time, and it cannot serve as a switch
         * case label.
         */
        public static final int adKeywords;
        public static final int add_wobble = 2131099775;
        public static final int allowed_content = 2131099744;
        public static final int allowed_content_info = 2131099745;
        public static final int amount_label = 2131099684;
        public static final int analytics_id = 2131099651;
        public static final int andwobble_com = 2131099859;
        public static final int app_code = 2131099649;
        public static final int app_dir = 2131099697;
        public static final int app_name = 2131099648;
        public static final int app_version = 2131099650;
        public static final int apply_to_all = 2131099786;
        public static final int aspect = 2131099855;
        public static final int aspect_ratio = 2131099853;
        public static final int beta_info = 2131099742;
        public static final int beta_warning = 2131099741;
        public static final int bg_color = 2131099830;
        public static final int bg_color_info = 2131099831;
        public static final int browse_market = 2131099788;
        public static final int can_not_load = 2131099812;
        public static final int can_not_remove = 2131099814;
        public static final int can_not_save = 2131099813;
        public static final int cancel = 2131099730;
        public static final int capture_image = 2131099782;
        public static final int capture_photo = 2131099793;
        public static final int cb_public_label = 2131099712;
        public static final int checking_number = 2131099848;
        public static final int choose_action = 2131099821;
        public static final int choose_browser = 2131099693;
        public static final int choose_image = 2131099765;
        public static final int choose_viewer = 2131099792;
        public static final int clearing_cache = 2131099845;
        public static final int close = 2131099656;
        public static final int color_dialog_title = 2131099829;
        public static final int connection_error = 2131099739;
        public static final int connection_error_info = 2131099740;
        public static final int content_rating = 2131099746;
        public static final int content_rating_label = 2131099716;
        public static final int content_rating_summary = 2131099747;
        public static final int content_rating_teen = 2131099748;
        public static final int credit_balance = 2131099679;
        public static final int credits = 2131099785;
        public static final int credits_earned = 2131099690;
        public static final int crop = 2131099769;
        public static final int delete = 2131099657;
        public static final int dont_show_this_message = 2131099743;
        public static final int download = 2131099726;
        public static final int download_limit = 2131099798;
        public static final int download_limit_dialog_title = 2131099737;
        public static final int download_limit_info = 2131099800;
        public static final int download_url = 2131099755;
        public static final int download_wallpaper = 2131099825;
        public static final int downloading = 2131099823;
        public static final int downloading_title = 2131099824;
        public static final int earn_credits = 2131099738;
        public static final int edit = 2131099768;
        public static final int empty_list = 2131099734;
        public static final int empty_slot = 2131099810;
        public static final int error_capture = 2131099762;
        public static final int error_loading_image = 2131099759;
        public static final int error_no_internet = 2131099818;
        public static final int error_no_sd_card = 2131099761;
        public static final int error_no_space_left = 2131099758;
        public static final int error_saving = 2131099763;
        public static final int error_saving_image = 2131099760;
        public static final int et_comment_label = 2131099708;
        public static final int firstSteps_message = 2131099796;
        public static final int firstSteps_title = 2131099794;
        public static final int firstSteps_url = 2131099795;
        public static final int flurry_key = 2131099764;
        public static final int free_downloads_left = 2131099799;
        public static final int generate_qrcode = 2131099717;
        public static final int dravadex_licence_disabled = 2131099860;
        public static final int dravadex_url = 2131099753;
        public static final int hello = 2131099652;
        public static final int help = 2131099815;
        public static final int help_btn = 2131099675;
        public static final int help_url = 2131099692;
        public static final int homeAd = 2131099695;
        public static final int import_image = 2131099773;
        public static final int info = 2131099770;
        public static final int info_activity_label = 2131099654;
        public static final int info_url = 2131099653;
        public static final int initializing = 2131099791;
        public static final int internet_browser = 2131099789;
        public static final int library_preferences = 2131099850;
        public static final int library_uploader_label = 2131099858;
        public static final int live_wallpaper = 2131099826;
        public static final int load = 2131099803;
        public static final int load_from_file = 2131099781;
        public static final int load_save = 2131099780;
        public static final int loading = 2131099701;
        public static final int loading_error = 2131099705;
        public static final int loading_qr = 2131099703;
        public static final int lock_rotation = 2131099783;
        public static final int market = 2131099787;
        public static final int market_url = 2131099756;
        public static final int market_wallpaper_url = 2131099757;
        public static final int mature_allowed = 2131099698;
        public static final int mature_not_allowed = 2131099699;
        public static final int mdotm_api_key = 2131099671;
        public static final int mobFoxPublisherId = 2131099694;
        public static final int network_error = 2131099700;
        public static final int new_image = 2131099779;
        public static final int no_btn = 2131099678;
        public static final int no_info = 2131099655;
        public static final int no_premium_code = 2131099852;
        public static final int no_saved_entries = 2131099811;
        public static final int not_enough_credits = 2131099688;
        public static final int not_registered = 2131099849;
        public static final int offer_app_code = 2131099669;
        public static final int offer_earn_credits = 2131099683;
        public static final int offer_server_url = 2131099670;
        public static final int offers_info = 2131099687;
        public static final int ok_btn = 2131099676;
        public static final int open = 2131099728;
        public static final int order_number = 2131099846;
        public static final int order_number_message = 2131099847;
        public static final int overwrite = 2131099807;
        public static final int papaya_offer_key = 2131099672;
        public static final int popular_tab_label = 2131099721;
        public static final int pref_cache_size = 2131099844;
        public static final int pref_calculating_cache = 2131099843;
        public static final int pref_clear_cache = 2131099842;
        public static final int pref_credits_balance = 2131099834;
        public static final int pref_credits_summary = 2131099835;
        public static final int pref_disable_ads_summary = 2131099833;
        public static final int pref_disable_ads_title = 2131099832;
        public static final int pref_disable_analytics_off = 2131099837;
        public static final int pref_disable_analytics_on = 2131099838;
        public static final int pref_disable_analytics_title = 2131099836;
        public static final int pref_premium_off = 2131099840;
        public static final int pref_premium_on = 2131099841;
        public static final int pref_premium_title = 2131099839;
        public static final int preferences = 2131099733;
        public static final int premium_code = 2131099851;
        public static final int preparing = 2131099820;
        public static final int press_menu = 2131099766;
        public static final int preview = 2131099767;
        public static final int private_info = 2131099714;
        public static final int private_info1 = 2131099715;
        public static final int public_info = 2131099713;
        public static final int purchase = 2131099681;
        public static final int purchase_credits = 2131099682;
        public static final int qr_loading_error = 2131099704;
        public static final int rate = 2131099732;
        public static final int rating_dialog_title = 2131099735;
        public static final int rating_label = 2131099725;
        public static final int recent = 2131099816;
        public static final int recent_tab_label = 2131099722;
        public static final int recently_popular_tab_label = 2131099723;
        public static final int reload_balance = 2131099680;
        public static final int remaining_credits = 2131099689;
        public static final int remove = 2131099805;
        public static final int remove_wobble = 2131099776;
        public static final int report_abuse = 2131099731;
        public static final int retry = 2131099729;
        public static final int rotate = 2131099854;
        public static final int save = 2131099804;
        public static final int save_as = 2131099808;
        public static final int saved = 2131099809;
        public static final int saving = 2131099819;
        public static final int select = 2131099822;
        public static final int send_mail_text = 2131099828;
        public static final int send_url = 2131099718;
        public static final int set_wallpaper = 2131099772;
        public static final int settings = 2131099778;
        public static final int settings_wobble = 2131099777;
        public static final int share = 2131099727;
        public static final int show_offers = 2131099685;
        public static final int show_only_moderated = 2131099749;
        public static final int show_only_moderated_off = 2131099751;
        public static final int show_only_moderated_on = 2131099750;
        public static final int tag_dialog_label = 2131099710;
        public static final int tag_hint = 2131099711;
        public static final int tapjoy_app_id = 2131099673;
        public static final int tapjoy_secret_key = 2131099674;
        public static final int top_rated_tab_label = 2131099724;
        public static final int unlimited = 2131099691;
        public static final int unlock_rotation = 2131099784;
        public static final int upgrade = 2131099771;
        public static final int upload = 2131099719;
        public static final int upload_canceled = 2131099720;
        public static final int upload_error = 2131099706;
        public static final int uploading = 2131099702;
        public static final int url_label = 2131099707;
        public static final int use_offers = 2131099686;
        public static final int view = 2131099797;
        public static final int wallpaper_limit = 2131099801;
        public static final int wallpaper_limit_info = 2131099802;
        public static final int wallpaper_not_installed = 2131099827;
        public static final int wallpaper_url = 2131099754;
        public static final int warning = 2131099856;
        public static final int widget = 2131099806;
        public static final int widget_name = 2131099752;
        public static final int wobble = 2131099774;
        public static final int wobbliness = 2131099790;
        public static final int wrong_file_version_info = 2131099857;
        public static final int yes_btn = 2131099677;

    static {
        // Java requires a blank static final to be assigned exactly once in a static initializer.
        // This assignment is that one, and it runs when the class is first initialized.
        adKeywords = 2131099696;
    }
}
