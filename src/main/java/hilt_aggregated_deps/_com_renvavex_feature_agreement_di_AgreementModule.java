package hilt_aggregated_deps;

/**
 * Empty. The name is com.renvavex.feature.agreement.di.AgreementModule with dots as underscores and
 * a leading underscore.
 */
public class _com_renvavex_feature_agreement_di_AgreementModule {
}
