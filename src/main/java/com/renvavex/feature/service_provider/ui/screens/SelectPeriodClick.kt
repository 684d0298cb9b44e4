/*
 * Click handler bound to one BookingPeriod at construction; each invocation tells the view model
 * to select that period.
 */
package com.renvavex.feature.service_provider.ui.screens

import com.renvavex.feature.service_provider.ui.viewmodels.BookingPeriod
import com.renvavex.feature.service_provider.ui.viewmodels.ServiceDetailViewModel

internal class SelectPeriodClick(
    private val viewModel: ServiceDetailViewModel,
    private val period: BookingPeriod,
) : Function0<Unit> {
    override operator fun invoke() {
        viewModel.updatePeriod(period)
    }
}
