/*
 * A string callback that discards every value it receives and returns Unit.
 */
package com.renvavex.feature.agreement.ui.screens

internal object IgnoreStringChange : (String) -> Unit {
    override fun invoke(ignored: String) = Unit
}
