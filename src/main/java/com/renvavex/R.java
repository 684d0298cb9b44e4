package com.renvavex;

public final class R {
  private R() {}

  public static final class color {
    @androidx.annotation.ColorRes
    public static int background_dark = 2131099677;

    @androidx.annotation.ColorRes
    public static int background_light = 2131099680;

    @androidx.annotation.ColorRes
    public static int black = 2131099684;

    @androidx.annotation.ColorRes
    public static int renvavex_blue = 2131100214;

    @androidx.annotation.ColorRes
    public static int renvavex_blue_dark = 2131100215;

    @androidx.annotation.ColorRes
    public static int renvavex_green = 2131100216;

    @androidx.annotation.ColorRes
    public static int renvavex_green_dark = 2131100217;

    @androidx.annotation.ColorRes
    public static int surface_dark = 2131100465;

    @androidx.annotation.ColorRes
    public static int surface_light = 2131100466;

    @androidx.annotation.ColorRes
    public static int white = 2131100482;

    private color() {}
  }

  public static final class dimen {
    @androidx.annotation.DimenRes
    public static int corner_radius_large = 2131165281;

    @androidx.annotation.DimenRes
    public static int corner_radius_medium = 2131165282;

    @androidx.annotation.DimenRes
    public static int corner_radius_small = 2131165283;

    @androidx.annotation.DimenRes
    public static int icon_size_large = 2131165350;

    @androidx.annotation.DimenRes
    public static int icon_size_medium = 2131165351;

    @androidx.annotation.DimenRes
    public static int icon_size_small = 2131165352;

    @androidx.annotation.DimenRes
    public static int icon_size_xlarge = 2131165353;

    @androidx.annotation.DimenRes
    public static int spacing_large = 2131165991;

    @androidx.annotation.DimenRes
    public static int spacing_medium = 2131165992;

    @androidx.annotation.DimenRes
    public static int spacing_small = 2131165993;

    @androidx.annotation.DimenRes
    public static int spacing_xlarge = 2131165994;

    @androidx.annotation.DimenRes
    public static int spacing_xsmall = 2131165995;

    @androidx.annotation.DimenRes
    public static int text_size_large = 2131166004;

    @androidx.annotation.DimenRes
    public static int text_size_medium = 2131166005;

    @androidx.annotation.DimenRes
    public static int text_size_small = 2131166006;

    @androidx.annotation.DimenRes
    public static int text_size_xlarge = 2131166007;

    @androidx.annotation.DimenRes
    public static int text_size_xxlarge = 2131166008;

    private dimen() {}
  }

  public static final class drawable {
    @androidx.annotation.DrawableRes
    public static int ic_add = 2131230883;

    @androidx.annotation.DrawableRes
    public static int ic_add_i = 2131230884;

    @androidx.annotation.DrawableRes
    public static int ic_agreement = 2131230885;

    @androidx.annotation.DrawableRes
    public static int ic_chat = 2131230894;

    @androidx.annotation.DrawableRes
    public static int ic_chat_i = 2131230895;

    @androidx.annotation.DrawableRes
    public static int ic_credit_car = 2131230899;

    @androidx.annotation.DrawableRes
    public static int ic_credit_card = 2131230900;

    @androidx.annotation.DrawableRes
    public static int ic_delete = 2131230901;

    @androidx.annotation.DrawableRes
    public static int ic_delete_i = 2131230902;

    @androidx.annotation.DrawableRes
    public static int ic_document = 2131230903;

    @androidx.annotation.DrawableRes
    public static int ic_document_i = 2131230904;

    @androidx.annotation.DrawableRes
    public static int ic_edit = 2131230905;

    @androidx.annotation.DrawableRes
    public static int ic_edit_i = 2131230906;

    @androidx.annotation.DrawableRes
    public static int ic_email = 2131230907;

    @androidx.annotation.DrawableRes
    public static int ic_email_i = 2131230908;

    @androidx.annotation.DrawableRes
    public static int ic_error = 2131230910;

    @androidx.annotation.DrawableRes
    public static int ic_error_i = 2131230911;

    @androidx.annotation.DrawableRes
    public static int ic_favorite = 2131230912;

    @androidx.annotation.DrawableRes
    public static int ic_favorite_filled = 2131230913;

    @androidx.annotation.DrawableRes
    public static int ic_favorite_filled_i = 2131230914;

    @androidx.annotation.DrawableRes
    public static int ic_favorite_i = 2131230915;

    @androidx.annotation.DrawableRes
    public static int ic_home = 2131230916;

    @androidx.annotation.DrawableRes
    public static int ic_home_i = 2131230917;

    @androidx.annotation.DrawableRes
    public static int ic_image = 2131230918;

    @androidx.annotation.DrawableRes
    public static int ic_image_i = 2131230919;

    @androidx.annotation.DrawableRes
    public static int ic_info = 2131230920;

    @androidx.annotation.DrawableRes
    public static int ic_info_i = 2131230921;

    @androidx.annotation.DrawableRes
    public static int ic_launcher_background = 2131230923;

    @androidx.annotation.DrawableRes
    public static int ic_launcher_foreground = 2131230924;

    @androidx.annotation.DrawableRes
    public static int ic_logo = 2131230925;

    @androidx.annotation.DrawableRes
    public static int ic_renvavex_foreground_scaled = 2131230929;

    @androidx.annotation.DrawableRes
    public static int ic_message = 2131230930;

    @androidx.annotation.DrawableRes
    public static int ic_message_i = 2131230931;

    @androidx.annotation.DrawableRes
    public static int ic_notification = 2131230937;

    @androidx.annotation.DrawableRes
    public static int ic_notifications = 2131230938;

    @androidx.annotation.DrawableRes
    public static int ic_notifications_i = 2131230939;

    @androidx.annotation.DrawableRes
    public static int ic_orders = 2131230940;

    @androidx.annotation.DrawableRes
    public static int ic_pdf = 2131230944;

    @androidx.annotation.DrawableRes
    public static int ic_pdf_i = 2131230945;

    @androidx.annotation.DrawableRes
    public static int ic_phone = 2131230946;

    @androidx.annotation.DrawableRes
    public static int ic_phone_i = 2131230947;

    @androidx.annotation.DrawableRes
    public static int ic_price_info = 2131230949;

    @androidx.annotation.DrawableRes
    public static int ic_product_posting = 2131230950;

    @androidx.annotation.DrawableRes
    public static int ic_products = 2131230951;

    @androidx.annotation.DrawableRes
    public static int ic_profile = 2131230952;

    @androidx.annotation.DrawableRes
    public static int ic_profile_i = 2131230953;

    @androidx.annotation.DrawableRes
    public static int ic_promotion = 2131230955;

    @androidx.annotation.DrawableRes
    public static int ic_quality_rating = 2131230956;

    @androidx.annotation.DrawableRes
    public static int ic_receipt = 2131230957;

    @androidx.annotation.DrawableRes
    public static int ic_receipt_i = 2131230958;

    @androidx.annotation.DrawableRes
    public static int ic_search = 2131230959;

    @androidx.annotation.DrawableRes
    public static int ic_search_i = 2131230961;

    @androidx.annotation.DrawableRes
    public static int ic_settings = 2131230962;

    @androidx.annotation.DrawableRes
    public static int ic_share = 2131230963;

    @androidx.annotation.DrawableRes
    public static int ic_share_i = 2131230964;

    @androidx.annotation.DrawableRes
    public static int ic_star_filled = 2131230965;

    @androidx.annotation.DrawableRes
    public static int ic_star_filled_i = 2131230966;

    @androidx.annotation.DrawableRes
    public static int ic_star_half = 2131230967;

    @androidx.annotation.DrawableRes
    public static int ic_star_half_i = 2131230968;

    @androidx.annotation.DrawableRes
    public static int ic_star_outlined = 2131230969;

    @androidx.annotation.DrawableRes
    public static int ic_star_outlined_i = 2131230970;

    @androidx.annotation.DrawableRes
    public static int ic_subscription = 2131230971;

    @androidx.annotation.DrawableRes
    public static int ic_success = 2131230972;

    @androidx.annotation.DrawableRes
    public static int ic_success_i = 2131230973;

    @androidx.annotation.DrawableRes
    public static int ic_video = 2131230974;

    @androidx.annotation.DrawableRes
    public static int ic_video_i = 2131230975;

    @androidx.annotation.DrawableRes
    public static int ic_wallet = 2131230976;

    @androidx.annotation.DrawableRes
    public static int ic_wallet_i = 2131230977;

    @androidx.annotation.DrawableRes
    public static int ic_warning = 2131230978;

    @androidx.annotation.DrawableRes
    public static int ic_warning_i = 2131230979;

    private drawable() {}
  }

  public static final class id {
    @androidx.annotation.IdRes
    public static int action_role_to_buyer_onboarding = 2131296323;

    @androidx.annotation.IdRes
    public static int action_splash_to_auth = 2131296324;

    @androidx.annotation.IdRes
    public static int action_splash_to_main = 2131296325;

    @androidx.annotation.IdRes
    public static int authFragment = 2131296346;

    @androidx.annotation.IdRes
    public static int bankVerificationFragment = 2131296351;

    @androidx.annotation.IdRes
    public static int btnEnableNotifications = 2131296368;

    @androidx.annotation.IdRes
    public static int btnOpenSettings = 2131296369;

    @androidx.annotation.IdRes
    public static int buyerPersonalOrResaleFragment = 2131296371;

    @androidx.annotation.IdRes
    public static int compose_view = 2131296396;

    @androidx.annotation.IdRes
    public static int homeScreen = 2131296500;

    @androidx.annotation.IdRes
    public static int ivAppIcon = 2131296520;

    @androidx.annotation.IdRes
    public static int ivLogo = 2131296521;

    @androidx.annotation.IdRes
    public static int mainFragment = 2131296538;

    @androidx.annotation.IdRes
    public static int mainScreen = 2131296539;

    @androidx.annotation.IdRes
    public static int nav_graph = 2131296600;

    @androidx.annotation.IdRes
    public static int nav_graph_auth = 2131296601;

    @androidx.annotation.IdRes
    public static int nav_graph_main = 2131296602;

    @androidx.annotation.IdRes
    public static int onboardingComplete = 2131296630;

    @androidx.annotation.IdRes
    public static int onboarding_bank_nav_graph = 2131296631;

    @androidx.annotation.IdRes
    public static int onboarding_buyer_nav_graph = 2131296632;

    @androidx.annotation.IdRes
    public static int onboarding_supplier_nav_graph = 2131296633;

    @androidx.annotation.IdRes
    public static int price_info_nav_graph = 2131296668;

    @androidx.annotation.IdRes
    public static int product_posting_nav_graph = 2131296669;

    @androidx.annotation.IdRes
    public static int profileScreen = 2131296670;

    @androidx.annotation.IdRes
    public static int progressBar = 2131296671;

    @androidx.annotation.IdRes
    public static int promotion_nav_graph = 2131296675;

    @androidx.annotation.IdRes
    public static int quality_rating_nav_graph = 2131296677;

    @androidx.annotation.IdRes
    public static int roleSelectionFragment = 2131296687;

    @androidx.annotation.IdRes
    public static int splashFragment = 2131296733;

    @androidx.annotation.IdRes
    public static int supplierTypeFragment = 2131296755;

    @androidx.annotation.IdRes
    public static int tvPermissionStatus = 2131296804;

    @androidx.annotation.IdRes
    public static int tvWelcome = 2131296805;

    private id() {}
  }

  public static final class layout {
    @androidx.annotation.LayoutRes
    public static int activity_main = 2131492892;

    @androidx.annotation.LayoutRes
    public static int content_main = 2131492896;

    @androidx.annotation.LayoutRes
    public static int fragment_splash = 2131492917;

    private layout() {}
  }

  public static final class menu {
    @androidx.annotation.MenuRes
    public static int menu_buyer_enhanced = 2131623936;

    private menu() {}
  }

  public static final class mipmap {
    @androidx.annotation.DrawableRes
    public static int ic_launcher = 2131689472;

    @androidx.annotation.DrawableRes
    public static int ic_launcher_round = 2131689473;

    private mipmap() {}
  }

  public static final class navigation {
    @androidx.annotation.NavigationRes
    public static int nav_graph = 2131755008;

    @androidx.annotation.NavigationRes
    public static int nav_graph_auth = 2131755009;

    @androidx.annotation.NavigationRes
    public static int nav_graph_main = 2131755010;

    @androidx.annotation.NavigationRes
    public static int onboarding_bank_nav_graph = 2131755011;

    @androidx.annotation.NavigationRes
    public static int onboarding_buyer_nav_graph = 2131755012;

    @androidx.annotation.NavigationRes
    public static int onboarding_supplier_nav_graph = 2131755013;

    private navigation() {}
  }

  public static final class string {
    @androidx.annotation.StringRes
    public static int about_service = 2131951643;

    @androidx.annotation.StringRes
    public static int active_broadcasts = 2131951644;

    @androidx.annotation.StringRes
    public static int app_name = 2131951648;

    @androidx.annotation.StringRes
    public static int app_settings = 2131951649;

    @androidx.annotation.StringRes
    public static int availability = 2131951653;

    @androidx.annotation.StringRes
    public static int badge_live = 2131951654;

    @androidx.annotation.StringRes
    public static int btn_book_now = 2131951668;

    @androidx.annotation.StringRes
    public static int btn_contact = 2131951669;

    @androidx.annotation.StringRes
    public static int btn_inquire = 2131951670;

    @androidx.annotation.StringRes
    public static int cancel = 2131951680;

    @androidx.annotation.StringRes
    public static int channel_description = 2131951681;

    @androidx.annotation.StringRes
    public static int channel_name = 2131951682;

    @androidx.annotation.StringRes
    public static int chat_placeholder = 2131951686;

    @androidx.annotation.StringRes
    public static int checking_permissions = 2131951687;

    @androidx.annotation.StringRes
    public static int com_google_firebase_crashlytics_mapping_file_id = 2131951691;

    @androidx.annotation.StringRes
    public static int deeplink_agreement_label = 2131951713;

    @androidx.annotation.StringRes
    public static int deeplink_notification_label = 2131951714;

    @androidx.annotation.StringRes
    public static int deeplink_subscription_label = 2131951715;

    @androidx.annotation.StringRes
    public static int default_web_client_id = 2131951719;

    @androidx.annotation.StringRes
    public static int enable_notifications = 2131951733;

    @androidx.annotation.StringRes
    public static int error_deeplink_expired = 2131951735;

    @androidx.annotation.StringRes
    public static int error_deeplink_invalid = 2131951736;

    @androidx.annotation.StringRes
    public static int error_deeplink_unauthorized = 2131951737;

    @androidx.annotation.StringRes
    public static int error_not_live = 2131951741;

    @androidx.annotation.StringRes
    public static int find_certified_suppliers = 2131951758;

    @androidx.annotation.StringRes
    public static int find_professionals = 2131951759;

    @androidx.annotation.StringRes
    public static int gcm_defaultSenderId = 2131951770;

    @androidx.annotation.StringRes
    public static int go_to_settings = 2131951774;

    @androidx.annotation.StringRes
    public static int good_morning = 2131951775;

    @androidx.annotation.StringRes
    public static int google_api_key = 2131951776;

    @androidx.annotation.StringRes
    public static int google_app_id = 2131951777;

    @androidx.annotation.StringRes
    public static int google_crash_reporting_api_key = 2131951778;

    @androidx.annotation.StringRes
    public static int google_storage_bucket = 2131951779;

    @androidx.annotation.StringRes
    public static int live_now = 2131951794;

    @androidx.annotation.StringRes
    public static int nav_agreements = 2131951957;

    @androidx.annotation.StringRes
    public static int nav_home = 2131951960;

    @androidx.annotation.StringRes
    public static int nav_notifications = 2131951961;

    @androidx.annotation.StringRes
    public static int nav_orders = 2131951962;

    @androidx.annotation.StringRes
    public static int nav_price_info = 2131951963;

    @androidx.annotation.StringRes
    public static int nav_products = 2131951965;

    @androidx.annotation.StringRes
    public static int nav_profile = 2131951966;

    @androidx.annotation.StringRes
    public static int nav_promotion = 2131951967;

    @androidx.annotation.StringRes
    public static int nav_settings = 2131951969;

    @androidx.annotation.StringRes
    public static int nav_subscription = 2131951970;

    @androidx.annotation.StringRes
    public static int no_services_found = 2131951973;

    @androidx.annotation.StringRes
    public static int not_now = 2131951974;

    @androidx.annotation.StringRes
    public static int notification_default_message = 2131951976;

    @androidx.annotation.StringRes
    public static int notification_default_title = 2131951977;

    @androidx.annotation.StringRes
    public static int notification_permission_denied = 2131951978;

    @androidx.annotation.StringRes
    public static int notification_permission_message = 2131951979;

    @androidx.annotation.StringRes
    public static int notification_permission_rationale = 2131951980;

    @androidx.annotation.StringRes
    public static int notification_permission_title = 2131951981;

    @androidx.annotation.StringRes
    public static int notifications_disabled = 2131951982;

    @androidx.annotation.StringRes
    public static int notifications_enabled = 2131951983;

    @androidx.annotation.StringRes
    public static int open_settings = 2131951996;

    @androidx.annotation.StringRes
    public static int permission_denied = 2131952003;

    @androidx.annotation.StringRes
    public static int permission_granted = 2131952004;

    @androidx.annotation.StringRes
    public static int permission_permanently_denied = 2131952005;

    @androidx.annotation.StringRes
    public static int permission_required = 2131952006;

    @androidx.annotation.StringRes
    public static int portfolio = 2131952008;

    @androidx.annotation.StringRes
    public static int post_new_product = 2131952009;

    @androidx.annotation.StringRes
    public static int project_id = 2131952013;

    @androidx.annotation.StringRes
    public static int reach_thousands_buyers = 2131952016;

    @androidx.annotation.StringRes
    public static int search_placeholder_professionals = 2131952028;

    @androidx.annotation.StringRes
    public static int service_details = 2131952033;

    @androidx.annotation.StringRes
    public static int settings_about_app = 2131952034;

    @androidx.annotation.StringRes
    public static int settings_app_background = 2131952035;

    @androidx.annotation.StringRes
    public static int settings_close = 2131952036;

    @androidx.annotation.StringRes
    public static int settings_delete_account = 2131952037;

    @androidx.annotation.StringRes
    public static int settings_delete_account_desc = 2131952038;

    @androidx.annotation.StringRes
    public static int settings_delete_confirm_msg = 2131952039;

    @androidx.annotation.StringRes
    public static int settings_delete_confirm_title = 2131952040;

    @androidx.annotation.StringRes
    public static int settings_delete_perm_btn = 2131952041;

    @androidx.annotation.StringRes
    public static int settings_language = 2131952042;

    @androidx.annotation.StringRes
    public static int settings_logout = 2131952043;

    @androidx.annotation.StringRes
    public static int settings_manage_notifications = 2131952044;

    @androidx.annotation.StringRes
    public static int settings_notifications = 2131952045;

    @androidx.annotation.StringRes
    public static int settings_options = 2131952046;

    @androidx.annotation.StringRes
    public static int settings_privacy_policy = 2131952047;

    @androidx.annotation.StringRes
    public static int settings_privacy_policy_desc = 2131952048;

    @androidx.annotation.StringRes
    public static int settings_profile_matches = 2131952049;

    @androidx.annotation.StringRes
    public static int settings_profile_matches_desc = 2131952050;

    @androidx.annotation.StringRes
    public static int settings_select_language = 2131952051;

    @androidx.annotation.StringRes
    public static int settings_select_theme = 2131952052;

    @androidx.annotation.StringRes
    public static int settings_support = 2131952053;

    @androidx.annotation.StringRes
    public static int settings_support_desc = 2131952054;

    @androidx.annotation.StringRes
    public static int settings_terms = 2131952055;

    @androidx.annotation.StringRes
    public static int settings_terms_desc = 2131952056;

    @androidx.annotation.StringRes
    public static int settings_theme = 2131952057;

    @androidx.annotation.StringRes
    public static int settings_title = 2131952058;

    @androidx.annotation.StringRes
    public static int start_shopping = 2131952061;

    @androidx.annotation.StringRes
    public static int supplier_portal = 2131952071;

    @androidx.annotation.StringRes
    public static int tile_ai_match = 2131952076;

    @androidx.annotation.StringRes
    public static int tile_buyer_insights = 2131952077;

    @androidx.annotation.StringRes
    public static int tile_cart = 2131952078;

    @androidx.annotation.StringRes
    public static int tile_contracts = 2131952079;

    @androidx.annotation.StringRes
    public static int tile_demand_alerts = 2131952080;

    @androidx.annotation.StringRes
    public static int tile_inventory = 2131952081;

    @androidx.annotation.StringRes
    public static int tile_location = 2131952082;

    @androidx.annotation.StringRes
    public static int tile_my_orders = 2131952083;

    @androidx.annotation.StringRes
    public static int tile_my_plan = 2131952084;

    @androidx.annotation.StringRes
    public static int tile_my_rating = 2131952085;

    @androidx.annotation.StringRes
    public static int tile_post_need = 2131952086;

    @androidx.annotation.StringRes
    public static int tile_price_alerts = 2131952087;

    @androidx.annotation.StringRes
    public static int tile_promote = 2131952088;

    @androidx.annotation.StringRes
    public static int tile_revenue = 2131952089;

    @androidx.annotation.StringRes
    public static int tile_sales = 2131952090;

    @androidx.annotation.StringRes
    public static int tile_search_all = 2131952092;

    @androidx.annotation.StringRes
    public static int tile_wishlist = 2131952093;

    @androidx.annotation.StringRes
    public static int tile_workflow = 2131952094;

    @androidx.annotation.StringRes
    public static int try_again = 2131952103;

    @androidx.annotation.StringRes
    public static int welcome_back = 2131952113;

    @androidx.annotation.StringRes
    public static int welcome_to_renvavex = 2131952114;

    private string() {}
  }

  public static final class style {
    @androidx.annotation.StyleRes
    public static int AlertDialogButton = 2132017154;

    @androidx.annotation.StyleRes
    public static int Base_Theme_Renvavex = 2132017242;

    @androidx.annotation.StyleRes
    public static int RenvavexAlertDialog = 2132017454;

    @androidx.annotation.StyleRes
    public static int RenvavexDialogButton = 2132017455;

    @androidx.annotation.StyleRes
    public static int Theme_Renvavex = 2132017719;

    @androidx.annotation.StyleRes
    public static int Theme_Renvavex_AppBarOverlay = 2132017720;

    @androidx.annotation.StyleRes
    public static int Theme_Renvavex_PopupOverlay = 2132017721;

    @androidx.annotation.StyleRes
    public static int ToolbarTheme = 2132017914;

    @androidx.annotation.StyleRes
    public static int Widget_Renvavex_Button = 2132018001;

    private style() {}
  }

  public static final class xml {
    @androidx.annotation.XmlRes
    public static int backup_rules = 2132148224;

    @androidx.annotation.XmlRes
    public static int data_extraction_rules = 2132148225;

    @androidx.annotation.XmlRes
    public static int file_paths = 2132148226;

    @androidx.annotation.XmlRes
    public static int locales_config = 2132148230;

    @androidx.annotation.XmlRes
    public static int network_security_config = 2132148231;

    private xml() {}
  }
}
