/*
 * A callback taking a String that ignores the value completely.
 */
package com.renvavex.feature.agreement.ui.screens

internal object AgreementDetailScreenNoOp3 : (String) -> Unit {
    override fun invoke(p1: String) {}
}
