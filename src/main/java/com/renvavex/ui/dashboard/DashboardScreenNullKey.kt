package com.renvavex.ui.dashboard

// Default content type: every item gets none
private object DashboardScreenNullKey : Function1<Any?, Nothing?> {
    /**
     * The argument is ignored, so items of any type are accepted.
     */
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
