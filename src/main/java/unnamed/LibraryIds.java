/*
 * Holds named int constants whose 151 values cover every number from 0x7f070000 to 0x7f070096
 * exactly once, though they are not declared in value order. Most are compile-time constants,
 * which Java copies into each class that uses them, so changing one of those means rebuilding its
 * users. The rest are blank finals set in the static block and read at runtime. The class computes
 * nothing; it only gives other code a name for each number.
 */
package unnamed;

public final class LibraryIds {
    /**
     * The 29 abs__ entries take the values 0x7f07000a through 0x7f070026, but they are listed by
     * name, not by value. abs__action_bar is 0x7f070022 while the next one,
     * abs__action_bar_container, is 0x7f070021, so no value can be guessed from its neighbour.
     */
    public static final int abs__action_bar = 0x7f070022;
    public static final int abs__action_bar_container = 0x7f070021;
    public static final int abs__action_bar_subtitle = 0x7f070011;
    public static final int abs__action_bar_title = 0x7f070010;
    public static final int abs__action_context_bar = 0x7f070023;
    public static final int abs__action_menu_divider = 0x7f07000c;
    public static final int abs__action_menu_presenter = 0x7f07000d;
    public static final int abs__action_mode_bar = 0x7f070026;
    public static final int abs__action_mode_bar_stub = 0x7f070025;
    public static final int abs__action_mode_close_button = 0x7f070014;
    public static final int abs__activity_chooser_view_content = 0x7f070015;
    public static final int abs__checkbox = 0x7f07001e;
    public static final int abs__content = 0x7f07001d;
    public static final int abs__default_activity_button = 0x7f070018;
    public static final int abs__expand_activities_button = 0x7f070016;
    public static final int abs__home = 0x7f07000a;
    public static final int abs__icon = 0x7f07001a;
    public static final int abs__image = 0x7f070017;
    public static final int abs__imageButton = 0x7f070012;
    public static final int abs__list_item = 0x7f070019;
    public static final int abs__progress_circular = 0x7f07000e;
    public static final int abs__progress_horizontal = 0x7f07000f;
    public static final int abs__radio = 0x7f070020;
    public static final int abs__shortcut = 0x7f07001f;
    public static final int abs__split_action_bar = 0x7f070024;
    public static final int abs__textButton = 0x7f070013;
    public static final int abs__title = 0x7f07001b;
    public static final int abs__titleDivider = 0x7f07001c;
    public static final int abs__up = 0x7f07000b;
    /**
     * This field has no initializer and gets 0x7f070053 in the static block, so it is not a
     * compile-time constant. Other classes read it when they run instead of copying it in, and it
     * cannot serve as a switch case label. The same holds for every field here that lacks an
     * initializer.
     */
    public static final int abuseBtn;
    public static final int acTag;
    /**
     * adContainer (0x7f070029), adsContainer (0x7f070065) and mainAdsContainer (0x7f070027) are
     * three separate numbers and cannot stand in for each other.
     */
    public static final int adContainer = 0x7f070029;
    public static final int adsContainer;
    public static final int aspectButton = 0x7f07003a;
    public static final int bg = 0x7f070060;
    public static final int browserPanel = 0x7f07002f;
    public static final int btn = 0x7f07002c;
    public static final int btnBuy = 0x7f07006f;
    public static final int btnZoomIn = 0x7f070047;
    public static final int btnZoomOut = 0x7f070048;
    public static final int btnsPanel = 0x7f070087;
    /**
     * cancelBtn (0x7f070043, set in the static block) and cancelButton (0x7f07003c) have different
     * values, as do okBtn and okButton further down.
     */
    public static final int cancelBtn;
    public static final int cancelButton = 0x7f07003c;
    public static final int cbApplyAll = 0x7f07007f;
    public static final int cbDisable = 0x7f07002e;
    public static final int cbPublic;
    public static final int colorPanel = 0x7f070030;
    public static final int colorView = 0x7f070031;
    public static final int commentLabel = 0x7f070057;
    /**
     * content (0x7f070028) is distinct from abs__content (0x7f07001d); its value fills the slot
     * between mainAdsContainer at 0x7f070027 and adContainer at 0x7f070029.
     */
    public static final int content;
    public static final int contentImage = 0x7f07008c;
    public static final int cropView = 0x7f070037;
    public static final int detailsPanel;
    /**
     * The ten smallest values, 0x7f070000 to 0x7f070009, go to wrap_content, normal, listMode,
     * tabMode, useLogo, showHome, homeAsUp, showTitle, showCustom and disableHome, which are
     * scattered through this list by name.
     */
    public static final int disableHome = 0x7f070009;
    public static final int divider = 0x7f07006b;
    public static final int downloadBtn;
    public static final int dwPanel = 0x7f07005c;
    public static final int earnIcon = 0x7f070074;
    public static final int editPanel = 0x7f070049;
    public static final int etComment;
    public static final int etOrderNumber = 0x7f07007d;
    public static final int featuredBtn = 0x7f070078;
    public static final int featuredDescription = 0x7f07007b;
    public static final int featuredIconCt = 0x7f070079;
    public static final int featuredPrice = 0x7f07007c;
    public static final int featuredTitle = 0x7f07007a;
    public static final int freeLabel = 0x7f07003d;
    public static final int gallery = 0x7f070069;
    public static final int gridview = 0x7f070061;
    public static final int homeAd = 0x7f07002a;
    public static final int homeAsUp = 0x7f070006;
    public static final int iconView = 0x7f07005e;
    /**
     * image (0x7f070089) and abs__image (0x7f070017) are separate constants.
     */
    public static final int image;
    public static final int imageContainer;
    public static final int info = 0x7f07002d;
    public static final int listMode = 0x7f070002;
    public static final int loadBtn = 0x7f070085;
    public static final int loadingPanel;
    public static final int loadingPb = 0x7f07006a;
    /**
     * LibraryLayouts also has a field named main, with the value 0x7f03002d. The two share only
     * the simple name, so code that uses both must qualify it with the class name.
     */
    public static final int main = 0x7f070044;
    public static final int mainAdsContainer = 0x7f070027;
    public static final int marketIcon = 0x7f07006c;
    public static final int marketPanel = 0x7f070073;
    public static final int marketStub = 0x7f070072;
    public static final int menuPanel = 0x7f070038;
    /**
     * The ten menu_ constants form an unbroken run from 0x7f07008d (menu_preview) to 0x7f070096
     * (menu_edit), the top of this class's range, although their order by name differs from their
     * order by value.
     */
    public static final int menu_crop = 0x7f070091;
    public static final int menu_edit = 0x7f070096;
    public static final int menu_load_save = 0x7f070093;
    public static final int menu_new_image = 0x7f070092;
    public static final int menu_preview = 0x7f07008d;
    public static final int menu_set_wallpaper = 0x7f070095;
    public static final int menu_share = 0x7f070094;
    public static final int menu_wobble_add = 0x7f07008e;
    public static final int menu_wobble_remove = 0x7f070090;
    public static final int menu_wobble_setting = 0x7f07008f;
    public static final int nameBox = 0x7f070082;
    public static final int networkErrorView;
    public static final int noImageView = 0x7f07008b;
    public static final int normal = 0x7f070001;
    public static final int okBtn = 0x7f070080;
    public static final int okButton = 0x7f070039;
    /**
     * pager (0x7f070067) is set in the static block together with networkErrorView (0x7f070066)
     * and tvDownloads (0x7f070068), its neighbours in value.
     */
    public static final int pager;
    public static final int pbConnecting = 0x7f070036;
    public static final int pbReload = 0x7f070070;
    public static final int progress = 0x7f070040;
    public static final int progress_number = 0x7f070042;
    public static final int progress_percent = 0x7f070041;
    public static final int ratingBar;
    public static final int ratingContainer;
    public static final int retryBtn = 0x7f070035;
    public static final int rotateButton = 0x7f07003b;
    public static final int saveBtn = 0x7f070084;
    public static final int saveView = 0x7f070081;
    public static final int sbAmount = 0x7f07006e;
    public static final int seekBar = 0x7f07007e;
    public static final int seekBlue = 0x7f070034;
    public static final int seekGreen = 0x7f070033;
    public static final int seekRed = 0x7f070032;
    public static final int sharePanel;
    public static final int showCustom = 0x7f070008;
    public static final int showHome = 0x7f070005;
    public static final int showTitle = 0x7f070007;
    public static final int spContentRating;
    public static final int tabMode = 0x7f070003;
    public static final int tagBtn;
    public static final int tagLabel = 0x7f070055;
    public static final int tapjoyBtn = 0x7f070077;
    public static final int title = 0x7f07005d;
    public static final int tvBeta = 0x7f07005f;
    public static final int tvComment;
    public static final int tvCredits = 0x7f070071;
    public static final int tvDate = 0x7f070064;
    public static final int tvDetails = 0x7f070062;
    public static final int tvDownloads;
    public static final int tvEarn = 0x7f070075;
    public static final int tvEarnDetails = 0x7f070076;
    public static final int tvFileSize;
    public static final int tvFree = 0x7f07003e;
    public static final int tvMessage = 0x7f07002b;
    public static final int tvMsg = 0x7f07003f;
    public static final int tvName = 0x7f070083;
    public static final int tvPublic;
    public static final int tvPurchase = 0x7f07006d;
    public static final int tvTag;
    public static final int tvTitle = 0x7f070063;
    public static final int uploadBtn;
    public static final int uploadPanel;
    public static final int useLogo = 0x7f070004;
    public static final int view_main = 0x7f07008a;
    public static final int wobbleView = 0x7f070045;
    public static final int wrap_content = 0x7f070000;

    static {
        // Runs once, when the class is initialized and before any outside read of these fields.
        // The compiler requires each blank final above to be assigned exactly once here, so
        // deleting a line or adding a second assignment breaks the build. These 26 assignments
        // fill exactly the values that the initialized fields leave free.
        abuseBtn = 0x7f070053;
        acTag = 0x7f07004c;
        adsContainer = 0x7f070065;
        cancelBtn = 0x7f070043;
        cbPublic = 0x7f07004d;
        content = 0x7f070028;
        detailsPanel = 0x7f070050;
        downloadBtn = 0x7f070052;
        etComment = 0x7f07004a;
        image = 0x7f070089;
        imageContainer = 0x7f070051;
        loadingPanel = 0x7f070046;
        networkErrorView = 0x7f070066;
        pager = 0x7f070067;
        ratingBar = 0x7f07005a;
        ratingContainer = 0x7f070059;
        sharePanel = 0x7f07005b;
        spContentRating = 0x7f07004f;
        tagBtn = 0x7f07004b;
        tvComment = 0x7f070058;
        tvDownloads = 0x7f070068;
        tvFileSize = 0x7f070054;
        tvPublic = 0x7f07004e;
        tvTag = 0x7f070056;
        uploadBtn = 0x7f070088;
        uploadPanel = 0x7f070086;
    }
}
