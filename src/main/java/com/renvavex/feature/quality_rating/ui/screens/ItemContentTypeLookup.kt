package com.renvavex.feature.quality_rating.ui.screens

/** Maps an item index to the content type computed for the item at that index. */
class ItemContentTypeLookup<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {
    /**
     * Same index rule as the key lookup; a null content type is returned unchanged.
     */
    override fun invoke(index: Int): Any? =
        contentType(items[index])
}
