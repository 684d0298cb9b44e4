/*
 * Zero-argument action with an empty body, so invoking it changes no state.
 */
package com.renvavex.feature.search.ui.screens

internal object GlobalSearchNoOpAction6 : () -> Unit {
    override fun invoke() {}
}
