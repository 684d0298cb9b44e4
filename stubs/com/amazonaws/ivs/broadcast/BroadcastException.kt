// Stand-in for the Amazon IVS broadcast SDK (com.amazonaws.ivs.broadcast), which is not served
// here: only the members that feature/live calls.
package com.amazonaws.ivs.broadcast

/** An error the session reports to its listener; detail is the SDK's description of it. */
class BroadcastException(val detail: String) : Exception(detail)
