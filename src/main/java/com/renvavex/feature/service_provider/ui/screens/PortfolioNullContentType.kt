package com.renvavex.feature.service_provider.ui.screens

// Default content type for portfolio items: all items share the same (null) type.
internal class PortfolioNullContentType : Function1<String, Nothing?> {
    /**
     * Returning null for every item gives all portfolio entries one content type, so any
     * composition can be reused for any item.
     */
    override operator fun invoke(item: String): Nothing? {
        return null
    }
}
