/*
 * Click action that reports the week count minus one, only while it exceeds one.
 */
package com.renvavex.feature_onboarding_supplier.ui

private class DecreaseWeeksClick(
    private val weeks: Int,
    private val onWeeksChange: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        if (weeks > 1) {
            onWeeksChange(weeks - 1)
        }
    }
}
