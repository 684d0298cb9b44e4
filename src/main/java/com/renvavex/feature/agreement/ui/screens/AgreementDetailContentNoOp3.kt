/*
 * A no-argument callback object that ignores every call made to it.
 */
package com.renvavex.feature.agreement.ui.screens

internal object AgreementDetailContentNoOp3 : () -> Unit {
    override fun invoke() {}
}
