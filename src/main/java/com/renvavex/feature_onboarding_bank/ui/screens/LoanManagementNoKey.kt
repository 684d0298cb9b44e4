/*
 * A function that maps every input, including null, to null.
 */
package com.renvavex.feature_onboarding_bank.ui.screens

internal object LoanManagementNoKey : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = null
}
