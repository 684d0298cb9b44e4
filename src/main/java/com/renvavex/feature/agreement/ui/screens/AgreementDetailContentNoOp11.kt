/*
 * A no-argument callback object; invoking it has no effect whatsoever.
 */
package com.renvavex.feature.agreement.ui.screens

internal object AgreementDetailContentNoOp11 : () -> Unit {
    override fun invoke() {}
}
