/*
 * Maps a list index to a content type by looking up the product at that index and passing it to
 * the given content-type function.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import com.renvavex.core.domain.models.Product

internal class ItemContentType(
    private val `$contentType`: Function1<Product, Any?>,
    private val `$items`: List<Product>
) : Function1<Int, Any?> {
  public operator override fun invoke(it: Int): Any? = `$contentType`(`$items`[it])
}
