// Stand-in for the Amazon IVS broadcast SDK (com.amazonaws.ivs.broadcast), which is not served
// here: only the members that feature/live calls. Nothing is encoded or streamed.
package com.amazonaws.ivs.broadcast

/** The session's settings; only the video size is held. */
class BroadcastConfiguration {
    @JvmField
    val video = Video()

    class Video {
        var width: Int = 0
            private set
        var height: Int = 0
            private set

        fun setSize(width: Int, height: Int) {
            this.width = width
            this.height = height
        }
    }
}
