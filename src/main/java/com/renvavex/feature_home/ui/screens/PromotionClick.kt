/*
 * Wraps onPromotionClick as a callback object that forwards each invocation unchanged.
 */
package com.renvavex.feature_home.ui.screens

private class PromotionClick(
    private val onPromotionClick: () -> Unit
) : () -> Unit {
    override fun invoke() = onPromotionClick()
}
