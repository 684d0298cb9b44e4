/*
 * A callback taking a Double that ignores the value completely.
 */
package com.renvavex.feature.agreement.ui.screens

internal object AgreementDetailContentNoOp4 : (Double) -> Unit {
    override fun invoke(p1: Double) {}
}
