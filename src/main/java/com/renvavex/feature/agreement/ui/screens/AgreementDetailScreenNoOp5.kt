/*
 * A no-argument callback object whose invoke body is empty.
 */
package com.renvavex.feature.agreement.ui.screens

internal object AgreementDetailScreenNoOp5 : () -> Unit {
    override fun invoke() {}
}
