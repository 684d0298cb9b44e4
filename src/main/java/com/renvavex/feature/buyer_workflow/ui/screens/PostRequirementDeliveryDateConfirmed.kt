package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState

import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementViewModel

/**
 * Callback that confirms the delivery date chosen in the date picker.
 *
 * If a date is selected, it is sent to the view model as a delivery date change event.
 * The date picker is hidden afterwards in either case.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class PostRequirementDeliveryDateConfirmed(
    private val datePickerState: DatePickerState,
    private val viewModel: BuyerRequirementViewModel,
    private val showDatePickerState: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // selectedDateMillis is null when nothing is picked; then no event is sent.
        datePickerState.selectedDateMillis?.let { millis ->
            viewModel.onEvent(BuyerRequirementEvent.DeliveryDateChanged(millis))
        }
        // This sits outside the let, so confirming with no selection still closes the picker.
        showDatePickerState.value = false
    }
}
