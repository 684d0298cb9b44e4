/*
 * Empty. The name is
 * com.renvavex.feature.buyer_workflow.ui.BuyerNotificationInboxViewModel_HiltModules.KeyModule
 * with underscores for dots.
 */
package hilt_aggregated_deps;

public class _com_renvavex_feature_buyer_workflow_ui_BuyerNotificationInboxViewModel_HiltModules_KeyModule {
}
