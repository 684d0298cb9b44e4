/*
 * Gives every vehicle a null content type, so list items share one type.
 */
package com.renvavex.feature.delivery.ui.screens

import com.renvavex.core.domain.models.Vehicle

internal object NoContentType : (Vehicle) -> Nothing? {
    override fun invoke(v: Vehicle): Nothing? = null
}
