/*
 * A view model for a ratings screen that keeps one shared state, changed only through
 * updateStateFlow. On creation it starts two separate collections of the current user's ratings.
 * One turns them into display rows. The other derives an overall average, the five best-rated
 * products and a short trend. UI events reach onEvent, which either restarts the list collection
 * or submits a new rating, and resetSubmissionState clears the success flag that a submission
 * sets.
 */
package com.renvavex.feature.quality_rating.ui.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.domain.models.Rating
import com.renvavex.core.domain.models.RatingTargetType
import com.renvavex.core.repository.RatingRepository
import com.renvavex.core.repository.UserRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class QualityRatingViewModel @Inject constructor(
    private val ratingRepository: RatingRepository,
    private val userRepository: UserRepository,
) : BaseViewModel<QualityRatingState, QualityRatingEvent>(
        initialState = QualityRatingState(),
    ) {
        /**
         * Holds the running list collection so that a reload can cancel it first; without this,
         * each LoadRatings would add another collector writing rows into state.
         */
        private var ratingsJob: Job? = null

        /**
         * Both loads run at the same time, and each looks up the current user on its own.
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
            updateStateFlow { it.copy(isLoading = true) }
            // The old collector is cancelled before the new launch, so only the newest collection
            // updates the list.
            ratingsJob?.cancel()
            ratingsJob = viewModelScope.launch {
                try {
                    val currentUser = userRepository.getCurrentUser()
                    if (currentUser != null) {
                        // Collection lasts as long as the repository flow emits, and each emission
                        // replaces the whole list; a null comment becomes an empty string.
                        ratingRepository.getRatingsByUser(currentUser.id).collect { ratings ->
                            val ratingItems =
                                ratings.map { rating ->
                                    RatingItem(
                                        id = rating.id,
                                        productName = "Product ID: ${rating.targetId}",
                                        rating = rating.rating,
                                        comment = rating.comment ?: "",
                                        date = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(rating.createdAt),
                                    )
                                }
                            updateStateFlow { it.copy(ratings = ratingItems, isLoading = false) }
                        }
                    } else {
                        // With no current user, loading simply ends and the list keeps whatever it
                        // held before.
                        updateStateFlow { it.copy(isLoading = false) }
                    }
                } catch (e: Exception) {
                    // Cancellation, such as a reload cancelling this job, is rethrown so it ends
                    // the coroutine instead of showing up as an error.
                    if (e is CancellationException) throw e
                    updateStateFlow { it.copy(isLoading = false, error = e.message) }
                }
            }
        }

        /**
         * This collection is not kept in ratingsJob, so LoadRatings never restarts it; it is
         * started once from init.
         */
        private fun loadAnalytics() {
            viewModelScope.launch {
                try {
                val currentUser = userRepository.getCurrentUser()
                if (currentUser != null) {
                    ratingRepository.getRatingsByUser(currentUser.id).collect { ratings ->
                        if (ratings.isNotEmpty()) {
                            // For example, ratings 5, 4 and 3 give an average of 4.0.
                            val avgRating = ratings.map { it.rating }.average()
                            // Only PRODUCT ratings count here, grouped by targetId. For example,
                            // ratings 5 and 3 for one product give 4.0 with a count of 2. Groups
                            // are then ordered by average, highest first, and cut to five.
                            val topProducts =
                                ratings.filter { it.targetType == RatingTargetType.PRODUCT }
                                    .groupBy { it.targetId }
                                    .map { (productId, productRatings) ->
                                        TopProductRating(
                                            productName = "Product $productId",
                                            averageRating = productRatings.map { it.rating }.average(),
                                            ratingCount = productRatings.size,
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
                                            label = SimpleDateFormat("dd/MM", Locale.getDefault()).format(rating.createdAt),
                                            averageRating = rating.rating.toDouble(),
                                        )
                                    }

                            // Each trend point carries one rating's own value, not an average over
                            // a period.
                            updateStateFlow {
                                it.copy(
                                    averageRating = avgRating,
                                    topProducts = topProducts,
                                    ratingTrends = trend,
                                )
                            }
                        }
                    }
                }
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    updateStateFlow { it.copy(error = e.message) }
                }
            }
        }

        private fun submitRating(event: QualityRatingEvent.SubmitRating) {
            // The success flag and error are cleared before launching, so a stale result doesn't
            // show during the new submission.
            updateStateFlow { it.copy(isLoading = true, isRatingSubmitted = false, error = null) }
            viewModelScope.launch {
                try {
                    // A missing user is thrown as an ordinary exception, so it reaches the catch
                    // below as the error message.
                    val currentUser = userRepository.getCurrentUser() ?: throw Exception("User not found")
                    val now = Date()
                    // ratingType is matched against DELIVERY ignoring case, and any other text
                    // becomes PRODUCT. For example, "delivery" gives DELIVERY and "service" gives
                    // PRODUCT. The order id is stored as the target, and blank comments are stored
                    // as null.
                    ratingRepository.createRating(
                        Rating(
                            id = UUID.randomUUID().toString(),
                            targetType = if (event.ratingType.equals(RatingTargetType.DELIVERY.name, ignoreCase = true)) RatingTargetType.DELIVERY else RatingTargetType.PRODUCT,
                            targetId = event.orderId,
                            userId = currentUser.id,
                            rating = event.rating,
                            comment = event.comments.ifBlank { null },
                            createdAt = now,
                            updatedAt = now,
                        )
                    )
                    updateStateFlow {
                        it.copy(
                            isLoading = false,
                            isRatingSubmitted = true,
                        )
                    }
                } catch (e: Exception) {
                    // Any exception ends here, and an exception with no message falls back to a
                    // fixed text.
                    updateStateFlow {
                        it.copy(
                            isLoading = false,
                            error = e.message ?: "Failed to submit rating",
                        )
                    }
                }
            }
        }

        /**
         * Only the submission flag is cleared; the loading and error fields keep their values.
         */
        fun resetSubmissionState() {
            updateStateFlow { it.copy(isRatingSubmitted = false) }
        }
    }
