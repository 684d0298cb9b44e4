/*
 * Maps a list index to an item key by applying key to the item at that index.
 */
package com.renvavex.feature.search.ui.screens

class RequirementKeyLambda(key: Function1<Any?, Any>, items: List<Any?>) :
    Function1<Int, Any> {
    private val key: Function1<Any?, Any> = key
    private val items: List<Any?> = items
    override fun invoke(index: Int): Any {
        return this.key.invoke(this.items[index])
    }
}
