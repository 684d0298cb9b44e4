/*
 * Turns a per-order content-type function into an index-based one by reading the order at that
 * index.
 */
package com.renvavex.feature.delivery.ui.screens

import com.renvavex.core.domain.models.Order

public class AssignedOrdersContentType(
  private val `$contentType`: Function1<Order, Any?>,
  private val `$items`: List<Order>
) : Function1<Int, Any?> {
  public override operator fun invoke(index: Int): Any? = `$contentType`.invoke(`$items`[index])
}
