/*
 * Creates a uniquely named JPEG file in the app cache, exposes it as a content URI through
 * FileProvider, stores that URI in shared state and launches the camera to write into it. On any
 * exception the stored URI is cleared and a short toast is shown.
 */
package com.renvavex.feature.product_posting.ui.screens

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import android.widget.Toast
import androidx.core.content.FileProvider
import java.io.File
import java.util.UUID

private class LaunchCameraAction(
    private val context: Context,
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val cameraPhotoUriState: MutableState<Uri?>
) : () -> Unit {
    override fun invoke() {
        try {
            val file = File(context.cacheDir, "camera_${UUID.randomUUID()}.jpg")
            val uri = FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                file
            )
            // This is set before launching, since the launcher's result is only a Boolean and
            // carries no URI.
            cameraPhotoUriState.value = uri
            cameraLauncher.launch(uri)
        } catch (exception: Exception) {
            exception.printStackTrace()
            cameraPhotoUriState.value = null
            Toast.makeText(context, "Unable to open the camera", Toast.LENGTH_SHORT).show()
        }
    }
}
