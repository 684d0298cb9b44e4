/*
 * Builds a callback that reports a picked category to the view model as a CategoryChanged event.
 */
package com.renvavex.feature.product_posting.ui.screens

import com.renvavex.core.domain.models.CategoryModel
import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingEvent
import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingViewModel

private fun BasicInfoCategoryChanged(viewModel: ProductPostingViewModel): (CategoryModel) -> Unit = {
    viewModel.onEvent(ProductPostingEvent.CategoryChanged(it.names["en"] ?: it.id))
}
