package com.renvavex.ui.components;

public final class R {
  private R() {
  }

  public static final class attr {
    public static int colorOnSurface = 2130968853;

    public static int colorOnSurfaceVariant = 2130968855;

    private attr() {
    }
  }

  public static final class color {
    public static int background_dark = 2131099677;

    public static int background_light = 2131099680;

    public static int black = 2131099684;

    public static int color_on_primary = 2131099703;

    public static int color_on_secondary = 2131099704;

    public static int color_on_surface = 2131099705;

    public static int color_on_surface_variant = 2131099706;

    public static int error = 2131099760;

    public static int error_dark = 2131099763;

    public static int error_light = 2131099764;

    public static int gray_100 = 2131099767;

    public static int gray_200 = 2131099768;

    public static int gray_300 = 2131099769;

    public static int gray_400 = 2131099770;

    public static int gray_50 = 2131099771;

    public static int gray_500 = 2131099772;

    public static int gray_600 = 2131099773;

    public static int gray_700 = 2131099774;

    public static int gray_800 = 2131099775;

    public static int gray_900 = 2131099776;

    public static int info = 2131099779;

    public static int info_dark = 2131099780;

    public static int info_light = 2131099781;

    public static int primary = 2131100439;

    public static int primary_dark = 2131100440;

    public static int primary_light = 2131100443;

    public static int secondary = 2131100455;

    public static int secondary_dark = 2131100456;

    public static int secondary_light = 2131100457;

    public static int success = 2131100462;

    public static int success_dark = 2131100463;

    public static int success_light = 2131100464;

    public static int surface_dark = 2131100465;

    public static int surface_light = 2131100466;

    public static int warning = 2131100479;

    public static int warning_dark = 2131100480;

    public static int warning_light = 2131100481;

    public static int white = 2131100482;

    private color() {
    }
  }

  public static final class dimen {
    public static int button_height = 2131165268;

    public static int corner_radius_extra_large = 2131165280;

    public static int corner_radius_large = 2131165281;

    public static int corner_radius_medium = 2131165282;

    public static int corner_radius_small = 2131165283;

    public static int elevation_high = 2131165335;

    public static int elevation_low = 2131165336;

    public static int elevation_medium = 2131165337;

    public static int icon_size_extra_large = 2131165349;

    public static int icon_size_large = 2131165350;

    public static int icon_size_medium = 2131165351;

    public static int icon_size_small = 2131165352;

    public static int spacing_extra_large = 2131165989;

    public static int spacing_extra_small = 2131165990;

    public static int spacing_large = 2131165991;

    public static int spacing_medium = 2131165992;

    public static int spacing_small = 2131165993;

    public static int text_field_height = 2131166003;

    private dimen() {
    }
  }

  public static final class drawable {
    public static int ic_add = 2131230883;

    public static int ic_add_i = 2131230884;

    public static int ic_agreement = 2131230885;

    public static int ic_cart = 2131230893;

    public static int ic_chat = 2131230894;

    public static int ic_chat_i = 2131230895;

    public static int ic_credit_car = 2131230899;

    public static int ic_credit_card = 2131230900;

    public static int ic_delete = 2131230901;

    public static int ic_delete_i = 2131230902;

    public static int ic_document = 2131230903;

    public static int ic_document_i = 2131230904;

    public static int ic_edit = 2131230905;

    public static int ic_edit_i = 2131230906;

    public static int ic_email = 2131230907;

    public static int ic_email_i = 2131230908;

    public static int ic_empty = 2131230909;

    public static int ic_error = 2131230910;

    public static int ic_error_i = 2131230911;

    public static int ic_favorite = 2131230912;

    public static int ic_favorite_filled = 2131230913;

    public static int ic_favorite_filled_i = 2131230914;

    public static int ic_favorite_i = 2131230915;

    public static int ic_home = 2131230916;

    public static int ic_home_i = 2131230917;

    public static int ic_image = 2131230918;

    public static int ic_image_i = 2131230919;

    public static int ic_info = 2131230920;

    public static int ic_info_i = 2131230921;

    public static int ic_launcher_background = 2131230923;

    public static int ic_launcher_foreground = 2131230924;

    public static int ic_logo = 2131230925;

    public static int ic_message = 2131230930;

    public static int ic_message_i = 2131230931;

    public static int ic_no_internet = 2131230936;

    public static int ic_notification = 2131230937;

    public static int ic_notifications = 2131230938;

    public static int ic_notifications_i = 2131230939;

    public static int ic_orders = 2131230940;

    public static int ic_pdf = 2131230944;

    public static int ic_pdf_i = 2131230945;

    public static int ic_phone = 2131230946;

    public static int ic_phone_i = 2131230947;

    public static int ic_placeholder = 2131230948;

    public static int ic_price_info = 2131230949;

    public static int ic_product_posting = 2131230950;

    public static int ic_products = 2131230951;

    public static int ic_profile = 2131230952;

    public static int ic_profile_i = 2131230953;

    public static int ic_profile_placeholder = 2131230954;

    public static int ic_promotion = 2131230955;

    public static int ic_quality_rating = 2131230956;

    public static int ic_receipt = 2131230957;

    public static int ic_receipt_i = 2131230958;

    public static int ic_search = 2131230959;

    public static int ic_search_i = 2131230961;

    public static int ic_settings = 2131230962;

    public static int ic_share = 2131230963;

    public static int ic_share_i = 2131230964;

    public static int ic_star_filled = 2131230965;

    public static int ic_star_filled_i = 2131230966;

    public static int ic_star_half = 2131230967;

    public static int ic_star_half_i = 2131230968;

    public static int ic_star_outlined = 2131230969;

    public static int ic_star_outlined_i = 2131230970;

    public static int ic_subscription = 2131230971;

    public static int ic_success = 2131230972;

    public static int ic_success_i = 2131230973;

    public static int ic_video = 2131230974;

    public static int ic_video_i = 2131230975;

    public static int ic_wallet = 2131230976;

    public static int ic_wallet_i = 2131230977;

    public static int ic_warning = 2131230978;

    public static int ic_warning_i = 2131230979;

    private drawable() {
    }
  }

  public static final class string {
    public static int about_service = 2131951643;

    public static int active_broadcasts = 2131951644;

    public static int app_name = 2131951648;

    public static int availability = 2131951653;

    public static int badge_live = 2131951654;

    public static int bottom_nav_agreements = 2131951657;

    public static int bottom_nav_home = 2131951658;

    public static int bottom_nav_notifications = 2131951659;

    public static int bottom_nav_profile = 2131951660;

    public static int bottom_nav_subscription = 2131951661;

    public static int btn_book_now = 2131951668;

    public static int btn_contact = 2131951669;

    public static int cancel = 2131951680;

    public static int confirm = 2131951710;

    public static int delete = 2131951720;

    public static int desc_agreements_icon = 2131951721;

    public static int desc_home_icon = 2131951722;

    public static int desc_notifications_icon = 2131951723;

    public static int desc_profile_icon = 2131951724;

    public static int desc_subscription_icon = 2131951725;

    public static int done = 2131951727;

    public static int edit = 2131951729;

    public static int empty_list = 2131951730;

    public static int empty_results = 2131951731;

    public static int empty_search = 2131951732;

    public static int error_general = 2131951738;

    public static int error_network = 2131951740;

    public static int error_server = 2131951742;

    public static int error_timeout = 2131951743;

    public static int error_unauthorized = 2131951744;

    public static int feature_ad_free = 2131951754;

    public static int feature_offline = 2131951755;

    public static int feature_priority_support = 2131951756;

    public static int feature_unlimited_access = 2131951757;

    public static int find_certified_suppliers = 2131951758;

    public static int find_professionals = 2131951759;

    public static int good_morning = 2131951775;

    public static int live_now = 2131951794;

    public static int loading = 2131951795;

    public static int nav_agreements = 2131951957;

    public static int nav_home = 2131951960;

    public static int nav_notifications = 2131951961;

    public static int nav_orders = 2131951962;

    public static int nav_price_info = 2131951963;

    public static int nav_product_posting = 2131951964;

    public static int nav_products = 2131951965;

    public static int nav_profile = 2131951966;

    public static int nav_promotion = 2131951967;

    public static int nav_quality_rating = 2131951968;

    public static int nav_settings = 2131951969;

    public static int nav_subscription = 2131951970;

    public static int next = 2131951972;

    public static int no_services_found = 2131951973;

    public static int portfolio = 2131952008;

    public static int post_new_product = 2131952009;

    public static int previous = 2131952010;

    public static int reach_thousands_buyers = 2131952016;

    public static int retry = 2131952017;

    public static int save = 2131952025;

    public static int search_placeholder_professionals = 2131952028;

    public static int service_details = 2131952033;

    public static int start_shopping = 2131952061;

    public static int status_active = 2131952062;

    public static int status_cancelled = 2131952064;

    public static int status_expired = 2131952065;

    public static int status_pending = 2131952066;

    public static int subscription_monthly = 2131952067;

    public static int subscription_popular = 2131952068;

    public static int subscription_quarterly = 2131952069;

    public static int subscription_yearly = 2131952070;

    public static int supplier_portal = 2131952071;

    public static int tile_agreements = 2131952075;

    public static int tile_ai_match = 2131952076;

    public static int tile_buyer_insights = 2131952077;

    public static int tile_cart = 2131952078;

    public static int tile_contracts = 2131952079;

    public static int tile_demand_alerts = 2131952080;

    public static int tile_inventory = 2131952081;

    public static int tile_location = 2131952082;

    public static int tile_my_orders = 2131952083;

    public static int tile_my_plan = 2131952084;

    public static int tile_my_rating = 2131952085;

    public static int tile_post_need = 2131952086;

    public static int tile_price_alerts = 2131952087;

    public static int tile_promote = 2131952088;

    public static int tile_revenue = 2131952089;

    public static int tile_sales = 2131952090;

    public static int tile_saved_filters = 2131952091;

    public static int tile_search_all = 2131952092;

    public static int tile_wishlist = 2131952093;

    public static int tile_workflow = 2131952094;

    public static int title_agreements = 2131952095;

    public static int title_home = 2131952096;

    public static int title_notifications = 2131952097;

    public static int title_profile = 2131952098;

    public static int title_subscription = 2131952099;

    public static int trending_products = 2131952102;

    public static int view_all = 2131952111;

    public static int welcome_back = 2131952113;

    public static int welcome_to_renvavex = 2131952114;

    private string() {
    }
  }
}
