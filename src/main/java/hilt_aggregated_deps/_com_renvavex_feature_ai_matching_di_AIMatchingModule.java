package hilt_aggregated_deps;

/**
 * Empty. The name is com.renvavex.feature.ai_matching.di.AIMatchingModule, written with underscores
 * for dots.
 */
public class _com_renvavex_feature_ai_matching_di_AIMatchingModule {
}
