package com.renvavex.feature.quality_rating.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.feature.quality_rating.ui.viewmodels.QualityRatingEvent
import com.renvavex.feature.quality_rating.ui.viewmodels.QualityRatingViewModel

/** Rates a product or an order from one to five stars with a comment. */
@Composable
fun SubmitRatingScreen(
    orderId: String,
    ratedUserId: String,
    ratingType: String,
    onNavigateBack: () -> Unit,
    viewModel: QualityRatingViewModel = hiltViewModel()
) {
    val state by viewModel.uiState.collectAsState()
    var rating by remember { mutableIntStateOf(0) }
    var comments by remember { mutableStateOf("") }

    LaunchedEffect(state.isRatingSubmitted) {
        if (state.isRatingSubmitted) {
            viewModel.resetSubmissionState()
            onNavigateBack()
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Rate") },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Row {
                (1..5).forEach { star ->
                    IconButton(onClick = { rating = star }) {
                        Icon(
                            if (star <= rating) Icons.Filled.Star else Icons.Filled.StarBorder,
                            contentDescription = "$star stars"
                        )
                    }
                }
            }
            OutlinedTextField(
                value = comments,
                onValueChange = { comments = it },
                label = { Text("Comments") },
                modifier = Modifier.fillMaxWidth()
            )
            state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            Button(
                onClick = {
                    viewModel.onEvent(
                        QualityRatingEvent.SubmitRating(orderId, ratedUserId, rating, comments, ratingType)
                    )
                },
                enabled = rating > 0 && !state.isLoading,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("Submit Rating")
            }
        }
    }
}
