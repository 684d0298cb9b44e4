package com.renvavex.feature_settings.ui.screens.support

/** Gives ticket rows no explicit content type. */
object NullItemKey : (Any?) -> Nothing? {
    /**
     * Returns null for every item, including null, so no type is supplied.
     */
    override fun invoke(item: Any?): Nothing? = null
}
