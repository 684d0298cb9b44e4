package hilt_aggregated_deps;

/**
 * Empty. The name is com.renvavex.core.utils.PermissionViewModel_HiltModules.KeyModule with
 * underscores for dots.
 */
public class _com_renvavex_core_utils_PermissionViewModel_HiltModules_KeyModule {
}
