/*
 * Builds lazy-list rows as a function object: each subscription in the current state becomes a
 * SubscriptionItem whose click asks the view model to delete that subscription by id.
 */
package com.renvavex.feature.supplier_workflow.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import com.renvavex.feature.supplier_workflow.ui.viewmodels.SupplierDemandAlertsEvent
import com.renvavex.feature.supplier_workflow.ui.viewmodels.SupplierDemandAlertsState
import com.renvavex.feature.supplier_workflow.ui.viewmodels.SupplierDemandAlertsViewModel

private class SupplierDemandAlertsLazyColumnContent(
    private val uiState: State<SupplierDemandAlertsState>,
    private val viewModel: SupplierDemandAlertsViewModel,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The state is read when this content runs, so the rows follow its latest value; an empty
        // subscription list adds no rows.
        scope.items(uiState.value.subscriptions) { subscription ->
            SubscriptionItem(
                productType = subscription.subscriptionDetails.productType,
                onClick = { viewModel.onEvent(SupplierDemandAlertsEvent.DeleteSubscription(subscription.id)) },
            )
        }
    }
}
