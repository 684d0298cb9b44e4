/*
 * Builds a callback that sends a selected search result to the view model as a
 * SearchResultSelected event.
 */
package com.renvavex.feature.product_posting.ui.screens

import com.renvavex.core.domain.models.CategoryModel
import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingEvent
import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingViewModel

private fun BasicInfoSearchResultSelected(viewModel: ProductPostingViewModel): (CategoryModel) -> Unit = {
    viewModel.onEvent(ProductPostingEvent.SearchResultSelected(it))
}
