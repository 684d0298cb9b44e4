/*
 * Shared do-nothing callback usable wherever a () -> Unit is expected.
 */
package com.renvavex.feature.price_info.ui.screens

object PriceSeekerDashboardScreenNoOp3 : () -> Unit {
    override fun invoke() {}
}
