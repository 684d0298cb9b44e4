/*
 * Callable composable that draws one portfolio image, chosen by its position in the list, as a
 * lazy-list item.
 */
package com.renvavex.feature.service_provider.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

internal class PortfolioImageItem(
    private val images: List<String>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // An index outside 0 until images.size makes this lookup throw IndexOutOfBoundsException.
        val image = images[index]
        // Coil loads the string model asynchronously; the fixed 150 dp square is cropped to fill
        // and clipped to 8 dp corners, so images of any aspect ratio form uniform tiles.
        AsyncImage(
            model = image,
            contentDescription = null,
            modifier =
                Modifier
                    .size(150.dp)
                    .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop,
        )
    }
}
