/*
 * A callback taking a String and a Double that ignores both.
 */
package com.renvavex.feature.agreement.ui.screens

internal object AgreementDetailScreenNoOp2 : (String, Double) -> Unit {
    override fun invoke(p1: String, p2: Double) {}
}
