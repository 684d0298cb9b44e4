/*
 * Builds the Compose form a buyer fills in to post a product or service requirement, drawing every
 * field from the BuyerRequirementViewModel's uiState and reporting each edit back as a
 * BuyerRequirementEvent. Data goes one way: uiState is read, onEvent is called, and the changed
 * state recomposes the form; only dialog visibility, search focus and the raw max-price text are
 * held locally. Side effects run in LaunchedEffect blocks: success and error snackbars, navigation
 * to the notification fee payment route, and a recommendation request whenever sector, zone, max
 * price or quantity changes. Submitting is only an event, so the view model decides between
 * success, error and a payment redirect, and this screen reacts to the flags it sets.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.renvavex.core.domain.constants.UnitConstants
import com.renvavex.core.domain.models.NotificationRecommendation
import com.renvavex.core.navigation.MainDestination
import com.renvavex.core.utils.UserSession
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementViewModel
import com.renvavex.feature.buyer_workflow.ui.viewmodels.LocationOption
import com.renvavex.ui.components.CoicopHierarchySelector
import com.renvavex.ui.components.RenvavexDropdown
import com.renvavex.ui.components.PrimaryButton
import com.renvavex.ui.components.UnitDropdown
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay

/**
 * Composable entry point. The form sits in a scrolling Column inside a Scaffold, and the date
 * picker dialog is composed after the Scaffold, driven by the local showDatePicker flag. The view
 * model comes from Hilt unless one is passed in, and onBack is used both by the top bar arrow and
 * after a successful post.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PostRequirementScreen(
    onBack: () -> Unit,
    navController: NavController,
    viewModel: BuyerRequirementViewModel = hiltViewModel()
) {
    // Every emission of uiState recomposes the screen, so each field below shows the view model's
    // latest value and not a local copy, except maxPriceText further down.
    val uiState by viewModel.uiState.collectAsState()
    val scrollState = rememberScrollState()
    // Remembered so the formatter is built once and not on every recomposition; the pattern gives
    // text such as "Mar 05, 2025" in the device's default locale.
    val dateFormatter = remember { SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()) }
    var showDatePicker by remember { mutableStateOf(false) }
    // deliveryDate seeds the picker only when the state is first created; later changes to
    // uiState.deliveryDate do not move this state's selection.
    val datePickerState = rememberDatePickerState(initialSelectedDateMillis = uiState.deliveryDate)
    val snackbarHostState = remember { SnackbarHostState() }

    // Success / Error handling
    LaunchedEffect(uiState.isSuccess, uiState.error) {
        // A success that needs payment is left to the payment effect below. Otherwise showSnackbar
        // suspends until the snackbar is dismissed, then a further 1000 ms pass before onBack
        // leaves the screen.
        if (uiState.isSuccess && !uiState.requirePayment) {
            snackbarHostState.showSnackbar("Requirement posted successfully!")
            delay(1000)
            onBack()
        }
        // Copied to a local so the null check can smart-cast it to a non-null String for
        // showSnackbar.
        val error = uiState.error
        if (error != null) {
            snackbarHostState.showSnackbar(error)
        }
    }

    // Payment redirection
    LaunchedEffect(uiState.requirePayment) {
        // Both conditions must hold: if requirePayment is true while paymentRequirementId is still
        // null, nothing happens until the flag changes again.
        if (uiState.requirePayment && uiState.paymentRequirementId != null) {
            // With no user id in the session an empty buyer id goes into the route; the route is
            // still built and navigated to.
            val buyerId = UserSession.userId ?: ""
            navController.navigate(
                MainDestination.NotificationFeePayment.createRoute(
                    uiState.notificationLimit,
                    buyerId,
                    uiState.paymentRequirementId
                )
            )
            // Sent right after navigate returns, so the view model learns that the redirect has
            // been requested.
            viewModel.onEvent(BuyerRequirementEvent.PaymentRedirected)
        }
    }

    // The Scaffold's insets are applied before verticalScroll, so the scrolling area starts below
    // the top bar, and the inner 16 dp padding comes after it, so that spacing scrolls with the
    // content.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Post Requirement") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(
                            Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "Back"
                        )
                    }
                }
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(
                "Tell us what you're looking for, and we'll notify suppliers for you.",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )

            // Product / service type
            SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth()) {
                // Both segments read the same isService flag, so exactly one is selected and
                // tapping either sends IsServiceToggled with that segment's value.
                SegmentedButton(
                    selected = !uiState.isService,
                    onClick = { viewModel.onEvent(BuyerRequirementEvent.IsServiceToggled(false)) },
                    shape = SegmentedButtonDefaults.itemShape(index = 0, count = 2)
                ) { Text("Product") }
                SegmentedButton(
                    selected = uiState.isService,
                    onClick = { viewModel.onEvent(BuyerRequirementEvent.IsServiceToggled(true)) },
                    shape = SegmentedButtonDefaults.itemShape(index = 1, count = 2)
                ) { Text("Service") }
            }

            // Product name
            var isProductNameFocused by remember { mutableStateOf(false) }
            // Stacks the name field above its suggestion card so the card appears directly under
            // the field.
            Column(modifier = Modifier.fillMaxWidth()) {
                // The local focus flag is set both by real focus changes and by typing, so
                // suggestions reappear after a pick as soon as the user types again. The field is
                // marked as an error only when an error exists and the name is blank.
                OutlinedTextField(
                    value = uiState.productName,
                    onValueChange = {
                        viewModel.onEvent(BuyerRequirementEvent.ProductNameChanged(it))
                        isProductNameFocused = true
                    },
                    label = { Text(if (uiState.isService) "Service Name *" else "Product Name *") },
                    placeholder = { Text(if (uiState.isService) "What service do you need?" else "What product do you need?") },
                    leadingIcon = {
                        if (uiState.isSearching) {
                            CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                        } else {
                            Icon(Icons.Default.Search, contentDescription = null)
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .onFocusChanged { isProductNameFocused = it.isFocused },
                    isError = uiState.error != null && uiState.productName.isBlank()
                )

                // Search suggestions
                if (isProductNameFocused && uiState.searchResults.isNotEmpty() && uiState.productName.isNotBlank()) {
                    // Suggestions show only while the flag is set, results exist and the name is
                    // not blank. The 220 dp height cap gives the LazyColumn a bounded height,
                    // which it needs when nested inside the verticalScroll Column.
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(max = 220.dp)
                            .padding(top = 4.dp),
                        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
                    ) {
                        LazyColumn {
                            items(uiState.searchResults) { result ->
                                ListItem(
                                    headlineContent = { Text(result.name) },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clickable {
                                            // Picking a result reports it to the view model, then
                                            // clears the local flag so the card hides even though
                                            // the field may still hold focus.
                                            viewModel.onEvent(BuyerRequirementEvent.SearchResultSelected(result))
                                            isProductNameFocused = false
                                        }
                                )
                            }
                        }
                    }
                }
            }

            // Location
            Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                Text(
                    if (uiState.isService) "Service Location" else "Delivery Location",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelLarge
                )
                // Three chips share one locationOption value, so only the chip matching it shows
                // as selected.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    FilterChip(
                        selected = uiState.locationOption == LocationOption.MANUAL,
                        onClick = {
                            viewModel.onEvent(
                                BuyerRequirementEvent.LocationOptionChanged(
                                    LocationOption.MANUAL
                                )
                            )
                        },
                        label = { Text("Manual") }
                    )
                    FilterChip(
                        selected = uiState.locationOption == LocationOption.PROFILE,
                        onClick = {
                            viewModel.onEvent(
                                BuyerRequirementEvent.LocationOptionChanged(
                                    LocationOption.PROFILE
                                )
                            )
                        },
                        label = { Text("Profile") }
                    )
                    FilterChip(
                        selected = uiState.locationOption == LocationOption.GPS,
                        onClick = {
                            viewModel.onEvent(
                                BuyerRequirementEvent.LocationOptionChanged(
                                    LocationOption.GPS
                                )
                            )
                        },
                        label = { Text("GPS") }
                    )
                }

                // The four dropdowns and the location summary appear only for MANUAL and PROFILE;
                // choosing GPS hides them but does not clear the selected ids.
                if (uiState.locationOption == LocationOption.MANUAL || uiState.locationOption == LocationOption.PROFILE) {
                    // Region dropdown
                    RenvavexDropdown(
                        items = uiState.availableRegions.map { it.names["en"] ?: it.id },
                        selected = uiState.availableRegions.find { it.id == uiState.selectedRegionId }?.let { it.names["en"] ?: it.id } ?: "",
                        onSelected = { name ->
                            uiState.availableRegions.find { (it.names["en"] ?: it.id) == name }?.let {
                                // Dropdowns work on display text: each entry shows its "en" name
                                // or, if that key is missing, its id, and the pick is mapped back
                                // by the first entry with the same text. Two regions with the same
                                // text would both resolve to the first.
                                viewModel.onEvent(BuyerRequirementEvent.RegionChanged(it.id))
                            }
                        },
                        label = "Region *",
                        placeholder = "Select Region"
                    )
                    // Zone dropdown
                    RenvavexDropdown(
                        items = uiState.availableZones.map { it.names["en"] ?: it.id },
                        selected = uiState.availableZones.find { it.id == uiState.selectedZoneId }?.let { it.names["en"] ?: it.id } ?: "",
                        onSelected = { name ->
                            uiState.availableZones.find { (it.names["en"] ?: it.id) == name }?.let {
                                // Zone lookup mirrors the region one. The dropdown stays disabled
                                // until a region id is set, so zones are chosen top-down.
                                viewModel.onEvent(BuyerRequirementEvent.ZoneChanged(it.id))
                            }
                        },
                        label = "Zone/Sub-City *",
                        placeholder = "Select Zone",
                        enabled = uiState.selectedRegionId != null
                    )
                    // Woreda dropdown
                    RenvavexDropdown(
                        items = uiState.availableWoredas.map { it.names["en"] ?: it.id },
                        selected = uiState.availableWoredas.find { it.id == uiState.selectedWoredaId }?.let { it.names["en"] ?: it.id } ?: "",
                        onSelected = { name ->
                            uiState.availableWoredas.find { (it.names["en"] ?: it.id) == name }?.let {
                                // Enabled only once a zone is selected, continuing the region,
                                // zone, woreda order.
                                viewModel.onEvent(BuyerRequirementEvent.WoredaChanged(it.id))
                            }
                        },
                        label = "Woreda",
                        placeholder = "Select Woreda",
                        enabled = uiState.selectedZoneId != null
                    )
                    // Kebele dropdown
                    RenvavexDropdown(
                        items = uiState.availableKebeles.map { it.names["en"] ?: it.id },
                        selected = uiState.availableKebeles.find { it.id == uiState.selectedKebeleId }?.let { it.names["en"] ?: it.id } ?: "",
                        onSelected = { name ->
                            uiState.availableKebeles.find { (it.names["en"] ?: it.id) == name }?.let {
                                // Kebele is the last level, enabled once a woreda id exists; its
                                // label marks it optional.
                                viewModel.onEvent(BuyerRequirementEvent.KebeleChanged(it.id))
                            }
                        },
                        label = "Kebele (Optional)",
                        placeholder = "Select Kebele",
                        enabled = uiState.selectedWoredaId != null
                    )

                    // Each level contributes its selected entry's "en" name, falling back to its
                    // id, and unselected levels give null and are dropped. With region "Central"
                    // and zone "North" chosen but no woreda, the result is "Central > North".
                    val fullLocation = listOfNotNull(
                        uiState.availableRegions.find { it.id == uiState.selectedRegionId }?.names?.get("en") ?: uiState.availableRegions.find { it.id == uiState.selectedRegionId }?.id,
                        uiState.availableZones.find { it.id == uiState.selectedZoneId }?.names?.get("en") ?: uiState.availableZones.find { it.id == uiState.selectedZoneId }?.id,
                        uiState.availableWoredas.find { it.id == uiState.selectedWoredaId }?.names?.get("en") ?: uiState.availableWoredas.find { it.id == uiState.selectedWoredaId }?.id,
                        uiState.availableKebeles.find { it.id == uiState.selectedKebeleId }?.names?.get("en") ?: uiState.availableKebeles.find { it.id == uiState.selectedKebeleId }?.id
                    ).filter { it.isNotBlank() }.joinToString(" > ")
                    // With no level selected the list is empty, the joined text is empty and no
                    // summary line is drawn.
                    if (fullLocation.isNotBlank()) {
                        Text(
                            text = "Location: $fullLocation",
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.primary,
                            modifier = Modifier.padding(vertical = 4.dp)
                        )
                    }
                }

                // Shows specificAddressDescription when it is non-empty, otherwise
                // detailedDescription. Every edit is sent as DescriptionChanged, whichever
                // value is shown.
                OutlinedTextField(
                    value = uiState.specificAddressDescription.ifEmpty { uiState.detailedDescription },
                    onValueChange = { viewModel.onEvent(BuyerRequirementEvent.DescriptionChanged(it)) },
                    label = { Text("Specific Address / Additional Details") },
                    placeholder = { Text("e.g., Near CMC, behind the park, Building #5") },
                    leadingIcon = { Icon(Icons.Default.LocationOn, contentDescription = null) },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true
                )

                // The button appears only for GPS; the option and the coordinates are reported
                // through separate events.
                if (uiState.locationOption == LocationOption.GPS) {
                    Button(
                        // No location service is used: fixed coordinates are reported.
                        onClick = { viewModel.onEvent(BuyerRequirementEvent.GPSCoordinatesChanged(9.0320, 38.7400)) },
                        modifier = Modifier.fillMaxWidth(),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.secondaryContainer,
                            contentColor = MaterialTheme.colorScheme.onSecondaryContainer
                        )
                    ) {
                        // The spinner follows the same isLoading flag as the Post Request button,
                        // so it also shows while a submission is running.
                        if (uiState.isLoading) {
                            CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                        } else {
                            Text("Use GPS Location")
                        }
                    }
                }
            }

            // COICOP hierarchy
            Text("Product Category (COICOP)", style = MaterialTheme.typography.titleMedium)
            // The selector's search and the product name field above drive the same
            // searchResults list.
            CoicopHierarchySelector(
                sectors = uiState.availableSectors,
                groups = uiState.availableGroups,
                classes = uiState.availableClasses,
                items = uiState.availableItems,
                subItems = uiState.availableSubItems,
                selectedSectorId = uiState.selectedSectorId,
                selectedGroupId = uiState.selectedGroupId,
                selectedClassId = uiState.selectedClassId,
                selectedItemId = uiState.selectedItemId,
                selectedSubItemId = uiState.selectedSubItemId,
                onSectorSelected = { viewModel.onEvent(BuyerRequirementEvent.SectorChanged(it.id)) },
                onGroupSelected = { viewModel.onEvent(BuyerRequirementEvent.GroupChanged(it.id)) },
                onClassSelected = { viewModel.onEvent(BuyerRequirementEvent.ClassChanged(it.id)) },
                onItemSelected = { viewModel.onEvent(BuyerRequirementEvent.ItemChanged(it.id)) },
                onSubItemSelected = { viewModel.onEvent(BuyerRequirementEvent.SubItemChanged(it.id)) },
                searchResults = uiState.searchResults,
                isSearching = uiState.isSearching,
                onSearchQueryChanged = { viewModel.onEvent(BuyerRequirementEvent.SearchQueryChanged(it)) },
                onSearchResultSelected = { viewModel.onEvent(BuyerRequirementEvent.SearchResultSelected(it)) },
                onAddCustomProduct = { viewModel.onEvent(BuyerRequirementEvent.AddCustomProduct(it)) }
            )

            // Delivery date
            val dateText = dateFormatter.format(Date(uiState.deliveryDate))
            // Read-only with an empty onValueChange, so the text cannot be edited and the date
            // changes only through the dialog's OK button.
            OutlinedTextField(
                value = dateText,
                onValueChange = {},
                readOnly = true,
                label = { Text(if (uiState.isService) "Service Date" else "Delivery Date") },
                trailingIcon = {
                    IconButton(onClick = { showDatePicker = true }) {
                        // Only sets the local flag; the dialog is composed at the end of the
                        // function.
                        Icon(Icons.Default.CalendarToday, contentDescription = "Pick date")
                    }
                },
                modifier = Modifier.fillMaxWidth()
            )

            // Quantity & unit row (only for products)
            if (!uiState.isService) {
                // Quantity and unit are shown only for products; switching to Service hides them
                // without sending any change.
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                    // Shows quantity via toString; text that is not a number is sent as 0.
                    OutlinedTextField(
                        value = uiState.quantity.toString(),
                        onValueChange = { viewModel.onEvent(BuyerRequirementEvent.QuantityChanged(it.toIntOrNull() ?: 0)) },
                        label = { Text("Quantity") },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        modifier = Modifier.weight(1f)
                    )
                    // The Box takes the other half of the row via weight so the unit dropdown
                    // matches the quantity field's width.
                    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                        // Arguments are positional: the predefined unit list, the current unit,
                        // and a callback that sends UnitChanged.
                        UnitDropdown(
                            UnitConstants.predefinedUnits,
                            uiState.unit,
                            { viewModel.onEvent(BuyerRequirementEvent.UnitChanged(it)) }
                        )
                    }
                }
            }

            // Max price
            var maxPriceText by remember { mutableStateOf(uiState.maxPrice?.toString() ?: "") }
            // maxPriceText is kept locally so partial input survives: typing "12." sends 12.0, and
            // since "12." parses to 12.0 the text is kept. If the view model sets maxPrice to null
            // while the text reads "150", the values differ and the field is cleared.
            LaunchedEffect(uiState.maxPrice) {
                if (maxPriceText.toDoubleOrNull() != uiState.maxPrice) {
                    maxPriceText = uiState.maxPrice?.toString() ?: ""
                }
            }
            // Each keystroke updates the local text first, then sends the parsed value; text that
            // does not parse is sent as null.
            OutlinedTextField(
                value = maxPriceText,
                onValueChange = {
                    maxPriceText = it
                    viewModel.onEvent(BuyerRequirementEvent.MaxPriceChanged(it.toDoubleOrNull()))
                },
                label = { Text(if (uiState.isService) "Max Budget" else "Max Price") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                modifier = Modifier.fillMaxWidth()
            )

            // Specifications
            OutlinedTextField(
                value = uiState.specifications,
                onValueChange = { viewModel.onEvent(BuyerRequirementEvent.SpecificationsChanged(it)) },
                label = { Text("Specifications") },
                modifier = Modifier.fillMaxWidth(),
                minLines = 3
            )

            // Preferences
            Text("Preferences", style = MaterialTheme.typography.titleMedium)
            // Each switch reads its flag from uiState and only reports the new value, so the
            // toggle changes only after the view model updates state.
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text("Prefer Negotiable Pricing", style = MaterialTheme.typography.bodyMedium)
                    // Reports the negotiable-pricing preference.
                    Switch(checked = uiState.preferNegotiable, onCheckedChange = { viewModel.onEvent(BuyerRequirementEvent.PreferNegotiableChanged(it)) })
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text("Prefer Price Including Delivery", style = MaterialTheme.typography.bodyMedium)
                    // Reports the delivery-included preference the same way.
                    Switch(checked = uiState.preferDeliveryIncluded, onCheckedChange = { viewModel.onEvent(BuyerRequirementEvent.PreferDeliveryIncludedChanged(it)) })
                }
            }

            HorizontalDivider()

            // Notification promotion section
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Decorative icon; contentDescription is null so accessibility services skip it.
                Icon(Icons.Default.Info, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
                Spacer(modifier = Modifier.width(8.dp))
                Text("Notification Promotion", style = MaterialTheme.typography.titleMedium)
            }

            // Runs on first composition and again whenever sector, zone, max price or quantity
            // changes. Each max-price or quantity keystroke that changes the value sends a new
            // recommendation request.
            LaunchedEffect(uiState.selectedSectorId, uiState.selectedZoneId, uiState.maxPrice, uiState.quantity) {
                viewModel.onEvent(BuyerRequirementEvent.RequestAiNotificationRecommendation)
            }

            // The card needs both showRecommendation and a non-null recommendation; the non-null
            // check is what the `!!` on the next line relies on.
            if (uiState.showRecommendation && uiState.notificationRecommendation != null) {
                val rec: NotificationRecommendation = uiState.notificationRecommendation!!
                Card(
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.tertiaryContainer,
                        contentColor = MaterialTheme.colorScheme.onTertiaryContainer
                    ),
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Column(modifier = Modifier.padding(12.dp)) {
                        Text("Smart Recommendation", fontWeight = FontWeight.Bold)
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(rec.reasoning)
                        // recommendedCount goes into this text and is also the value that Use
                        // Suggestion sends.
                        Text("Suggestion: Notify ${rec.recommendedCount} suppliers to balance speed and cost.")
                        Spacer(modifier = Modifier.height(8.dp))
                        // Sends the suggestion through the same event as manual typing.
                        TextButton(
                            onClick = { viewModel.onEvent(BuyerRequirementEvent.NotificationLimitChanged(rec.recommendedCount)) }
                        ) { Text("Use Suggestion") }
                    }
                }
            }

            // Manual notification limit input (always visible)
            Text(
                "How many suppliers should we notify about your request?",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            // Marked as an error for any limit of zero or below. The value is the limit's
            // toString; text that is not a number is sent as 0.
            OutlinedTextField(
                value = uiState.notificationLimit.toString(),
                onValueChange = { viewModel.onEvent(BuyerRequirementEvent.NotificationLimitChanged(it.toIntOrNull() ?: 0)) },
                label = { Text("Number of suppliers to notify") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                modifier = Modifier.fillMaxWidth(),
                isError = uiState.notificationLimit <= 0
            )
            // The estimate is the limit times 5.0, shown as a Double: a limit of 10 shows
            // "Estimated Cost: 50.0 ETB". Zero or a negative limit shows the warning instead.
            if (uiState.notificationLimit > 0) {
                Text(
                    "Estimated Cost: ${(uiState.notificationLimit * 5.0)} ETB",
                    style = MaterialTheme.typography.labelLarge,
                    color = MaterialTheme.colorScheme.primary
                )
            } else {
                // Shown for any limit of zero or below, which covers a cleared field since that is
                // sent as 0.
                Text(
                    "You must purchase at least 1 notification to post.",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.error
                )
            }

            // The same error is also shown in a snackbar by the first effect, so it appears in
            // both places.
            uiState.error?.let {
                Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
            }

            Spacer(modifier = Modifier.height(16.dp))

            // Only sends Submit; what follows depends on the isSuccess, requirePayment and error
            // flags the view model sets.
            PrimaryButton(
                text = "Post Request",
                onClick = { viewModel.onEvent(BuyerRequirementEvent.Submit) },
                modifier = Modifier.fillMaxWidth(),
                isLoading = uiState.isLoading
            )
        }
    }

    // Date picker dialog
    if (showDatePicker) {
        // Composed outside the Scaffold while showDatePicker is true. Cancel and outside taps only
        // close it; OK sends the picked millis when there is one, and closes the dialog either
        // way.
        DatePickerDialog(
            onDismissRequest = { showDatePicker = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        datePickerState.selectedDateMillis?.let {
                            viewModel.onEvent(BuyerRequirementEvent.DeliveryDateChanged(it))
                        }
                        showDatePicker = false
                    }
                ) { Text("OK") }
            },
            dismissButton = {
                TextButton(onClick = { showDatePicker = false }) { Text("Cancel") }
            }
        ) {
            // datePickerState outlives the dialog, so a date picked and then cancelled is still
            // selected on the next opening even though deliveryDate did not change.
            DatePicker(state = datePickerState)
        }
    }
}
