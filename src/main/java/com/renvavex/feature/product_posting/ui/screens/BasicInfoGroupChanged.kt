/*
 * Builds a callback that reports a picked group to the view model as a GroupChanged event.
 */
package com.renvavex.feature.product_posting.ui.screens

import com.renvavex.core.domain.models.CategoryModel
import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingEvent
import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingViewModel

private fun BasicInfoGroupChanged(viewModel: ProductPostingViewModel): (CategoryModel) -> Unit = {
    viewModel.onEvent(ProductPostingEvent.GroupChanged(it.names["en"] ?: it.id))
}
