/*
 * Fills a lazy list with a notifications header bound to the shared toggle state, a list header,
 * one card per alert in list order, and a footer.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

internal class BuyerPriceAlertsLazyContent(
    private val mockAlerts: List<PriceAlertMock>,
    private val notificationsEnabled: MutableState<Boolean>
):(LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item { notificationsHeader(notificationsEnabled = notificationsEnabled) }
        lazyListScope.item { PriceAlertsListHeader() }
        // Rows have no key or content type, so the list tracks them only by position.
        lazyListScope.items(
            count = mockAlerts.size,
            key = null,
            contentType = { null }
            ) { index ->
            val alert = mockAlerts[index]
            PriceAlertItemCard(alert)
        }
        lazyListScope.item { PriceAlertsListFooter() }
    }
}
