/*
 * Content-type function that returns null for every item it receives.
 */
package com.renvavex.feature_products.ui.components

internal object NullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
