/*
 * Shows a seller a camera preview with broadcast controls on top, once camera and microphone
 * access have been granted. LiveBroadcasterScreen reads uiState from the view model and turns each
 * user action into a LiveBroadcasterEvent; it never talks to the streaming SDK itself.
 * BroadcastPreview owns the IVS BroadcastSession: it builds the session once when it enters
 * composition, attaches a camera and microphones, starts or stops streaming each time
 * isBroadcasting changes, and releases the session when it leaves composition. The stream only
 * reacts to the view model's isBroadcasting flag, and SDK errors flow back to the view model
 * through ErrorOccurred.
 */
package com.renvavex.feature.live.ui.screens

import android.Manifest
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RadioButtonChecked
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.amazonaws.ivs.broadcast.BroadcastConfiguration
import com.amazonaws.ivs.broadcast.BroadcastException
import com.amazonaws.ivs.broadcast.BroadcastSession
import com.amazonaws.ivs.broadcast.Device
import com.amazonaws.ivs.broadcast.DeviceDiscovery
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.renvavex.feature.live.ui.viewmodels.LiveBroadcasterEvent
import com.renvavex.feature.live.ui.viewmodels.LiveBroadcasterViewModel
import com.renvavex.core.domain.models.NotificationTariff
import com.renvavex.core.domain.models.SubscriptionFeature
import com.renvavex.core.domain.usecases.GateState
import com.renvavex.ui.components.SubscriptionUpsellDialog

/**
 * Seller Live Broadcaster Screen.
 * Immersive camera preview with UI controls for choosing Record vs Live.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun LiveBroadcasterScreen(
    productId: String,
    onBack: () -> Unit,
    viewModel: LiveBroadcasterViewModel = hiltViewModel()
) {
    // Every read of uiState below is a read of this collected State, so any change in the view
    // model's state recomposes the parts that read it; collection pauses while the lifecycle is
    // below STARTED.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    
    // 1. State for Permission Handling
    val permissionsState = rememberMultiplePermissionsState(
        permissions = listOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )
    )

    // 2. Navigation Guard State
    val showExitDialog = remember { mutableStateOf(false) }
    
    // 3. Initialize ViewModel when productId is known
    LaunchedEffect(productId) {
        // Keyed on productId, so the event is sent again only when productId changes or this
        // composable enters composition anew, not on every recomposition.
        viewModel.onEvent(LiveBroadcasterEvent.Initialize(productId))
    }

    // Ask for confirmation while live, otherwise leave directly
    fun handleExit() {
        // uiState is read when the function runs, not when it was declared, so a tap or back press
        // always checks the current broadcasting flag.
        if (uiState.isBroadcasting) {
            showExitDialog.value = true
        } else {
            onBack()
        }
    }

    // 4. Handle System Back Button
    BackHandler {
        // The handler is always enabled, so system back takes the same route as the on-screen exit
        // button and cannot skip the confirmation while live.
        handleExit()
    }

    if (showExitDialog.value) {
        // Only the confirm button ends the stream; dismissing or tapping outside just hides the
        // dialog and the broadcast keeps running. StopBroadcast is sent before onBack so the view
        // model learns of the stop before the screen leaves.
        AlertDialog(
            onDismissRequest = { showExitDialog.value = false },
            title = { Text("End Broadcast?") },
            text = { Text("Are you sure you want to end your live stream? Your video recording will be saved to your catalog.") },
            confirmButton = {
                TextButton(onClick = { 
                    showExitDialog.value = false
                    viewModel.onEvent(LiveBroadcasterEvent.StopBroadcast)
                    onBack()
                }) {
                    Text("END LIVE", color = Color.Red)
                }
            },
            dismissButton = {
                TextButton(onClick = { showExitDialog.value = false }) {
                    Text("STAY LIVE", color = Color.White)
                }
            }
        )
    }


    // The plan gate refused going live
    if (uiState.showLiveUpsell) {
        // The gate state is built here rather than read from the view model: it is always refused
        // with no current tariff, and the required tariff is the minimum one for LIVE_BROADCAST.
        SubscriptionUpsellDialog(
            gateState = GateState(
                isAllowed = false,
                currentTariff = null,
                requiredTariff = NotificationTariff.minimumForFeature(SubscriptionFeature.LIVE_BROADCAST)
            ),
            featureName = "Live broadcast",
            onDismiss = { viewModel.onEvent(LiveBroadcasterEvent.DismissUpsell) },
            onUpgrade = { viewModel.onEvent(LiveBroadcasterEvent.DismissUpsell) }
        )
    }

    // Handle permission denied
    if (!permissionsState.allPermissionsGranted) {
        // The dialogs above are already composed, so they can still show while this permission
        // prompt is up.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier.padding(32.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    imageVector = Icons.Default.Videocam,
                    contentDescription = null,
                    modifier = Modifier.size(64.dp)
                )
                Spacer(Modifier.height(16.dp))
                Text("Camera & Microphone access needed", style = MaterialTheme.typography.titleMedium)
                Text(
                    "We need these permissions to let you broadcast products live to buyers.",
                    modifier = Modifier.padding(vertical = 8.dp),
                    style = MaterialTheme.typography.bodyMedium
                )
                // Requests CAMERA and RECORD_AUDIO together; allPermissionsGranted needs both, so
                // granting only the camera keeps the user on this prompt.
                Button(onClick = { permissionsState.launchMultiplePermissionRequest() }) {
                    Text("GRANT PERMISSIONS")
                }
            }
        }
        // Returning here keeps BroadcastPreview out of composition, so no BroadcastSession exists
        // until both permissions are granted; if access is lost later, the preview leaves
        // composition and its session is released.
        return
    }

    // Main Broadcast UI
    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        
        // LAYER 1: Actual Camera Preview (SDK Managed)
        BroadcastPreview(
            context = context,
            isBroadcasting = uiState.isBroadcasting,
            streamUrl = uiState.streamUrl,
            streamKey = uiState.streamKey,
            onError = { error -> viewModel.onEvent(LiveBroadcasterEvent.ErrorOccurred(error)) }
        )

        // LAYER 2: UI Overlay with Layout Constraints
        Box(modifier = Modifier.fillMaxSize().padding(16.dp).zIndex(1f)) {
            
            // TOP ROW: Header (Context, etc)
            Row(
                modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Exit Button
                IconButton(
                    onClick = { handleExit() },
                    modifier = Modifier.size(48.dp),
                    colors = IconButtonDefaults.iconButtonColors(
                        containerColor = Color.Black.copy(alpha = 0.5f)
                    )
                ) {
                    // Goes through handleExit, so it asks for confirmation while live and leaves
                    // directly otherwise.
                    Icon(Icons.Default.Stop, contentDescription = "Exit", tint = Color.Red)
                }

                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = uiState.productName,
                        style = MaterialTheme.typography.titleMedium,
                        color = Color.White
                    )
                    // The badge follows isBroadcasting only, so it does not appear while a
                    // connection is still in progress.
                    if (uiState.isBroadcasting) {
                        Surface(
                            color = Color.Red,
                            shape = CircleShape,
                            modifier = Modifier.padding(top = 4.dp)
                        ) {
                            Text(
                                "LIVE",
                                modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                                style = MaterialTheme.typography.labelSmall,
                                color = Color.White,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                }

                // Settings Button
                IconButton(
                    onClick = { /* Settings */ },
                    colors = IconButtonDefaults.iconButtonColors(
                        containerColor = Color.Black.copy(alpha = 0.5f),
                    )
                ) {
                    Icon(Icons.Default.Settings, contentDescription = "Settings", tint = Color.White)
                }
            }

            // BOTTOM ROW: Actions
            Column(
                modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 32.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The error text is shown as given, with an "Error: " prefix, including messages
                // forwarded from BroadcastPreview.
                if (uiState.error != null) {
                    Surface(
                        modifier = Modifier.padding(bottom = 16.dp).fillMaxWidth(),
                        color = MaterialTheme.colorScheme.errorContainer,
                        shape = MaterialTheme.shapes.medium
                    ) {
                        Text(
                            text = "Error: ${uiState.error}",
                            color = MaterialTheme.colorScheme.onErrorContainer,
                            modifier = Modifier.padding(12.dp),
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }

                // Recording Toggle - Premium Pill
                Row(
                    modifier = Modifier
                        .fillMaxWidth(0.7f)
                        .padding(bottom = 16.dp)
                        .background(Color.Black.copy(alpha = 0.5f), shape = MaterialTheme.shapes.medium)
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text("Record & Save", color = Color.White, style = MaterialTheme.typography.bodyMedium)
                    // The switch is fully driven by uiState.shouldRecord; a toggle only sends the
                    // event, and the switch moves once the view model updates that flag.
                    Switch(
                        checked = uiState.shouldRecord,
                        onCheckedChange = { viewModel.onEvent(LiveBroadcasterEvent.RecordingToggled(it)) },
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = Color.White,
                            checkedTrackColor = Color.Red
                        )
                    )
                }

                // Main Action Button - THE "LIVE" PUSH
                Button(
                    onClick = {
                        if (uiState.isBroadcasting) viewModel.onEvent(LiveBroadcasterEvent.StopBroadcast)
                        else viewModel.onEvent(LiveBroadcasterEvent.StartBroadcast)
                    },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if (uiState.isBroadcasting) Color.Red else Color.White,
                        contentColor = if (uiState.isBroadcasting) Color.White else Color.Black
                    ),
                    modifier = Modifier
                        .height(56.dp)
                        .fillMaxWidth(0.7f),
                    enabled = !uiState.isConnecting
                ) {
                    // While connecting, the button is disabled and shows a spinner, so repeated
                    // taps cannot send more start or stop events; otherwise the icon and label
                    // follow isBroadcasting.
                    if (uiState.isConnecting) {
                        CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
                    } else {
                        Icon(
                            imageVector = if (uiState.isBroadcasting) Icons.Default.Stop else Icons.Default.RadioButtonChecked,
                            contentDescription = null
                        )
                        Spacer(Modifier.width(8.dp))
                        Text(
                            text = if (uiState.isBroadcasting) "END BROADCAST" else "GO LIVE NOW",
                        )
                    }
                }
            }
        }
    }
}

/**
 * -------------------------------------------------------------------------
 * CRITICAL SDK COMPONENT: BroadcastPreview
 * 
 * Owns the IVS BroadcastSession that shows the camera preview,
 * attaches the local camera and microphone, and starts or stops
 * the stream whenever isBroadcasting changes.
 * -------------------------------------------------------------------------
 */
@Composable
fun BroadcastPreview(
    context: android.content.Context,
    isBroadcasting: Boolean,
    streamUrl: String,
    streamKey: String,
    onError: (String) -> Unit
) {
    // We persist the session here so it stays alive for the preview
    val broadcastSession = remember { mutableStateOf<BroadcastSession?>(null) }

    // Initialize SDK
    DisposableEffect(Unit) {
        // Keyed on Unit, so setup runs once per entry into composition, and the context and
        // onError captured here stay in use for the session's whole life even if later
        // recompositions pass new ones.
        try {
            val config = BroadcastConfiguration().apply {
                // Width 720 by height 1280, the portrait form of a 1280x720 frame.
                video.setSize(720, 1280) // HD Portrait
            }
            
            // Forwards SDK errors to the caller
            val listener = object : BroadcastSession.Listener() {
                // Session state changes are ignored here, so the screen's isBroadcasting and
                // isConnecting flags come only from the view model, not from the SDK.
                override fun onStateChanged(state: BroadcastSession.State) {
                }

                override fun onError(exception: BroadcastException) {
                    // Falls back to toString when the exception has no message, so onError never
                    // receives a null.
                    onError.invoke(exception.message ?: exception.toString())
                }
            }

            // Initialize the session (this is what shows the camera)
            broadcastSession.value = BroadcastSession(context, listener, config, null)
            
            // Attach the local camera and microphone to the session
            val discovery = DeviceDiscovery(context)
            // Only the first CAMERA device is attached, and every MICROPHONE device is attached.
            // All other device types are ignored.
            val devices = discovery.listLocalDevices()
            // Compared by identity in the loop below, so only this one camera instance is attached
            // even if more cameras are listed.
            val camera = devices.firstOrNull { it.descriptor.type == Device.Descriptor.DeviceType.CAMERA }
            devices.forEach { device ->
                if (device === camera) {
                    broadcastSession.value?.attachDevice(device)
                } else if (device.descriptor.type == Device.Descriptor.DeviceType.MICROPHONE) {
                    broadcastSession.value?.attachDevice(device)
                }
            }
        } catch (e: Exception) {
            // The session may already be stored when a later step such as device attachment
            // throws, so onDispose can still release it; if the constructor itself fails, the
            // session stays null and later start and stop calls are skipped.
            onError("Failed to init library: ${e.message}")
        }

        onDispose {
            // Runs when the preview leaves composition, for example on navigating away or losing
            // permissions, so the camera and microphone are released with it.
            broadcastSession.value?.release()
        }
    }

    // Handle Broadcast Start/Stop triggered by ViewModel state
    LaunchedEffect(isBroadcasting) {
        // streamUrl and streamKey are read when this effect starts; because the effect is keyed
        // only on isBroadcasting, later changes to them do not restart a running stream. On the
        // first run isBroadcasting is normally false, so stop is called on a session that was
        // never started.
        if (isBroadcasting && broadcastSession.value != null) {
            broadcastSession.value?.start(streamUrl, streamKey)
        } else {
            // Also reached when isBroadcasting is true but no session exists, where the safe call
            // does nothing.
            broadcastSession.value?.stop()
        }
    }

    // THE CAMERA PREVIEW: Using a FrameLayout container
    AndroidView(
        factory = { ctx ->
            android.widget.FrameLayout(ctx).apply {
                // The container fills the whole screen so the preview view added below can match
                // it.
                layoutParams = android.view.ViewGroup.LayoutParams(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Attach initial view if available
                broadcastSession.value?.previewView?.let {
                    // The factory runs only once; if the session has no preview view yet at that
                    // moment, the update block adds it later.
                    it.layoutParams = android.widget.FrameLayout.LayoutParams(
                        android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
                        android.widget.FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    // Added while the container is being built, so the update block's
                    // empty-container check skips adding it a second time.
                    addView(it)
                }
            }
        },
        modifier = Modifier.fillMaxSize(),
        update = { layout ->
            // Attach the preview once the session has one and nothing is attached yet
            if (layout.childCount == 0) {
                // The update block reads broadcastSession.value, which is snapshot state, so it
                // runs again once the session is set and the preview can be attached then.
                broadcastSession.value?.previewView?.let {
                    // The layout params are set before addView so the preview fills the container,
                    // as it does in the factory path.
                    it.layoutParams = android.widget.FrameLayout.LayoutParams(
                        android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
                        android.widget.FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    // The childCount check above means this runs only while the container is
                    // empty, which keeps the same view from being added twice; a view that already
                    // has a parent would make addView throw.
                    layout.addView(it)
                }
            }
        }
    )
}
