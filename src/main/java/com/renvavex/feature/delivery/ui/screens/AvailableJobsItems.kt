/*
 * Adds the available jobs to a lazy list. It reads the jobs from the UI state once and adds one
 * item per agreement, with a null key and a null content type.
 */
package com.renvavex.feature.delivery.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.renvavex.feature.delivery.ui.viewmodels.DelivererDashboardUiState
import com.renvavex.feature.delivery.ui.viewmodels.DelivererDashboardViewModel
import com.renvavex.core.domain.models.Agreement

class AvailableJobsItems(
    private val uiState: State<DelivererDashboardUiState>,
    private val viewModel: DelivererDashboardViewModel
) : Function1<LazyListScope, Unit> {
  public override operator fun invoke(listScope: LazyListScope) {
    val items: List<Agreement> = uiState.value.availableJobs
    val contentType: Function1<Agreement, Any?> = AvailableJobsNoContentType
    val content = AvailableJobsContent(items, viewModel)
    // The list is read once and shared by the count and the row lookups, so every index passed to
    // content stays in range. The null key makes rows keyed by position.
    listScope.items(items.size, null,
        AvailableJobsContentType(contentType, items)) { index -> content(this, index) }
  }
}
