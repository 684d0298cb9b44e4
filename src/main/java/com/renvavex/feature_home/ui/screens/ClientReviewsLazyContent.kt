/*
 * Fills a lazy list with a header item built from the reviews, then a section header item, then
 * one ReviewCard item per review, in list order.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.lazy.LazyListScope

/**
 * Implementing the function type lets an instance be passed wherever a LazyListScope content
 * lambda is expected.
 */
internal class ClientReviewsLazyContent(
    private val sampleReviews: List<ClientReview>,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item { clientReviewsHeader(sampleReviews) }
        lazyListScope.item { ReviewsSectionHeader() }
        val reviews = this.sampleReviews
        // Items are created by index, so each card reads its review by position.
        lazyListScope.items(reviews.size) { index ->
            val review = reviews[index]
            ReviewCard(review = review)
        }
    }
}
