/*
 * Clears the ranked deals and puts a fixed no-notifications message in the summary; isLoading and
 * error are not touched.
 */
package com.renvavex.feature.notification.ui

internal object RunBulkAnalysisEmptyReducer : (NotificationState) -> NotificationState {
    override fun invoke(state: NotificationState): NotificationState = state.copy(
        topAnalyzedDeals = emptyList(),
        aiConsultationSummary = "No received notifications to analyze.",
    )
}
