/*
 * Callback that resets the search query by reporting an empty string.
 */
package com.ralreza.ckcnet.monacoyachtshow.presentation.screen.map

class ClearSearchQuery(private val onSearchQueryChange: (String) -> Unit) : () -> Unit {
    override fun invoke() = onSearchQueryChange("")
}
