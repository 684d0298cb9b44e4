/*
 * Singleton function object whose invoke does nothing and returns Unit.
 */
package com.renvavex.feature.price_info.ui.screens

object PriceSeekerDashboardScreenNoOp4 : () -> Unit {
    override fun invoke() {}
}
