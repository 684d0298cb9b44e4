/*
 * Drives a multi-step product posting form from ProductPostingViewModel. uiState flows down into
 * the step composable that matches currentStep, and every edit flows back up as a
 * ProductPostingEvent through onEvent. Three LaunchedEffects watch one-shot flags in the state for
 * success, error and payment required. Each one acts on its flag and then sends an event back, so
 * the view model can clear or acknowledge the flag. The price, quantity and notification-limit
 * fields turn text into numbers with 0 as the fallback, and they show 0 as an empty field.
 */
package com.renvavex.feature.product_posting.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.renvavex.core.domain.models.CategoryModel
import com.renvavex.core.domain.models.HierarchicalLocation
import com.renvavex.core.navigation.MainDestination
import com.renvavex.core.utils.UserSession
import com.renvavex.feature.product_posting.ui.viewmodels.LocationOption
import com.renvavex.feature.product_posting.ui.viewmodels.PostingStep
import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingEvent
import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingState
import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingViewModel
import com.renvavex.ui.components.RenvavexDropdown

/**
 * The product posting wizard (details, logistics, media, marketing, review). Posting the product
 * charges its notification fee; without enough credits the seller is sent to the fee payment.
 * With a productId in the route the same wizard edits that product.
 */
@Composable
fun ProductPostingScreen(
    navController: NavController,
    viewModel: ProductPostingViewModel = hiltViewModel()
) {
    // uiState is kept as a State object, not only its value. The title, back button, action row
    // and success helper that receive it read the value current when they read it, not the
    // snapshot taken in this composition.
    val uiState = viewModel.uiState.collectAsState()
    val state = uiState.value
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on isSuccess, so it restarts only when the flag changes value. NavigationHandled is
    // sent only after the success helper returns. A flag left true would keep the same key, so a
    // later success would not run the effect again.
    LaunchedEffect(state.isSuccess) {
        if (state.isSuccess) {
            showSuccessAndNavigate(snackbarHostState, navController, uiState)
            viewModel.onEvent(ProductPostingEvent.NavigationHandled)
        }
    }
    // Keyed on the error text. A new message restarts the effect, but the same message set twice
    // in a row without a change in between does not, because the key is equal.
    LaunchedEffect(state.error) {
        state.error?.let { showErrorAndDismiss(snackbarHostState, it, viewModel) }
    }
    // The notification limit becomes the quantity to pay for, and a missing session user becomes
    // an empty user id. PaymentRedirected is sent only after navigate has been called.
    LaunchedEffect(state.requirePayment) {
        if (state.requirePayment) {
            navController.navigate(
                MainDestination.NotificationFeePayment.createRoute(
                    quantity = state.notificationLimit,
                    userId = UserSession.userId ?: "",
                    productId = state.paymentProductId,
                    goLive = state.isLiveMode
                )
            )
            viewModel.onEvent(ProductPostingEvent.PaymentRedirected)
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { ProductPostingTitle(uiState) },
                navigationIcon = { BackButton(navController, viewModel, uiState) }
            )
        },
        bottomBar = { ActionRow(uiState, viewModel) },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // ordinal is zero-based, so the first PostingStep entry reads "Step 1 of 5". name is
            // the constant as declared, for example DETAILS.
            Text("Step ${state.currentStep.ordinal + 1} of ${PostingStep.entries.size}: ${state.currentStep.name}")
            when (state.currentStep) {
                PostingStep.DETAILS -> DetailsStep(state, viewModel)
                PostingStep.LOGISTICS -> LogisticsStep(state, viewModel)
                PostingStep.MEDIA -> MediaStep(state, viewModel)
                PostingStep.MARKETING -> MarketingStep(state, viewModel)
                PostingStep.REVIEW -> ReviewStep(state)
            }
        }
    }
}

/**
 * Labels use the "en" entry of names and fall back to the id when there is none. The dropdowns and
 * search results all show these strings.
 */
private fun CategoryModel.label() = names["en"] ?: id
private fun HierarchicalLocation.label() = names["en"] ?: id

@Composable
private fun DetailsStep(state: ProductPostingState, viewModel: ProductPostingViewModel) {
    OutlinedTextField(
        value = state.searchQuery,
        onValueChange = { viewModel.onEvent(ProductPostingEvent.SearchQueryChanged(it)) },
        label = { Text("Search a product type") },
        modifier = Modifier.fillMaxWidth(),
        singleLine = true
    )
    // Only the first eight results are listed. Picking one sends the whole result object, not its
    // label.
    state.searchResults.take(8).forEach { result ->
        TextButton(onClick = { viewModel.onEvent(ProductPostingEvent.SearchResultSelected(result)) }) {
            Text(result.label())
        }
    }
    // The sector dropdown always shows. Each deeper level below it (group, class, item, sub-item)
    // appears only while its option list is non-empty.
    RenvavexDropdown(
        items = state.availableSectors.map { it.label() },
        selectedItem = state.category,
        onItemSelected = { viewModel.onEvent(ProductPostingEvent.CategoryChanged(it)) },
        label = "Category"
    )
    if (state.availableGroups.isNotEmpty()) {
        RenvavexDropdown(
            items = state.availableGroups.map { it.label() },
            selectedItem = state.groupHierarchy,
            onItemSelected = { viewModel.onEvent(ProductPostingEvent.GroupChanged(it)) },
            label = "Group"
        )
    }
    if (state.availableClasses.isNotEmpty()) {
        RenvavexDropdown(
            items = state.availableClasses.map { it.label() },
            selectedItem = state.classHierarchy,
            onItemSelected = { viewModel.onEvent(ProductPostingEvent.ClassChanged(it)) },
            label = "Class"
        )
    }
    if (state.availableItems.isNotEmpty()) {
        RenvavexDropdown(
            items = state.availableItems.map { it.label() },
            selectedItem = state.itemHierarchy,
            onItemSelected = { viewModel.onEvent(ProductPostingEvent.ItemChanged(it)) },
            label = "Item"
        )
    }
    if (state.availableSubItems.isNotEmpty()) {
        RenvavexDropdown(
            items = state.availableSubItems.map { it.label() },
            selectedItem = state.subItemHierarchy,
            onItemSelected = { viewModel.onEvent(ProductPostingEvent.SubItemChanged(it)) },
            label = "Sub-item"
        )
    }
    OutlinedTextField(
        value = state.classification,
        onValueChange = { viewModel.onEvent(ProductPostingEvent.ClassificationChanged(it)) },
        label = { Text("Classification") },
        modifier = Modifier.fillMaxWidth(),
        singleLine = true
    )
    OutlinedTextField(
        value = state.name,
        onValueChange = { viewModel.onEvent(ProductPostingEvent.NameChanged(it)) },
        label = { Text("Product name") },
        modifier = Modifier.fillMaxWidth(),
        singleLine = true
    )
    // Holds the raw text typed into the price field. remember has no key, so the text survives
    // recomposition but starts again as an empty string when DetailsStep leaves composition, for
    // example after moving to another step and back.
    val priceText = remember { mutableStateOf("") }
    // The raw text stays on screen while it parses to the stored price, so "12." (parsed as 12.0)
    // is not rewritten to "12.0". After returning with price 150.0 and empty raw text, which
    // counts as 0.0, the field shows "150.0". Text that does not parse also counts as 0.0, so it
    // stays visible while the price is 0.0.
    OutlinedTextField(
        value = if ((priceText.value.toDoubleOrNull() ?: 0.0) == state.price) priceText.value else if (state.price == 0.0) "" else state.price.toString(),
        onValueChange = { priceText.value = it; viewModel.onEvent(ProductPostingEvent.PriceChanged(it.toDoubleOrNull() ?: 0.0)) },
        label = { Text("Price (${state.currency})") },
        modifier = Modifier.fillMaxWidth(),
        singleLine = true
    )
    LabeledSwitch("Negotiable", state.isNegotiable) { viewModel.onEvent(ProductPostingEvent.IsNegotiableToggled(it)) }
    LabeledSwitch("This is a service", state.isService) { viewModel.onEvent(ProductPostingEvent.IsServiceToggled(it)) }
}

@Composable
private fun LogisticsStep(state: ProductPostingState, viewModel: ProductPostingViewModel) {
    // Quantity and unit are asked for only when the product is not a service. Text that is not a
    // whole number becomes 0, and 0 shows as empty, so "5a" leaves the field blank once the state
    // holds 0.
    if (!state.isService) {
        OutlinedTextField(
            value = if (state.quantity == 0) "" else state.quantity.toString(),
            onValueChange = { viewModel.onEvent(ProductPostingEvent.QuantityChanged(it.toIntOrNull() ?: 0)) },
            label = { Text("Quantity") },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true
        )
        OutlinedTextField(
            value = state.unit,
            onValueChange = { viewModel.onEvent(ProductPostingEvent.UnitChanged(it)) },
            label = { Text("Unit") },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true
        )
    }
    Text("Location", style = MaterialTheme.typography.titleSmall)
    // LocationOptionSegments returns a function that is invoked here with the segmented row's
    // scope as its argument.
    SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth()) {
        LocationOptionSegments(state, viewModel)(this)
    }
    // Only MANUAL shows the four cascading dropdowns, with a null zone, woreda or kebele passed as
    // an empty selection. Any other option shows the current region and zone as plain text.
    if (state.locationOption == LocationOption.MANUAL) {
        RenvavexDropdown(
            items = state.availableRegions.map { it.label() },
            selectedItem = state.region,
            onItemSelected = { viewModel.onEvent(ProductPostingEvent.RegionChanged(it)) },
            label = "Region"
        )
        RenvavexDropdown(
            items = state.availableZones.map { it.label() },
            selectedItem = state.zone ?: "",
            onItemSelected = { viewModel.onEvent(ProductPostingEvent.ZoneChanged(it)) },
            label = "Zone"
        )
        RenvavexDropdown(
            items = state.availableWoredas.map { it.label() },
            selectedItem = state.woreda ?: "",
            onItemSelected = { viewModel.onEvent(ProductPostingEvent.WoredaChanged(it)) },
            label = "Woreda"
        )
        RenvavexDropdown(
            items = state.availableKebeles.map { it.label() },
            selectedItem = state.kebele ?: "",
            onItemSelected = { viewModel.onEvent(ProductPostingEvent.KebeleChanged(it)) },
            label = "Kebele"
        )
    } else {
        // The zone is appended after a comma only when it is not null. Region "R" with a null zone
        // reads "R"; with zone "Z" it reads "R, Z".
        Text("${state.region}${state.zone?.let { ", $it" } ?: ""}")
    }
    OutlinedTextField(
        value = state.specificAddressDescription,
        onValueChange = { viewModel.onEvent(ProductPostingEvent.SpecificAddressDescriptionChanged(it)) },
        label = { Text("Specific address") },
        modifier = Modifier.fillMaxWidth()
    )
    Text("Delivery options", style = MaterialTheme.typography.titleSmall)
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The three delivery choices are fixed strings. A chip is selected when that exact string
        // is in deliveryOptions, and a tap sends the same string to toggle it.
        listOf("Pickup", "Seller Delivery", "Third Party").forEach { option ->
            FilterChip(
                selected = option in state.deliveryOptions,
                onClick = { viewModel.onEvent(ProductPostingEvent.DeliveryOptionToggled(option)) },
                label = { Text(option) }
            )
        }
    }
    LabeledSwitch("Price includes delivery", state.priceIncludesDelivery) {
        viewModel.onEvent(ProductPostingEvent.PriceIncludesDeliveryToggled(it))
    }
    Text("Who can see it", style = MaterialTheme.typography.titleSmall)
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The visibility chips use the labels of at most the first four regions. Selection is by
        // label membership in availableAreas, so regions past the fourth get no chip here.
        state.availableRegions.take(4).map { it.label() }.forEach { area ->
            FilterChip(
                selected = area in state.availableAreas,
                onClick = { viewModel.onEvent(ProductPostingEvent.AvailableAreaToggled(area)) },
                label = { AvailableAreaLabel(area)() }
            )
        }
    }
}

@Composable
private fun MediaStep(state: ProductPostingState, viewModel: ProductPostingViewModel) {
    // ifBlank turns an empty or whitespace-only entry into null, and null shows as an empty field.
    // The video URL below follows the same rule.
    OutlinedTextField(
        value = state.imageUrl ?: "",
        onValueChange = { viewModel.onEvent(ProductPostingEvent.ImageUrlChanged(it.ifBlank { null })) },
        label = { Text("Image URL") },
        modifier = Modifier.fillMaxWidth(),
        singleLine = true
    )
    OutlinedTextField(
        value = state.videoUrl ?: "",
        onValueChange = { viewModel.onEvent(ProductPostingEvent.VideoUrlChanged(it.ifBlank { null })) },
        label = { Text("Video URL") },
        modifier = Modifier.fillMaxWidth(),
        singleLine = true
    )
}

@Composable
private fun MarketingStep(state: ProductPostingState, viewModel: ProductPostingViewModel) {
    OutlinedTextField(
        value = state.description,
        onValueChange = { viewModel.onEvent(ProductPostingEvent.DescriptionChanged(it)) },
        label = { Text("Description") },
        modifier = Modifier.fillMaxWidth()
    )
    // The same value is passed as the quantity when the fee payment route is built. Non-numeric
    // text becomes 0, which shows as empty.
    OutlinedTextField(
        value = if (state.notificationLimit == 0) "" else state.notificationLimit.toString(),
        onValueChange = { viewModel.onEvent(ProductPostingEvent.NotificationLimitChanged(it.toIntOrNull() ?: 0)) },
        label = { Text("Buyers to notify") },
        modifier = Modifier.fillMaxWidth(),
        singleLine = true
    )
    Button(onClick = { viewModel.onEvent(ProductPostingEvent.RequestAiNotificationRecommendation) }) {
        Text("AI recommendation")
    }
    // Copied into a local val so the null check below smart-casts it for use inside the card.
    val recommendation = state.notificationRecommendation
    if (state.showRecommendation && recommendation != null) {
        Card(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.padding(12.dp)) {
                Text("Recommended: ${recommendation.recommendedCount} notifications")
                Text(recommendation.reasoning, style = MaterialTheme.typography.bodySmall)
                Row {
                    TextButton(onClick = { viewModel.onEvent(ProductPostingEvent.ApplyNotificationRecommendation) }) { Text("Apply") }
                    TextButton(onClick = { viewModel.onEvent(ProductPostingEvent.DismissRecommendation) }) { Text("Dismiss") }
                }
            }
        }
    }
    // isLiveMode is also passed as goLive when the fee payment route is built.
    LabeledSwitch("Go live after posting", state.isLiveMode) { viewModel.onEvent(ProductPostingEvent.LiveModeToggled(it)) }
    LabeledSwitch("Show my profile details", state.showProfileDetails) {
        viewModel.onEvent(ProductPostingEvent.ShowProfileDetailsToggled(it))
    }
}

@Composable
private fun ReviewStep(state: ProductPostingState) {
    Text(state.name, style = MaterialTheme.typography.titleLarge)
    Text("Category: ${state.category}")
    Text("Classification: ${state.classification}")
    // Double.toString formats the price, so 1200 shows as "1200.0". " (negotiable)" is appended
    // only when the flag is set.
    Text("Price: ${state.price} ${state.currency}" + if (state.isNegotiable) " (negotiable)" else "")
    if (!state.isService) Text("Quantity: ${state.quantity} ${state.unit}")
    // listOfNotNull drops a null zone, woreda or kebele, and filter drops blank parts. Region "R",
    // zone null, woreda "" and kebele "K" give "Location: R, K".
    Text("Location: ${listOfNotNull(state.region, state.zone, state.woreda, state.kebele).filter { it.isNotBlank() }.joinToString(", ")}")
    Text("Description: ${state.description}")
    Text("Buyers to notify: ${state.notificationLimit}")
    state.videoUrl?.let { Text("Video: $it") }
}

/**
 * weight(1f) gives the label all leftover width, which pushes the switch to the row's end.
 */
@Composable
private fun LabeledSwitch(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
        Text(label, modifier = Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = onChange)
    }
}
