package com.renvavex.feature.revenue.ui.screens

/**
 * Default `contentType` factory for the recent-transactions list: every item gets a null content type.
 */
internal object NullKeyFactory : (Any?) -> Nothing? {
    /**
     * Returning null for every item gives all rows one shared content type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
