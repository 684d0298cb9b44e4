package hilt_aggregated_deps;

/**
 * Empty. The name is com.renvavex.feature.auth.di.AuthModule with dots as underscores and a leading
 * underscore.
 */
public class _com_renvavex_feature_auth_di_AuthModule {
}
