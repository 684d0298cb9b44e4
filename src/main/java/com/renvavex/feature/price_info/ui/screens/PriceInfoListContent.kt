/*
 * Fills a lazy list with one PriceInfoCard per entry in the current price-info state. Each card's
 * selection sends a Download event with the item's id to the view model, and its detail action
 * passes that id to the navigation callback.
 */
package com.renvavex.feature.price_info.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State

import com.renvavex.feature.price_info.ui.components.PriceInfoCard
import com.renvavex.feature.price_info.ui.viewmodels.PriceInfoEvent
import com.renvavex.feature.price_info.ui.viewmodels.PriceInfoState
import com.renvavex.feature.price_info.ui.viewmodels.PriceInfoViewModel

internal class PriceInfoListContent(
    private val state: State<PriceInfoState>,
    private val viewModel: PriceInfoViewModel,
    private val onPriceInfoDetail: (String) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // The list is read once, so the row count and each row's lookup use the same snapshot.
        state.value.priceInfoList.also { items ->
            lazyColumn.items(
                items.size,
                null,
                { null },
                { index ->
                    items[index].also { item ->
                        PriceInfoCard(
                            item = item,
                            onSelectedItem = {
                                viewModel.onEvent(PriceInfoEvent.Download(item.id))
                            },
                            onItemDetail = {
                                onPriceInfoDetail(item.id)
                            }
                        )
                    }
                },
            )
        }
    }
}
