/*
 * Adapts an item-based content-type function to an index-based one by looking the item up first.
 */
package com.renvavex.feature_products.ui.components

internal class LocationHierarchyItemContentType(

    private val contentType: (Any?) -> Any?,

    private val items: List<String>

) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = contentType(items.get(index))
}
