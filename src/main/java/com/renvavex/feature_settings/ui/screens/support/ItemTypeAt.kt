package com.renvavex.feature_settings.ui.screens.support

/** Reads the content type for the ticket row at one lazy list index. */
class ItemTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    /**
     * Looks up the item on each call; an index outside items throws.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
