/*
 * A callback taking a String that ignores the value completely.
 */
package com.renvavex.feature.agreement.ui.screens

internal object AgreementDetailContentNoOp5 : (String) -> Unit {
    override fun invoke(p1: String) {}
}
