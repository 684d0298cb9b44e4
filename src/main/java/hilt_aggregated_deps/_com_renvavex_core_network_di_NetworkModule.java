package hilt_aggregated_deps;

/**
 * Empty. The name is com.renvavex.core.network.di.NetworkModule with dots as underscores and a
 * leading underscore.
 */
public class _com_renvavex_core_network_di_NetworkModule {
}
