/*
 * Adapts an item-based content-type function to the index-based form lazy lists use by looking up
 * images[index] first.
 */
package com.renvavex.feature.service_provider.ui.screens

internal class PortfolioItemContentType(
    private val contentType: (String) -> Any?,
    private val images: List<String>,
) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? {
        return contentType(images[index])
    }
}
