// Stand-in for the Amazon IVS broadcast SDK (com.amazonaws.ivs.broadcast), which is not served
// here: only the members that feature/live calls. It reports one camera and one microphone and
// opens neither.
package com.amazonaws.ivs.broadcast

import android.content.Context

class DeviceDiscovery(@Suppress("UNUSED_PARAMETER") context: Context) {
    fun listLocalDevices(): List<Device> = listOf(
        LocalDevice(Device.Descriptor("camera-back", Device.Descriptor.DeviceType.CAMERA)),
        LocalDevice(Device.Descriptor("microphone", Device.Descriptor.DeviceType.MICROPHONE))
    )

    private class LocalDevice(override val descriptor: Device.Descriptor) : Device
}
