/*
 * Home screen state: loading and error flags plus the ad to show, if any.
 */
package com.ralreza.ckcnet.monacoyachtshow.presentation.screen.home

import com.ralreza.ckcnet.monacoyachtshow.data.model.AD

data class HomeUiState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val AD: AD? = null
)
