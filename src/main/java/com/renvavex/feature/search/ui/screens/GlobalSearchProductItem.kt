/*
 * Renders one row of the search results lazy list. The index selects an item, which is cast to
 * Product and shown as a result card. Tapping the card opens the product through the navigation
 * callback. The card's add action sends an AddToCart event for that product to the view model.
 */
package com.renvavex.feature.search.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.renvavex.core.domain.models.Product
import com.renvavex.feature.search.ui.viewmodels.GlobalSearchEvent
import com.renvavex.feature.search.ui.viewmodels.GlobalSearchViewModel

class GlobalSearchProductItem(private val items: List<*>, private val onProductClick: (Product) -> Unit, private val viewModel: GlobalSearchViewModel) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope, i: Int) {
        // Every element of items must be a Product, because any other element makes this cast
        // throw.
        val product = this.items.get(i) as Product
        ProductResultCard(product, {
            this.onProductClick.invoke(product)
        }, {
            this.viewModel.onEvent(GlobalSearchEvent.AddToCart(product))
        })
    }
}
