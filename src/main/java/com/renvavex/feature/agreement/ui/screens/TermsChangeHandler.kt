/*
 * Forwards each terms text to setTerms; submit sends it in the event as it is.
 */
package com.renvavex.feature.agreement.ui.screens

import androidx.compose.runtime.MutableState

internal class TermsChangeHandler(private val termsState: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) = setTerms(termsState, value)
}
