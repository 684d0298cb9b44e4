/*
 * Turns a per-agreement content-type function into an index-based one by reading the agreement at
 * that index.
 */
package com.renvavex.feature.delivery.ui.screens

import com.renvavex.core.domain.models.Agreement

public class AvailableJobsContentType(
  private val `$contentType`: Function1<Agreement, Any?>,
  private val `$items`: List<Agreement>
) : Function1<Int, Any?> {
  public override operator fun invoke(index: Int): Any? =
      `$contentType`.invoke(`$items`[index])
}
