/*
 * Turns an index into a key by applying key to items[index].
 */
package com.renvavex.feature.buyer_workflow.ui.screens

private class ItemKeySelector(private val key: (Any?) -> Any, private val items: List<Any?>) : (Int) -> Any {

    /**
     * An index outside items throws from the list lookup.
     */
    override fun invoke(index: Int) = key(items[index])

}
