/*
 * Reads a text asset by file name off the main thread and shows it in a scrolling text block under
 * a top bar. While the text is null a LoadingIndicator is shown. A failed open or read shows an
 * error sentence in the document's place, so a failure does not leave the spinner up.
 */
package com.renvavex.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows a legal document that ships in the app's assets (documentFileName), with a back arrow.
 */
@Composable
fun LegalDocumentViewer(
    title: String,
    documentFileName: String,
    onBackClick: () -> Unit,
) {
    val context = LocalContext.current
    // Keying remember on the file name resets the text to null for a new document, which brings
    // the spinner back until the effect below loads the new file.
    var text by remember(documentFileName) { mutableStateOf<String?>(null) }
    LaunchedEffect(documentFileName) {
        // Reading an asset is blocking I/O, so it runs on Dispatchers.IO and only the finished
        // string is written back.
        text = withContext(Dispatchers.IO) {
            // runCatching turns any failure, such as a missing asset, into the fallback message,
            // and use closes the reader whether or not readText succeeds.
            runCatching {
                context.assets.open(documentFileName).bufferedReader().use { it.readText() }
            }.getOrElse { "The document \"$documentFileName\" could not be opened." }
        }
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    IconButton(onClick = onBackClick, content = `ComposableSingletons$LegalDocumentViewerKt`.lambda_1)
                },
            )
        },
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            // A local copy of the delegated var lets the null check smart-cast it to String.
            val body = text
            if (body == null) {
                LoadingIndicator()
            } else {
                Text(
                    text = body,
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(16.dp),
                )
            }
        }
    }
}
