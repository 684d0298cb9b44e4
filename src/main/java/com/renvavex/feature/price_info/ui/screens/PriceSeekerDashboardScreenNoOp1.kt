/*
 * Singleton function object whose invoke does nothing and returns Unit.
 */
package com.renvavex.feature.price_info.ui.screens

object PriceSeekerDashboardScreenNoOp1 : () -> Unit {
    override fun invoke() {}
}
