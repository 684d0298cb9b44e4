/*
 * Click handler bound to one product. Invoking it sends an AddToCart event carrying that product
 * to the view model and changes no local state.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import com.renvavex.core.domain.models.Product
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSearchEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSearchViewModel

internal class AddToCartClick(
    private val `$viewModel`: BuyerSearchViewModel,
    private val `$product`: Product
) : Function0<Unit> {
  public override fun invoke() {
    `$viewModel`.onEvent(BuyerSearchEvent.AddToCart(`$product`))
  }
}
