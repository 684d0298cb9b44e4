/*
 * Adapts an item-based key function to an index-based one by looking the item up first.
 */
package com.renvavex.feature_products.ui.components

internal class LocationHierarchyItemKey(

    private val key: (Any?) -> Any?,

    private val items: List<String>

) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = key(items.get(index))
}
