/*
 * Replaces topAnalyzedDeals and aiConsultationSummary outright with the given analysis output
 * rather than merging; isLoading, error and the checkout fields keep their current values.
 */
package com.renvavex.feature.notification.ui

import com.renvavex.feature.notification.domain.models.AnalyzedNotificationDeal

internal class RunBulkAnalysisResultReducer(
    private val analyzedDeals: List<AnalyzedNotificationDeal>,
    private val summary: String,
) : (NotificationState) -> NotificationState {
    override fun invoke(state: NotificationState): NotificationState = state.copy(
        topAnalyzedDeals = analyzedDeals,
        aiConsultationSummary = summary,
    )
}
