package hilt_aggregated_deps;

/**
 * Empty. The name is com.renvavex.app.MainActivity_GeneratedInjector with dots as underscores and a
 * leading underscore.
 */
public class _com_renvavex_app_MainActivity_GeneratedInjector {
}
