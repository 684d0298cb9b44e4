/*
 * A second no-argument callback; calling it has no effect at all.
 */
package com.renvavex.feature_home.ui.screens

internal object PriceAlertItemCardAction2:() -> Unit {
    override fun invoke() {}
}
