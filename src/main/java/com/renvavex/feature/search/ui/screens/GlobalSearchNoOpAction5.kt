/*
 * Does nothing when called and serves as an inert zero-argument action.
 */
package com.renvavex.feature.search.ui.screens

internal object GlobalSearchNoOpAction5 : () -> Unit {
    override fun invoke() {}
}
