/*
 * Empty. The name is
 * com.renvavex.feature.ai_matching.ui.viewmodels.MatchDetailsViewModel_HiltModules.KeyModule with
 * underscores for dots.
 */
package hilt_aggregated_deps;

public class _com_renvavex_feature_ai_matching_ui_viewmodels_MatchDetailsViewModel_HiltModules_KeyModule {
}
