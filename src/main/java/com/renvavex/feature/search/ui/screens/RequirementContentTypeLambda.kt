/*
 * Maps a list index to a content type by applying contentType to the item at that index; an index
 * out of range throws.
 */
package com.renvavex.feature.search.ui.screens

class RequirementContentTypeLambda(
    contentType: Function1<Any?, Any?>,
    items: List<Any?>
) : Function1<Int, Any?> {
    private val contentType: Function1<Any?, Any?> = contentType
    private val items: List<Any?> = items
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items.get(index))
    }
}
