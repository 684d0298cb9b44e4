/*
 * Returns null for every order, so all rows share one content type.
 */
package com.renvavex.feature.delivery.ui.screens

import com.renvavex.core.domain.models.Order

object AssignedOrdersNoContentType : Function1<Order, Any?> {
  public override operator fun invoke(it: Order): Any? = null
}
