package com.renvavex.feature.buyer_workflow.ui.screens

/**
 * ============================================================================
 * NO-OP QUERY ACTION
 * ============================================================================
 */
/**
 * No-operation query action object.
 *
 * This singleton provides a default empty implementation that ignores
 * the given text.
 */
internal object NoOpQueryAction : (String) -> Unit {
    /**
     * Ignores every input, so a field wired to this never changes its text.
     */
    override fun invoke(it: String) {}
}
