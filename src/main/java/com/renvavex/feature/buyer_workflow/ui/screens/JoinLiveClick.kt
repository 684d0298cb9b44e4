/*
 * Click handler that passes the bound product's id, not the product itself, to the join-live
 * callback.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import com.renvavex.core.domain.models.Product

internal class JoinLiveClick(
    private val `$onJoinLive`: Function1<String, Unit>,
    private val `$product`: Product
) : Function0<Unit> {
  public override fun invoke() {
    `$onJoinLive`(`$product`.id)
  }
}
