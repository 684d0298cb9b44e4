/*
 * Renders one available-job row. It takes the agreement at the given index and shows it in
 * JobCard, whose apply and consult-AI callbacks send the agreement's id to the view model.
 */
package com.renvavex.feature.delivery.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.renvavex.core.domain.models.Agreement
import com.renvavex.feature.delivery.ui.viewmodels.DelivererDashboardViewModel

public class AvailableJobsContent(
  private val `$items`: List<Agreement>,
  private val viewModel: DelivererDashboardViewModel
) {
  @Composable
  public operator fun invoke(
    itemScope: LazyItemScope,
    index: Int
  ) {
    val job: Agreement = `$items`[index]
    JobCard(
      agreement = job,
      onApply = {
        viewModel.applyForJob(job.id)
      },
      onConsultAI = {
        viewModel.consultAI(job.id)
      }
    )
  }
}
