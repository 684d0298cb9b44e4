package com.renvavex.core.base;

public final class R {
  private R() {
  }

  public static final class color {
    public static int background_dark = 2131099677;

    public static int background_light = 2131099680;

    public static int black = 2131099684;

    public static int purple_200 = 2131100450;

    public static int purple_500 = 2131100451;

    public static int purple_700 = 2131100452;

    public static int surface_dark = 2131100465;

    public static int surface_light = 2131100466;

    public static int teal_200 = 2131100473;

    public static int teal_700 = 2131100474;

    public static int white = 2131100482;

    private color() {
    }
  }

  public static final class drawable {
    public static int ic_notification = 2131230937;

    private drawable() {
    }
  }

  public static final class string {
    public static int app_name = 2131951648;

    public static int app_settings = 2131951649;

    public static int audio_permission_message = 2131951651;

    public static int audio_permission_title = 2131951652;

    public static int camera_permission_message = 2131951678;

    public static int camera_permission_title = 2131951679;

    public static int cancel = 2131951680;

    public static int channel_description = 2131951681;

    public static int channel_name = 2131951682;

    public static int checking_permissions = 2131951687;

    public static int deeplink_agreement_label = 2131951713;

    public static int deeplink_notification_label = 2131951714;

    public static int deeplink_subscription_label = 2131951715;

    public static int enable_notifications = 2131951733;

    public static int error_deeplink_expired = 2131951735;

    public static int error_deeplink_invalid = 2131951736;

    public static int error_deeplink_unauthorized = 2131951737;

    public static int go_to_settings = 2131951774;

    public static int location_permission_message = 2131951796;

    public static int location_permission_title = 2131951797;

    public static int nav_agreements = 2131951957;

    public static int nav_home = 2131951960;

    public static int nav_notifications = 2131951961;

    public static int nav_profile = 2131951966;

    public static int nav_subscription = 2131951970;

    public static int not_now = 2131951974;

    public static int notification_default_message = 2131951976;

    public static int notification_default_title = 2131951977;

    public static int notification_permission_denied = 2131951978;

    public static int notification_permission_message = 2131951979;

    public static int notification_permission_rationale = 2131951980;

    public static int notification_permission_title = 2131951981;

    public static int notifications_disabled = 2131951982;

    public static int notifications_enabled = 2131951983;

    public static int open_settings = 2131951996;

    public static int permission_allow = 2131952002;

    public static int permission_denied = 2131952003;

    public static int permission_granted = 2131952004;

    public static int permission_permanently_denied = 2131952005;

    public static int permission_required = 2131952006;

    public static int permission_settings_hint = 2131952007;

    public static int try_again = 2131952103;

    public static int welcome_to_renvavex = 2131952114;

    private string() {
    }
  }

  public static final class style {
    public static int RenvavexAlertDialog = 2132017454;

    private style() {
    }
  }
}
