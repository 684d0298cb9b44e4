/*
 * Maps a list index to a key by applying a per-agreement key function to that agreement.
 */
package com.renvavex.feature.delivery.ui.screens

import com.renvavex.core.domain.models.Agreement

public class AvailableJobsKey(
  private val `$key`: Function1<Agreement, Any>,
  private val `$items`: List<Agreement>
) : Function1<Int, Any> {
  public override operator fun invoke(index: Int): Any = `$key`.invoke(`$items`[index])
}
