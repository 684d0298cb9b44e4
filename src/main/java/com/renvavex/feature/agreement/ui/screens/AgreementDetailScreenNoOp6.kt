/*
 * A callback taking a String that discards it and returns.
 */
package com.renvavex.feature.agreement.ui.screens

internal object AgreementDetailScreenNoOp6 : (String) -> Unit {
    override fun invoke(p1: String) {}
}
