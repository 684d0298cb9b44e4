package com.renvavex.feature.buyer_workflow.ui.screens

/**
 * ============================================================================
 * EMPTY ACTION
 * ============================================================================
 */
internal object EmptyAction : () -> Unit {
    /**
     * Does nothing.
     */
    override fun invoke() {
    }
}
