/*
 * Builds the four entries of the sort dropdown menu. Each entry takes its label from
 * ComposableSingletons$BuyerSearchScreenKt and a click handler that shares the same view model and
 * menu-expanded state. The last entry uses SortNewestMenuClick, which sends ChangeSort(NEWEST) and
 * closes the menu, and the other three use SortMenuClick1, SortMenuClick2 and SortMenuClick3. When
 * the composer reports no change, the whole menu body is skipped.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSearchViewModel

internal class SortDropdownMenuContent(
    private val `$viewModel`: BuyerSearchViewModel,
    private val `$isSortMenuExpanded`: MutableState<Boolean>
) : Function3<ColumnScope, Composer, Int, Unit> {
  public override fun invoke(
    `$this$DropdownMenu`: ColumnScope,
    `$composer`: Composer,
    `$changed`: Int
  ) {
    // The items are drawn again unless $changed masked by 0x51 equals 0x10 while the composer is
    // skipping; in that case skipToGroupEnd keeps the earlier items.
    if (`$changed` and 0x51 != 0x10 || !`$composer`.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(-634490040, `$changed`, -1,
            "com.renvavex.feature.buyer_workflow.ui.screens.BuyerSearchScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BuyerSearchScreen.kt:191)")
      }
      // Items are placed in the column in call order, so this sequence sets their top-to-bottom
      // order in the menu.
      DropdownMenuItem(`ComposableSingletons$BuyerSearchScreenKt`.lambda_10,
          SortMenuClick1(`$viewModel`, `$isSortMenuExpanded`), null, null, null, false, null,
          null, null, `$composer`, 6, 508)
      DropdownMenuItem(`ComposableSingletons$BuyerSearchScreenKt`.lambda_11,
          SortMenuClick2(`$viewModel`, `$isSortMenuExpanded`), null, null, null, false, null,
          null, null, `$composer`, 6, 508)
      DropdownMenuItem(`ComposableSingletons$BuyerSearchScreenKt`.lambda_12,
          SortMenuClick3(`$viewModel`, `$isSortMenuExpanded`), null, null, null, false, null,
          null, null, `$composer`, 6, 508)
      DropdownMenuItem(`ComposableSingletons$BuyerSearchScreenKt`.lambda_13,
          SortNewestMenuClick(`$viewModel`, `$isSortMenuExpanded`), null, null, null, false,
          null, null, null, `$composer`, 6, 508)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      `$composer`.skipToGroupEnd()
    }
  }
}
