package hilt_aggregated_deps;

/**
 * Empty. The name is com.renvavex.app.fcm.RenvavexFcmService_GeneratedInjector, written with
 * underscores for dots.
 */
public class _com_renvavex_app_fcm_RenvavexFcmService_GeneratedInjector {
}
