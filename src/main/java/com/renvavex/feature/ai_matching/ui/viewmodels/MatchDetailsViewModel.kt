/*
 * Loads one AI match for the signed-in user and exposes it to the screen as a single state flow,
 * along with loading, error and accept/reject flags. Construction calls loadData. loadData takes
 * the match id from saved state and keeps collecting the user's matches, picking out the one with
 * that id on every update. The screen sends MatchDetailsEvent values to onEvent: Refresh restarts
 * the load, AcceptMatch gets or creates a chat room for the buyer and supplier and stores its id,
 * and RejectMatch only sets a flag. Accept and reject do nothing until a match is in the state.
 */
package com.renvavex.feature.ai_matching.ui.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.domain.models.AIMatch
import com.renvavex.core.repository.AIMatchRepository
import com.renvavex.core.repository.ChatRepository
import com.renvavex.core.utils.UserSession
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@HiltViewModel
class MatchDetailsViewModel @Inject constructor(
    private val matchRepository: AIMatchRepository,
    private val chatRepository: ChatRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _uiState = MutableStateFlow(MatchDetailsUiState())
    val uiState: StateFlow<MatchDetailsUiState> = _uiState.asStateFlow()

    /**
     * Read once at construction; when it is absent, loadData reports an error and never queries
     * the repository.
     */
    private val matchId: String? = savedStateHandle["matchId"]

    /**
     * Holds the long-running collection so that a later loadData can cancel it.
     */
    private var loadJob: Job? = null

    init {
        loadData()
    }

    /**
     * Each call replaces any earlier collection of the user's matches. The state is recomputed on
     * every emission, not only the first.
     */
    fun loadData() {
        // Without this cancel, a Refresh would leave two collectors writing interleaved state.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val buyerId = UserSession.userId

            // Both guards finish the job at once, so no collection starts.
            if (buyerId == null) {
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    error = "User not logged in"
                )
                return@launch
            }

            if (matchId == null) {
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    error = "Match ID not provided"
                )
                return@launch
            }

            try {
                _uiState.value = _uiState.value.copy(isLoading = true)

                // The user's matches on either side, so a supplier's matches are found too.
                val matchesFlow: Flow<List<AIMatch>> = combine(
                    matchRepository.getMatchesForBuyer(buyerId),
                    matchRepository.getMatchesForSupplier(buyerId)
                ) { asBuyer, asSupplier -> asBuyer + asSupplier }

                // collect does not return while the combined flows stay open, so this job lives
                // until it is cancelled. combine emits only once both sides have emitted. After
                // that, a change on either side rebuilds the list from both sides' latest values,
                // for example 2 buyer matches plus 1 supplier match gives 3 to search. If an id
                // appears on both sides, find returns the buyer-side entry.
                matchesFlow.collect { matches ->
                    val match = matches.find { it.id == matchId }

                    if (match != null) {
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            match = match,
                            error = null
                        )
                    } else {
                        // copy leaves any match shown earlier in place, so a match that disappears
                        // keeps its last value alongside the error.
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            error = "Match not found"
                        )
                    }
                }

            } catch (e: CancellationException) {
                // Rethrowing keeps a cancel from a new loadData from being reported as "Failed to
                // load data".
                throw e
            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    error = "Failed to load data: ${e.message}"
                )
            }
        }
    }

    fun onEvent(event: MatchDetailsEvent) {
        when (event) {
            is MatchDetailsEvent.Refresh -> loadData()
            is MatchDetailsEvent.AcceptMatch -> acceptMatch()
            is MatchDetailsEvent.RejectMatch -> rejectMatch()
        }
    }

    private fun acceptMatch() {
        // Returns silently before any match has loaded or when no user is in the session.
        val currentMatch = _uiState.value.match ?: return
        val currentUserId = UserSession.userId ?: return

        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true)

            try {
                // The room is identified by the two party ids taken from the loaded match.
                val room = chatRepository.getOrCreateChatRoom(
                    listOf(currentMatch.buyerId, currentMatch.supplierId)
                )

                // A failed result becomes null here and goes to the else branch, not to the catch.
                val chatRoomId = room.getOrNull()?.id

                if (chatRoomId != null) {
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        matchAccepted = true,
                        chatRoomId = chatRoomId
                    )
                } else {
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        error = "Failed to create chat room"
                    )
                }
            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    error = "Accept failed: ${e.message}"
                )
            }
        }
    }

    private fun rejectMatch() {
        // As with accept, this does nothing until a match has loaded.
        val currentMatch = _uiState.value.match ?: return

        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true)

            try {
                // Only marks the match as rejected in the UI state
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    matchRejected = true
                )
            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    error = "Reject failed: ${e.message}"
                )
            }
        }
    }
}
