package hilt_aggregated_deps;

/**
 * Empty. The name is com.renvavex.app.di.DataSourceModule with dots as underscores and a leading
 * underscore.
 */
public class _com_renvavex_app_di_DataSourceModule {
}
