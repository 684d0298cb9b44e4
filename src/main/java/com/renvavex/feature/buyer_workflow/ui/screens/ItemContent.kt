/*
 * Draws one row of the search results list. The row index picks a product from the captured list,
 * and a ProductCard is drawn with three click handlers bound to that product. The row's work can
 * be skipped on recomposition when the composer reports nothing changed.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.renvavex.core.domain.models.Product
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSearchViewModel

internal class ItemContent(
    private val `$items`: List<Product>,
    private val `$onProductFound`: Function1<Product, Unit>,
    private val `$viewModel`: BuyerSearchViewModel,
    private val `$onJoinLive`: Function1<String, Unit>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
  public override fun invoke(
    `$this$items`: LazyItemScope,
    index: Int,
    `$composer`: Composer,
    `$changed`: Int
  ) {
    sourceInformation(`$composer`, "C148@6730L22:LazyDsl.kt#428nma")
    // Mark which parameters changed so the item can be skipped on recomposition
    var `$dirty` = `$changed`
    // The composer is asked about the scope only when none of the caller's $changed bits under 0xe
    // are set; its answer adds 4 if the scope changed or 2 if it did not to $dirty.
    if (`$changed` and 0xe == 0) {
      `$dirty` = `$dirty` or (if (`$composer`.changed(`$this$items`)) 4 else 2)
    }
    if (`$changed` and 0x70 == 0) {
      `$dirty` = `$dirty` or (if (`$composer`.changed(index)) 32 else 16)
    }
    // The row is drawn again unless the masked $dirty equals 0x92 while the composer is skipping;
    // in that case skipToGroupEnd keeps the earlier output.
    if (`$dirty` and 0x2db != 0x92 || !`$composer`.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(-632812321, `$dirty`, -1,
            "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)")
      }
      // The index must be below $items.size or the lookup throws; SearchResultsListContent keeps
      // this true by passing results.size as the count.
      val product = `$items`[index]
      `$composer`.startReplaceableGroup(506453052)
      ProductCard(product, ProductFoundClick(`$onProductFound`, product),
          AddToCartClick(`$viewModel`, product), JoinLiveClick(`$onJoinLive`, product),
          `$composer`, 8, 0)
      `$composer`.endReplaceableGroup()
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      `$composer`.skipToGroupEnd()
    }
  }
}
