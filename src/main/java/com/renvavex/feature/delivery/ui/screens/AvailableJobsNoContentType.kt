/*
 * Returns null for every agreement, so all job rows share one content type.
 */
package com.renvavex.feature.delivery.ui.screens

import com.renvavex.core.domain.models.Agreement

object AvailableJobsNoContentType : Function1<Agreement, Any?> {
  public override operator fun invoke(it: Agreement): Any? = null
}
