/*
 * Click action that reports the week count plus one, only while it is below twelve.
 */
package com.renvavex.feature_onboarding_supplier.ui

private class IncreaseWeeksClick(
    private val weeks: Int,
    private val onWeeksChange: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        if (weeks < 12) {
            onWeeksChange(weeks + 1)
        }
    }
}
