/*
 * Stateless callback object; calling it has no effect and returns Unit.
 */
package com.renvavex.feature.price_info.ui.screens

object PriceSeekerDashboardScreenNoOp2 : () -> Unit {
    override fun invoke() {}
}
