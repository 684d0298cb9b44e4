// Stand-in for the Amazon IVS broadcast SDK (com.amazonaws.ivs.broadcast), which is not served
// here: only the members that feature/live calls.
package com.amazonaws.ivs.broadcast

/** A local capture device (camera or microphone) that a session can attach. */
interface Device {
    val descriptor: Descriptor

    class Descriptor(
        @JvmField val deviceId: String,
        @JvmField val type: DeviceType
    ) {
        enum class DeviceType { UNKNOWN, CAMERA, MICROPHONE, USER_IMAGE, USER_AUDIO }
    }
}
