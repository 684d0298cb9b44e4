/*
 * Forwards each escrow toggle to setUseEscrow; when the flag is false, submit sends a null hold
 * amount.
 */
package com.renvavex.feature.agreement.ui.screens

import androidx.compose.runtime.MutableState

internal class UseEscrowChangeHandler(
    private val useEscrowState: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = setUseEscrow(useEscrowState, value)
}
