package com.renvavex.feature.quality_rating.ui.screens

/** Default content type: no content type for any item. */
class NullContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = NullContentType()
    }
}
