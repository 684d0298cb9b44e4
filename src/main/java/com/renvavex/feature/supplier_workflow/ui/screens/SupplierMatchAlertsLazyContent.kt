/*
 * Fills a lazy list with buyer match alerts. The header gets the whole state, and each row gets
 * the alert list, its index and the shared selected-alert and offer-dialog states. The class is
 * used as a LazyListScope builder lambda.
 */
package com.renvavex.feature.supplier_workflow.ui.screens

import androidx.compose.foundation.lazy.LazyListScope

internal class SupplierMatchAlertsLazyContent(private val uiState: androidx.compose.runtime.State<com.renvavex.feature.supplier_workflow.ui.viewmodels.BuyerInsightsState>, private val selectedAlert: androidx.compose.runtime.MutableState<com.renvavex.core.domain.models.BuyerMatchAlert?>, private val showOfferDialog: androidx.compose.runtime.MutableState<Boolean>) : (LazyListScope) -> Unit {

    /**
     * Match alerts: a header followed by one row per buyer alert.
     */
    override fun invoke(LazyColumn: LazyListScope) {
        LazyColumn.item { SupplierMatchAlertsHeader(uiState) }

        val alerts = uiState.value.alerts
        // Passing a null key ties each row's identity to its position. A null content type puts
        // all rows into a single reuse group.
        LazyColumn.items(
            count = alerts.size,
            key = null,
            contentType = { null }
        ) { index ->
            SupplierMatchAlertsItem(alerts, selectedAlert, showOfferDialog, index)
        }
    }
}
