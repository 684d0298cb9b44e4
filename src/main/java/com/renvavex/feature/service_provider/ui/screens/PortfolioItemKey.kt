/*
 * Turns an item-to-key function into an index-to-key function by passing images[index] to key.
 */
package com.renvavex.feature.service_provider.ui.screens

internal class PortfolioItemKey(
    private val key: (String) -> Any,
    private val images: List<String>,
) : Function1<Int, Any> {
    override operator fun invoke(index: Int): Any {
        return key(images[index])
    }
}
