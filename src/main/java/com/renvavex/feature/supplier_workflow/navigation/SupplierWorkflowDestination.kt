/*
 * Names the supplier workflow screens, each destination object carrying a fixed route string,
 * while ROUTE names the enclosing navigation graph.
 */
package com.renvavex.feature.supplier_workflow.navigation

sealed class SupplierWorkflowDestination(val route: String) {
    object Dashboard : SupplierWorkflowDestination("supplier_dashboard_main")
    object Products : SupplierWorkflowDestination("supplier_products_main")
    object Orders : SupplierWorkflowDestination("supplier_orders_main")
    object BuyerInsightsSubscription : SupplierWorkflowDestination("buyer_insights_subscription")
    object DemandAnalytics : SupplierWorkflowDestination("demand_analytics")
    object DemandAlerts : SupplierWorkflowDestination("supplier_demand_alerts")

    /**
     * The graph route belongs to no single screen, so it sits in the companion object rather than
     * in a destination.
     */
    companion object {
        const val ROUTE = "supplier_workflow_graph"
    }
}
