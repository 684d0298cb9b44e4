/*
 * Drives the quality-rating feature through the app harness and reads results from its view model
 * and repositories. One test writes four ratings straight into the rating repository, opens the
 * ratings screen and checks the view model's sums: overall average, per-product top list and
 * trend. The other seeds a product and an order, rates the order through the order details and
 * rating screens, and reads the stored rating back. In both, a probe view model is created before
 * any screen opens, so its dependencies (user, repositories) can be reached through currentUser
 * and dep.
 */
package com.renvavex.market

import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.renvavex.core.domain.models.Rating
import com.renvavex.core.domain.models.RatingTargetType
import com.renvavex.core.navigation.MainDestination
import com.renvavex.core.repository.RatingRepository
import com.renvavex.feature.quality_rating.ui.viewmodels.QualityRatingViewModel
import com.renvavex.testing.AppHarness
import com.renvavex.testing.currentRoute
import com.renvavex.testing.dep
import com.renvavex.testing.open
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date

class RatingTest : AppHarness() {

    /**
     * Blocks until the rating is written, so a screen opened afterwards loads it. The id joins
     * target, stars and time, which keeps each seeded rating distinct. Created and updated dates
     * are both at, and the comment is null.
     */
    private fun rate(repo: RatingRepository, userId: String, target: String, stars: Int, type: RatingTargetType, at: Long) =
        runBlocking {
            repo.createRating(Rating("r-$target-$stars-$at", type, target, userId, stars, null, Date(at), Date(at)))
        }

    /** Job 7: my ratings screen lists the user's ratings with their average, top products and trend. */
    @Test
    fun myRatingsAndAnalytics() {
        val probe = viewModel<QualityRatingViewModel>()
        val user = currentUser(probe, "rater-1")
        val repo = dep<RatingRepository>(probe)
        // Worked sums for the four ratings: the overall average is (5 + 3 + 5 + 1) / 4 = 3.5. The
        // teff product averages (5 + 3) / 2 = 4.0 over 2 ratings, coffee 5.0 over 1, and the
        // DELIVERY rating stays out of the product list.
        rate(repo, user.id, "teff", 5, RatingTargetType.PRODUCT, 1_000)
        rate(repo, user.id, "teff", 3, RatingTargetType.PRODUCT, 2_000)
        rate(repo, user.id, "coffee", 5, RatingTargetType.PRODUCT, 3_000)
        rate(repo, user.id, "order-9", 1, RatingTargetType.DELIVERY, 4_000)
        open(MainDestination.QualityRating.route)
        // The average text appears only once all four ratings are counted, so it also shows that
        // the screen's load has finished.
        compose.waitUntil(15_000) { compose.onAllText("Average rating: 3.5") }
        val vm = screenViewModel<QualityRatingViewModel>()
        // Both list sizes are awaited before the state is read once into s, so the assertions
        // below see one consistent snapshot.
        eventually { vm.uiState.value.ratings.size == 4 && vm.uiState.value.topProducts.size == 2 }
        // Rule, rating sums: the average is over all ratings; top products average PRODUCT ratings per product.
        val s = vm.uiState.value
        assertEquals(3.5, s.averageRating, 1e-9)
        // Higher average ranks first: coffee at 5.0 comes before teff at 4.0. No product records
        // are seeded, and the names expected are formed from the ids.
        assertEquals(listOf("Product coffee" to 5.0, "Product teff" to 4.0), s.topProducts.map { it.productName to it.averageRating })
        assertEquals(listOf(1, 2), s.topProducts.map { it.ratingCount })
        // Each of the four ratings gives one trend point, in timestamp order from 1,000 to 4,000.
        // Each point's average is that rating's own stars.
        assertEquals(listOf(5.0, 3.0, 5.0, 1.0), s.ratingTrends.map { it.averageRating })
    }

    /** Job 8: from an order's details, rating it stores the rating and returns to the order. */
    @Test
    fun rateAnOrder() {
        val probe = viewModel<QualityRatingViewModel>()
        val user = currentUser(probe, "rater-2")
        // The order below names this product and seller.
        product(probe(), "teff", "White teff", "seller-3")
        runBlocking {
            // totalAmount 9000.0 is quantity 2 times price 4500.0.
            dep<com.renvavex.core.repository.OrderRepository>(probe()).createOrder(
                com.renvavex.core.domain.models.Order(
                    id = "order-7", userId = user.id, productId = "teff", quantity = 2, price = 4500.0, deliveryAddress = null,
                    paymentMethod = "Telebirr", totalAmount = 9000.0, orderNumber = "ORD-7", sellerId = "seller-3"
                )
            )
        }
        open(MainDestination.OrderDetails.createRoute("order-7"))
        compose.waitUntil(15_000) { compose.onAllText("Rate Order") }
        click("Rate Order")
        // The route is already SubmitRating right after the click, with no waiting.
        assertEquals(MainDestination.SubmitRating.route, currentRoute())
        // The star is picked by its content description, since it has no text.
        compose.onNodeWithContentDescription("4 stars").performClick()
        compose.onNodeWithText("Comments").performTextInput("On time")
        click("Submit Rating")
        // Submitting pops back to the order details route.
        eventually { currentRoute() == MainDestination.OrderDetails.route }
        // single() requires exactly one rating for rater-2, so a second stored rating would fail
        // the test.
        val stored = runBlocking { dep<RatingRepository>(probe).getRatingsByUser(user.id).first() }.single()
        // The stored rating carries the order id as targetId and PRODUCT as its type.
        assertEquals(listOf("order-7", "4", "On time", "PRODUCT"),
            listOf(stored.targetId, stored.rating.toString(), stored.comment, stored.targetType.name))
    }
}
