package com.renvavex.feature.buyer_workflow.ui.screens

// Default content type for list items: every item has no content type.
internal object NullContentType : Function1<Any?, Nothing?> {
  /**
   * Returns null for every item, so all items share one content type.
   */
  public override fun invoke(it: Any?): Nothing? = null
}
