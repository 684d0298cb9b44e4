/*
 * A no-argument callback whose invocation does nothing and returns nothing.
 */
package com.renvavex.feature_home.ui.screens

internal object PriceAlertItemCardAction1:() -> Unit {
    override fun invoke() {}
}
