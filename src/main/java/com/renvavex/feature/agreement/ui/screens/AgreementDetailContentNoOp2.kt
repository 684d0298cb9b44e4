/*
 * A no-argument callback object whose invoke body is empty.
 */
package com.renvavex.feature.agreement.ui.screens

internal object AgreementDetailContentNoOp2 : () -> Unit {
    override fun invoke() {}
}
