/*
 * Maps view, menu item and option names to int IDs as public constants; some fields hold literals
 * and the rest copy from R.id. The fields are listed by name, but their literal values are not in
 * that order, so adjacent lines say nothing about adjacent numbers. All literals lie between
 * 2131165184 (wrap_content) and 2131165321 (image).
 */
package unnamed;

/**
 * Final with only static fields, so no subclass can add or shadow IDs and nothing needs an
 * instance.
 */
public final class IdRes {
    /**
     * Name order and number order disagree from the first two fields: abs__action_bar is
     * 2131165218, while abs__action_bar_container, listed next, is 2131165217. Together the 29
     * abs__ fields fill 2131165194 through 2131165222 with no gap.
     */
    public static final int abs__action_bar = 2131165218;
    public static final int abs__action_bar_container = 2131165217;
    public static final int abs__action_bar_subtitle = 2131165201;
    public static final int abs__action_bar_title = 2131165200;
    public static final int abs__action_context_bar = 2131165219;
    public static final int abs__action_menu_divider = 2131165196;
    public static final int abs__action_menu_presenter = 2131165197;
    public static final int abs__action_mode_bar = 2131165222;
    public static final int abs__action_mode_bar_stub = 2131165221;
    public static final int abs__action_mode_close_button = 2131165204;
    public static final int abs__activity_chooser_view_content = 2131165205;
    public static final int abs__checkbox = 2131165214;
    public static final int abs__content = 2131165213;
    public static final int abs__default_activity_button = 2131165208;
    public static final int abs__expand_activities_button = 2131165206;
    public static final int abs__home = 2131165194;
    public static final int abs__icon = 2131165210;
    public static final int abs__image = 2131165207;
    public static final int abs__imageButton = 2131165202;
    public static final int abs__list_item = 2131165209;
    public static final int abs__progress_circular = 2131165198;
    public static final int abs__progress_horizontal = 2131165199;
    public static final int abs__radio = 2131165216;
    public static final int abs__shortcut = 2131165215;
    public static final int abs__split_action_bar = 2131165220;
    public static final int abs__textButton = 2131165203;
    public static final int abs__title = 2131165211;
    public static final int abs__titleDivider = 2131165212;
    public static final int abs__up = 2131165195;
    /**
     * After the abs__ block the literals resume at 2131165223 (mainAdsContainer) and climb with
     * gaps. Some values hold no literal field here, such as 2131165227 and 2131165228 between
     * homeAd and info.
     */
    public static final int abuseBtn = 2131165267;
    public static final int acTag = 2131165260;
    public static final int adContainer = 2131165225;
    public static final int adsContainer = 2131165285;
    /**
     * aspectButton is the first field copied from R.id; fields like it take the generated value,
     * so a change in R.id reaches them but not the literal fields.
     */
    public static final int aspectButton = R.id.aspectButton;
    public static final int bg = 2131165280;
    public static final int browserPanel = 2131165231;
    public static final int btn = R.id.btn;
    public static final int btnBuy = 2131165295;
    public static final int btnZoomIn = R.id.btnZoomIn;
    public static final int btnZoomOut = R.id.btnZoomOut;
    public static final int btnsPanel = 2131165319;
    /**
     * cancelBtn and cancelButton are separate fields that each copy their own R.id entry, as do
     * okBtn and okButton further down; each pair is equal only if R.id gives both names the same
     * value.
     */
    public static final int cancelBtn = R.id.cancelBtn;
    public static final int cancelButton = R.id.cancelButton;
    public static final int cbApplyAll = R.id.cbApplyAll;
    public static final int cbDisable = R.id.cbDisable;
    public static final int cbPublic = 2131165261;
    public static final int colorPanel = 2131165232;
    public static final int colorView = R.id.colorView;
    public static final int commentLabel = 2131165271;
    /**
     * content at 2131165224 sits right after mainAdsContainer at 2131165223 and before adContainer
     * at 2131165225 and homeAd at 2131165226. These four literals are consecutive even though
     * their names are spread across the list.
     */
    public static final int content = 2131165224;
    public static final int contentImage = R.id.contentImage;
    public static final int cropView = R.id.cropView;
    public static final int detailsPanel = 2131165264;
    public static final int disableHome = 2131165193;
    public static final int divider = 2131165291;
    public static final int downloadBtn = 2131165266;
    public static final int dwPanel = 2131165276;
    public static final int earnIcon = 2131165300;
    public static final int editPanel = 2131165257;
    public static final int etComment = 2131165258;
    public static final int etOrderNumber = R.id.etOrderNumber;
    public static final int featuredBtn = 2131165304;
    public static final int featuredDescription = 2131165307;
    public static final int featuredIconCt = 2131165305;
    public static final int featuredPrice = 2131165308;
    public static final int featuredTitle = 2131165306;
    public static final int freeLabel = 2131165245;
    public static final int gallery = R.id.gallery;
    public static final int gridview = 2131165281;
    public static final int homeAd = 2131165226;
    public static final int homeAsUp = 2131165190;
    public static final int iconView = R.id.iconView;
    public static final int image = 2131165321;
    public static final int imageContainer = 2131165265;
    public static final int info = 2131165229;
    public static final int listMode = 2131165186;
    public static final int loadBtn = R.id.loadBtn;
    public static final int loadingPanel = R.id.loadingPanel;
    public static final int loadingPb = 2131165290;
    public static final int main = 2131165252;
    public static final int mainAdsContainer = 2131165223;
    public static final int marketIcon = 2131165292;
    public static final int marketPanel = 2131165299;
    public static final int marketStub = 2131165298;
    public static final int menuPanel = 2131165240;
    public static final int menu_crop = R.id.menu_crop;
    public static final int menu_edit = R.id.menu_edit;
    public static final int menu_load_save = R.id.menu_load_save;
    public static final int menu_new_image = R.id.menu_new_image;
    public static final int menu_preview = R.id.menu_preview;
    public static final int menu_set_wallpaper = R.id.menu_set_wallpaper;
    public static final int menu_share = R.id.menu_share;
    public static final int menu_wobble_add = R.id.menu_wobble_add;
    public static final int menu_wobble_remove = R.id.menu_wobble_remove;
    public static final int menu_wobble_setting = R.id.menu_wobble_setting;
    public static final int nameBox = R.id.nameBox;
    public static final int networkErrorView = 2131165286;
    public static final int noImageView = R.id.noImageView;
    /**
     * normal at 2131165185 belongs with wrap_content, listMode, tabMode, useLogo, showHome,
     * homeAsUp, showTitle, showCustom and disableHome; those ten literals are exactly 2131165184
     * to 2131165193, just below the abs__ block.
     */
    public static final int normal = 2131165185;
    public static final int okBtn = R.id.okBtn;
    public static final int okButton = R.id.okButton;
    public static final int pager = 2131165287;
    public static final int pbConnecting = 2131165238;
    public static final int pbReload = 2131165296;
    public static final int progress = R.id.progress;
    public static final int progress_number = R.id.progress_number;
    public static final int progress_percent = R.id.progress_percent;
    public static final int ratingBar = 2131165274;
    public static final int ratingContainer = 2131165273;
    public static final int retryBtn = 2131165237;
    public static final int rotateButton = R.id.rotateButton;
    public static final int saveBtn = 2131165316;
    public static final int saveView = 2131165313;
    public static final int sbAmount = 2131165294;
    public static final int seekBar = R.id.seekBar;
    public static final int seekBlue = R.id.seekBlue;
    public static final int seekGreen = R.id.seekGreen;
    public static final int seekRed = R.id.seekRed;
    public static final int sharePanel = 2131165275;
    public static final int showCustom = 2131165192;
    public static final int showHome = 2131165189;
    public static final int showTitle = 2131165191;
    public static final int spContentRating = 2131165263;
    public static final int tabMode = 2131165187;
    public static final int tagBtn = 2131165259;
    public static final int tagLabel = 2131165269;
    public static final int tapjoyBtn = 2131165303;
    public static final int title = R.id.title;
    public static final int tvBeta = R.id.tvBeta;
    public static final int tvComment = 2131165272;
    public static final int tvCredits = 2131165297;
    public static final int tvDate = 2131165284;
    public static final int tvDetails = 2131165282;
    public static final int tvDownloads = 2131165288;
    public static final int tvEarn = 2131165301;
    public static final int tvEarnDetails = 2131165302;
    public static final int tvFileSize = 2131165268;
    public static final int tvFree = R.id.tvFree;
    public static final int tvMessage = R.id.tvMessage;
    public static final int tvMsg = R.id.tvMsg;
    public static final int tvName = R.id.tvName;
    public static final int tvPublic = 2131165262;
    public static final int tvPurchase = 2131165293;
    public static final int tvTag = 2131165270;
    public static final int tvTitle = 2131165283;
    public static final int uploadBtn = 2131165320;
    public static final int uploadPanel = 2131165318;
    public static final int useLogo = 2131165188;
    public static final int view_main = R.id.view_main;
    public static final int wobbleView = R.id.wobbleView;
    /**
     * wrap_content, the last field listed, holds the smallest literal, 2131165184, which confirms
     * that position in this list gives no hint of the value.
     */
    public static final int wrap_content = 2131165184;
}
