/*
 * A no-argument callback object whose invoke does nothing at all.
 */
package com.renvavex.feature.agreement.ui.screens

internal object AgreementDetailContentNoOp1 : () -> Unit {
    override fun invoke() {}
}
