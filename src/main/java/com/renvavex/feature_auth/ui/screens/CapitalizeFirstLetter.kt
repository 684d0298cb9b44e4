/*
 * Uppercases the first character of a string, returning empty input unchanged and keeping the rest
 * as is.
 */
package com.renvavex.feature_auth.ui.screens

private object CapitalizeFirstLetter : (String) -> CharSequence {
    override fun invoke(input: String): CharSequence {
        if (input.isEmpty()) return input
        return input[0].uppercase() + input.substring(1)
    }
}
