/*
 * Content-type function that returns null for any item given to it.
 */
package com.renvavex.feature_home.ui.screens

object ItemsContentTypeDefault : Function1<Any?, Void?> {
    override fun invoke(itemType: Any?): Void? {
        return null
    }
}
