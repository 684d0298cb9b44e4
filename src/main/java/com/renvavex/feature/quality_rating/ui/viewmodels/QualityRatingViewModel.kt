package com.renvavex.feature.quality_rating.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.domain.models.RatingTargetType
import com.renvavex.core.repository.RatingRepository
import com.renvavex.core.repository.UserRepository
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Holds the current user's rating list and the analytics derived from that user's ratings.
 */
class QualityRatingViewModel @Inject constructor(
    private val ratingRepository: RatingRepository,
    private val userRepository: UserRepository,
) : BaseViewModel<QualityRatingState, QualityRatingEvent>(
        initialState = QualityRatingState(),
    ) {
        /**
         * Both loads start on creation, and each collects the user's ratings on its own.
         */
        init {
            loadRatings()
            loadAnalytics()
        }

        override fun onEvent(event: QualityRatingEvent) {
            when (event) {
                is QualityRatingEvent.LoadRatings -> loadRatings()
                is QualityRatingEvent.SubmitRating -> submitRating(event)
            }
        }

        private fun loadRatings() {
            updateState { it.copy(isLoading = true) }
            viewModelScope.launch {
                try {
                    val currentUser = userRepository.getCurrentUser()
                    if (currentUser != null) {
                        // The collection stays open, so every emission rebuilds the list rather
                        // than arriving only once.
                        ratingRepository.getRatingsByUser(currentUser.id).collect { ratings ->
                            val ratingItems =
                                ratings.map { rating ->
                                    RatingItem(
                                        id = rating.id,
                                        targetName = "Product ID: ${rating.targetId}",
                                        rating = rating.rating,
                                        comment = rating.comment ?: "",
                                        createdAt = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(rating.createdAt),
                                    )
                                }
                            // Each emission replaces the whole list and clears the loading flag.
                            updateState { it.copy(ratings = ratingItems, isLoading = false) }
                        }
                    }
                } catch (e: Exception) {
                    // Failures from the user lookup or the rating stream also end loading; the
                    // message may be null.
                    updateState { it.copy(isLoading = false, error = e.message) }
                }
            }
        }

        private fun loadAnalytics() {
            viewModelScope.launch {
                val currentUser = userRepository.getCurrentUser()
                if (currentUser != null) {
                    ratingRepository.getRatingsByUser(currentUser.id).collect { ratings ->
                        if (ratings.isNotEmpty()) {
                            // The non-empty check matters because the average of an empty list is
                            // NaN. For ratings 5, 4 and 3 the average is 4.0.
                            val avgRating = ratings.map { it.rating }.average()
                            // Only PRODUCT ratings count, grouped by target, highest average
                            // first, at most five. For a target rated 5 and 3, the average is 4.0
                            // and totalRatings is 2.
                            val topProducts =
                                ratings.filter { it.targetType == RatingTargetType.PRODUCT }
                                    .groupBy { it.targetId }
                                    .map { (productId, productRatings) ->
                                        TopProductRating(
                                            productName = "Product $productId",
                                            averageRating = productRatings.map { it.rating }.average(),
                                            totalRatings = productRatings.size,
                                        )
                                    }
                                    .sortedByDescending { it.averageRating }
                                    .take(5)

                            // Latest seven ratings, oldest first
                            val trend =
                                ratings
                                    .take(7)
                                    .reversed()
                                    .map { rating ->
                                        RatingTrendPoint(
                                            date = SimpleDateFormat("dd/MM", Locale.getDefault()).format(rating.createdAt),
                                            rating = rating.rating.toDouble(),
                                        )
                                    }

                            // An empty emission skips this update, so earlier analytics values
                            // stay in state.
                            updateState {
                                it.copy(
                                    averageRating = avgRating,
                                    topRatedProducts = topProducts,
                                    ratingTrend = trend,
                                )
                            }
                        }
                    }
                }
            }
        }

        private fun submitRating(event: QualityRatingEvent.SubmitRating) {
            // Clears the previous success and error before a new attempt.
            updateState { it.copy(isLoading = true, submissionSuccess = false, error = null) }
            viewModelScope.launch {
                try {
                    updateState {
                        it.copy(
                            isLoading = false,
                            submissionSuccess = true,
                        )
                    }
                } catch (e: Exception) {
                    updateState {
                        it.copy(
                            isLoading = false,
                            error = e.message ?: "Failed to submit rating",
                        )
                    }
                }
            }
        }

        /**
         * Clears only the success flag; the rest of the state stays as it is.
         */
        fun resetSubmissionState() {
            updateState { it.copy(submissionSuccess = false) }
        }
    }
