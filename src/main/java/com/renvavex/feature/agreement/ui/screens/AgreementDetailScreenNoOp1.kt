/*
 * A callback taking two Strings that ignores both of them.
 */
package com.renvavex.feature.agreement.ui.screens

internal object AgreementDetailScreenNoOp1 : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {}
}
