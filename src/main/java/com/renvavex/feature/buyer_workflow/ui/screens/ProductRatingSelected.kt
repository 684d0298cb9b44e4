/*
 * Adapts a one-argument product rating to the two-argument callback, always passing an empty
 * review.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

private class ProductRatingSelected(private val onRateProduct: (Int, String) -> Unit) : (Int) -> Unit {
  override operator fun invoke(rating: Int) {
    onRateProduct(rating, "")
  }
}
