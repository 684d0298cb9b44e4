/*
 * Supplies the body of a reports LazyColumn as a callable object: invoking it with the list scope
 * registers a header, revenue, summary, breakdown title, info and three fee cards, in that fixed
 * order. totalRevenue is fixed when the object is built, while uiState is held as State, so fee
 * amounts can change without rebuilding this object.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.NotificationsActive
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import com.renvavex.feature_home.ui.viewmodels.PlatformReportUiState
import java.text.NumberFormat

// Content of the reports LazyColumn: static section items, revenue summaries and the fee breakdown cards.
internal class ReportsLazyColumnContent(
  private val etbFormat: NumberFormat,
  private val totalRevenue: Double,
  private val uiState: State<PlatformReportUiState>,
) : Function1<LazyListScope, Unit> {
  /**
   * No item gets a key, so the list tells items apart by position, and inserting one shifts every
   * later item.
   */
  override operator fun
      invoke(lazyColumnScope: LazyListScope) {
        lazyColumnScope.item { ReportsHeaderItem() }
        lazyColumnScope.item { RevenueItem(etbFormat, totalRevenue) }
        lazyColumnScope.item { ReportsSectionTitleItem() }
        lazyColumnScope.item { ReportsSummaryItem(totalRevenue, uiState, etbFormat) }
        lazyColumnScope.item {
         ReportsBreakdownTitleItem()
        }
        lazyColumnScope.item {
         ReportsInfoItem(etbFormat, uiState)
        }
        lazyColumnScope.item { 
            // Reading value inside the item lambda makes this item, not invoke, observe uiState,
            // so a state change recomposes just these cards.
            val state = uiState.value
            BreakdownCard(title = "Subscription Fees", amount = etbFormat.format(state.subscriptionFeeAmount), description = "Direct platform access fees collected from monthly/annual plans.", icon = Icons.Default.Person, iconColor = Color(0xFF7209B7)) 
        }
        lazyColumnScope.item { 
            val state = uiState.value
            // Uses the same pattern as the card above, formatting withholdingAmount with the
            // shared etbFormat.
            BreakdownCard(title = "Withholding Tax Log", amount = etbFormat.format(state.withholdingAmount), description = "Tax amounts withheld from agreements and routed for compliance reporting.", icon = Icons.Default.Description, iconColor = Color(0xFF4CAF50)) 
        }
        lazyColumnScope.item { 
            val state = uiState.value
            // This is the last item, so this card renders at the bottom of the list.
            BreakdownCard(title = "Notification Fees", amount = etbFormat.format(state.notificationFeeAmount), description = "Service fee billing for outbound alert/SMS notifications.", icon = Icons.Default.NotificationsActive, iconColor = Color(0xFFFF9800)) 
        }
      }
}
