/*
 * A callback taking a list of Strings that ignores it entirely.
 */
package com.renvavex.feature.agreement.ui.screens

internal object AgreementDetailScreenNoOp4 : (List<String>) -> Unit {
    override fun invoke(p1: List<String>) {}
}
