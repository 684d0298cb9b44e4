/*
 * Shows one product and routes each of its actions either to ProductDetailViewModel as an event or
 * to the caller's navigation callbacks. Loading starts from the product id. The view model's state
 * then supplies the product, seller, messages, chat room id and dialog flags that drive both the
 * page and the subscription dialog. The chat room is opened by an effect that watches chatRoomId.
 * The report dialog is driven by two local states, its target and its open flag, and hands the
 * chosen reason and description to the view model on confirm.
 */
package com.renvavex.feature_products.ui.screens

import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import com.renvavex.core.domain.models.Product
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.renvavex.feature_products.ui.viewmodels.ProductDetailEvent
import com.renvavex.feature_products.ui.viewmodels.ProductDetailViewModel

/**
 * Choices of the report dialog; the first one is preselected each time the dialog opens.
 */
private val reportReasons = listOf("Fraud or scam", "Wrong information", "Prohibited item", "Other")

/**
 * A product's details with its actions: contact the seller in a chat room, report the product or
 * the seller, subscribe to its category, the deal check, the wishlist, the notification cart and
 * buying.
 */
@Composable
fun ProductDetailScreen(
    productId: String,
    onBack: () -> Unit,
    onOpenChat: (String) -> Unit,
    onBuyNow: (String) -> Unit,
    onAddToWishlist: (Product) -> Unit,
    viewModel: ProductDetailViewModel = hiltViewModel()
) {
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val showReportDialog = remember { mutableStateOf(false) }
    // The Report Seller button sets this to "USER" before opening the dialog, and the title reads
    // "Report product" only while it holds "PRODUCT".
    val reportTarget = remember { mutableStateOf("PRODUCT") }

    LaunchedEffect(productId) {
        viewModel.onEvent(ProductDetailEvent.LoadProduct(productId))
    }
    // The room opens once per room id; coming back from the chat does not reopen it.
    var openedChatRoomId by rememberSaveable { mutableStateOf<String?>(null) }
    LaunchedEffect(state.chatRoomId) {
        val roomId = state.chatRoomId
        if (roomId != null && roomId != openedChatRoomId) {
            // The id is recorded before navigating, so it is already saved when this destination
            // leaves composition for the chat.
            openedChatRoomId = roomId
            onOpenChat(roomId)
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(state.product?.name ?: "Product") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                }
            )
        }
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            val product = state.product
            // A loaded product takes precedence over the loading flag. Without a product, the
            // spinner shows while loading, and the error or "Product not found" shows afterwards.
            if (product == null) {
                if (state.isLoading) CircularProgressIndicator(Modifier.align(Alignment.Center))
                else Text(state.errorMessage ?: "Product not found", Modifier.align(Alignment.Center))
            } else {
                Column(
                    modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    product.imageUrl?.let {
                        AsyncImage(model = it, contentDescription = null, modifier = Modifier.fillMaxWidth())
                    }
                    Text(product.name, style = MaterialTheme.typography.headlineSmall)
                    Text("${product.price} ${product.currency} / ${product.unit}", style = MaterialTheme.typography.titleMedium)
                    Text(product.category, style = MaterialTheme.typography.labelMedium)
                    Text(product.description)
                    // The fetched seller's name is preferred, then the name stored on the product,
                    // then the bare seller id.
                    Text("Seller: ${state.seller?.name ?: product.sellerName ?: product.sellerId}")
                    // The call button appears only once a seller with a phone number has loaded.
                    state.seller?.phoneNumber?.let { phone ->
                        TextButton(onClick = DialPhoneAction(phone, context)) { Text("Call $phone") }
                    }
                    state.errorMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                    if (state.reportSubmitted) Text("Report submitted", color = MaterialTheme.colorScheme.primary)
                    if (state.isSubscribedToCategory) Text("Subscribed to ${product.category}")

                    // Buy Now passes just the product id to the caller; no view model event is
                    // involved.
                    Button(onClick = { onBuyNow(product.id) }, modifier = Modifier.fillMaxWidth()) { Text("Buy Now") }
                    // With a room already known, the chat opens directly. Otherwise ContactSeller
                    // asks the view model for a room, and the effect above opens it when
                    // chatRoomId arrives.
                    OutlinedButton(
                        onClick = { state.chatRoomId?.let(onOpenChat) ?: viewModel.onEvent(ProductDetailEvent.ContactSeller) },
                        modifier = Modifier.fillMaxWidth()
                    ) { Text("Contact Seller") }
                    OutlinedButton(onClick = { onAddToWishlist(product) }, modifier = Modifier.fillMaxWidth()) {
                        Text("Save to Wishlist")
                    }
                    OutlinedButton(
                        onClick = { viewModel.onEvent(ProductDetailEvent.AddToCart(product)) },
                        modifier = Modifier.fillMaxWidth()
                    ) { Text("Add to Notification Cart") }
                    OutlinedButton(
                        onClick = { viewModel.onEvent(ProductDetailEvent.ConsultAI(product.name)) },
                        modifier = Modifier.fillMaxWidth()
                    ) { Text("Check this Deal") }
                    // Hidden once subscribed, when the "Subscribed to" line above takes its place.
                    if (!state.isSubscribedToCategory) {
                        OutlinedButton(onClick = SubscribeToCategoryAction(viewModel), modifier = Modifier.fillMaxWidth()) {
                            Text("Subscribe to ${product.category}")
                        }
                    }
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        TextButton(onClick = OpenReportDialogAction(reportTarget, showReportDialog)) { Text("Report Product") }
                        // Sets the target before raising the flag, so the dialog's title and the
                        // submission read "USER".
                        TextButton(onClick = {
                            reportTarget.value = "USER"
                            showReportDialog.value = true
                        }) { Text("Report Seller") }
                    }
                    // The deal check's answer appears in a card once the view model sets
                    // aiResponse; Close hands the reset back to the view model.
                    state.aiResponse?.let { response ->
                        Card(Modifier.fillMaxWidth()) {
                            Column(Modifier.padding(12.dp)) {
                                Text(response)
                                TextButton(onClick = ResetAIResponseAction(viewModel)) { Text("Close") }
                            }
                        }
                    }
                }
            }
        }
    }

    // This dialog is raised by the view model, not by a button here. Dismissing it and Cancel send
    // the same dismiss action, and Subscribe reuses the page button's action.
    if (state.showSubscriptionDialog) {
        AlertDialog(
            onDismissRequest = DismissSubscriptionDialogAction(viewModel),
            title = { Text("Subscribe to this category") },
            text = { Text("Subscribe to ${state.product?.category ?: "this category"} to contact sellers.") },
            confirmButton = { TextButton(onClick = SubscribeToCategoryAction(viewModel)) { Text("Subscribe") } },
            dismissButton = { TextButton(onClick = DismissSubscriptionDialogAction(viewModel)) { Text("Cancel") } }
        )
    }

    if (showReportDialog.value) {
        // Remembered inside the if, so the reason and description are dropped when the dialog
        // closes. A reopened dialog starts again at the first reason with an empty description.
        val reason = remember { mutableStateOf(reportReasons.first()) }
        val description = remember { mutableStateOf("") }
        // Built with reportTarget, which it receives along with the view model.
        val submit = ReportSubmitAction(viewModel, reportTarget)
        // Confirming runs the report action with the chosen reason and description and then closes
        // the dialog; dismissing or Cancel only closes it.
        AlertDialog(
            onDismissRequest = HideReportDialogAction(showReportDialog),
            title = { Text(if (reportTarget.value == "PRODUCT") "Report product" else "Report seller") },
            text = {
                Column {
                    // One radio per reason; selecting one writes the option into reason, which is
                    // compared by equality to mark the chosen row.
                    reportReasons.forEach { option ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            RadioButton(selected = reason.value == option, onClick = SelectReasonOption(option, reason))
                            Text(option)
                        }
                    }
                    OutlinedTextField(
                        value = description.value,
                        onValueChange = SetDescriptionAction(description),
                        label = { Text("Description") }
                    )
                }
            },
            confirmButton = {
                TextButton(onClick = {
                    ConfirmReportAction(submit, reason, description).invoke()
                    showReportDialog.value = false
                }) {
                    with(ReportSubmitLabel(state.showReportDialog)) { Content() }
                }
            },
            dismissButton = { TextButton(onClick = HideReportDialogAction(showReportDialog)) { Text("Cancel") } }
        )
    }
}
