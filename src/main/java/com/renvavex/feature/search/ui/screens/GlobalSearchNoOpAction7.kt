/*
 * Inert callback taking no arguments; calling it any number of times has no effect.
 */
package com.renvavex.feature.search.ui.screens

internal object GlobalSearchNoOpAction7 : () -> Unit {
    override fun invoke() {}
}
