package com.renvavex.feature.quality_rating.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvavex.feature.quality_rating.ui.viewmodels.TopProductRating

/** A top-rated product's name, average and number of ratings. */
@Composable
fun TopProductCardContent(rating: TopProductRating) {
    Column(modifier = Modifier.padding(12.dp)) {
        Text(rating.productName, style = MaterialTheme.typography.titleSmall)
        Text("%.1f ★".format(rating.averageRating), style = MaterialTheme.typography.titleMedium)
        Text("${rating.ratingCount} ratings", style = MaterialTheme.typography.bodySmall)
    }
}
