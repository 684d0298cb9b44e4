package hilt_aggregated_deps;

/**
 * Empty. The name is com.renvavex.di.UserSessionModule with dots as underscores and a leading
 * underscore.
 */
public class _com_renvavex_di_UserSessionModule {
}
