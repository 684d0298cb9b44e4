/*
 * Empty. The name is com.renvavex.feature.auth.ui.viewmodels.LoginViewModel_HiltModules.KeyModule
 * with underscores for dots.
 */
package hilt_aggregated_deps;

public class _com_renvavex_feature_auth_ui_viewmodels_LoginViewModel_HiltModules_KeyModule {
}
