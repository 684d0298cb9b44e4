/*
 * Content-type function that returns null for every item it is given.
 */
package com.renvavex.feature_products.ui.components

internal object NullItemContentType : (Any?) -> Nothing? {

    override fun invoke(item: Any?): Nothing? = null
}
