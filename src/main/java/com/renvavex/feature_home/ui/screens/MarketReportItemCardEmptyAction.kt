/*
 * A stateless callback that does nothing when invoked, usable as a default action.
 */
package com.renvavex.feature_home.ui.screens

internal object MarketReportItemCardEmptyAction : Function0<Unit> {
    override fun invoke() {}
}
