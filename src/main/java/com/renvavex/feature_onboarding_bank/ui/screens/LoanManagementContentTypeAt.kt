/*
 * Turns a per-item content-type function into an index lookup over items, as lazy lists require.
 */
package com.renvavex.feature_onboarding_bank.ui.screens

internal class LoanManagementContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    /**
     * An index outside items throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
