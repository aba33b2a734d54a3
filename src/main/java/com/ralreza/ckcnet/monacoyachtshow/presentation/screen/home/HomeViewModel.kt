/*
 * Loads ads from the repository once, when the view model is created, and exposes the result as a
 * read-only state flow. The state starts as loading. Each emission, after a two-second wait, or an
 * error clears loading, and onCloseAd hides the ad.
 */
package com.ralreza.ckcnet.monacoyachtshow.presentation.screen.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ralreza.ckcnet.monacoyachtshow.data.repository.MYSRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(private val repo: MYSRepository) : ViewModel() {
    private val _homeUiState = MutableStateFlow(HomeUiState(isLoading = true))
    val homeUiState = _homeUiState.asStateFlow()

    init {
        viewModelScope.launch {
            // catch handles only failures from getADs upstream: the ad stays null and isError is
            // set.
            repo.getADs().catch {
                _homeUiState.value = _homeUiState.value.copy(isLoading = false, isError = true)
            }.collect { response ->
                delay(2.seconds)
                // An empty data list leaves AD null without setting isError.
                _homeUiState.value =
                    _homeUiState.value.copy(isLoading = false, AD = response.data.firstOrNull())
            }
        }
    }

    fun onCloseAd() {
        _homeUiState.value = _homeUiState.value.copy(AD = null)
    }
}
