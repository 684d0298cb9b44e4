/*
 * Click handler that passes its bound product, unchanged, to the product-found callback and does
 * nothing else.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import com.renvavex.core.domain.models.Product

internal class ProductFoundClick(
    private val `$onProductFound`: Function1<Product, Unit>,
    private val `$product`: Product
) : Function0<Unit> {
  public override fun invoke() {
    `$onProductFound`(`$product`)
  }
}
