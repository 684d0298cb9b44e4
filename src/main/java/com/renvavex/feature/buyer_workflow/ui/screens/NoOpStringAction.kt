/*
 * A (String) -> Unit callback that discards every value it receives.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

internal object NoOpStringAction: Function1<String, Unit> {
    override fun invoke(
        value: String
    ) {
    }
}
