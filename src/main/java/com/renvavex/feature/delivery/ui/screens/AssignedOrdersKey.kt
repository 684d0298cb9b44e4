/*
 * Maps a list index to a key by applying a per-order key function to that order.
 */
package com.renvavex.feature.delivery.ui.screens

import com.renvavex.core.domain.models.Order

public class AssignedOrdersKey(
  private val `$key`: Function1<Order, Any>,
  private val `$items`: List<Order>
) : Function1<Int, Any> {
  public override operator fun invoke(index: Int): Any = `$key`.invoke(`$items`[index])
}
