/*
 * Uppercases the first character of a string, leaving the rest and empty strings unchanged.
 */
package com.renvavex.feature_auth.ui.viewmodels

/** Capitalize first letter helper. */
private object CapitalizeFirstLetter : (String) -> CharSequence {
    override fun invoke(c: String): CharSequence {
        return c.replaceFirstChar {
            it.uppercase()
        }
    }
}
