/*
 * Content-type function that returns null for every item, so all rows share one content type.
 */
package com.renvavex.feature.search.ui.screens

object RequirementNullContentType : Function1<Any?, Nothing?> {
    override fun invoke(it: Any?): Nothing? = null
}
