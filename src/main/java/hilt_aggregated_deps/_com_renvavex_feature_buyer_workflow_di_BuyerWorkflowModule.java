package hilt_aggregated_deps;

/**
 * Empty. The name is com.renvavex.feature.buyer_workflow.di.BuyerWorkflowModule, written with
 * underscores for dots.
 */
public class _com_renvavex_feature_buyer_workflow_di_BuyerWorkflowModule {
}
