/*
 * Wraps a no-argument callback that, on each call, sends a LoadPrices event to the given view
 * model.
 */
package com.renvavex.feature.price_info.ui.screens

import com.renvavex.feature.price_info.ui.viewmodels.PriceInfoEvent
import com.renvavex.feature.price_info.ui.viewmodels.PriceInfoViewModel

internal class LoadPricesAction(private val viewModel: PriceInfoViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(PriceInfoEvent.LoadPrices)
    }
}
