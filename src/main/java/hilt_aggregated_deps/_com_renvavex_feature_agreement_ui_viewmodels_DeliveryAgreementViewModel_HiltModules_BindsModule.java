/*
 * Empty. The name is
 * com.renvavex.feature.agreement.ui.viewmodels.DeliveryAgreementViewModel_HiltModules.BindsModule
 * with underscores for dots.
 */
package hilt_aggregated_deps;

public class _com_renvavex_feature_agreement_ui_viewmodels_DeliveryAgreementViewModel_HiltModules_BindsModule {
}
