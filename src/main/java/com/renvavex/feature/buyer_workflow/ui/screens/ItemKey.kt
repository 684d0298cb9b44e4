/*
 * Maps a list index to an item key by applying the given key function to the product at that
 * index.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import com.renvavex.core.domain.models.Product

internal class ItemKey(
    private val `$key`: Function1<Product, Any>,
    private val `$items`: List<Product>
) : Function1<Int, Any> {
  public operator override fun invoke(index: Int): Any = `$key`(`$items`[index])
}
