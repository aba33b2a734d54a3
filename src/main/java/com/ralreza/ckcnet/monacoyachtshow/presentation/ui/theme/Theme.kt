/*
 * Applies a Material 3 light scheme with primary and background both set to the brand blue; every
 * other colour role keeps the light defaults.
 */
package com.ralreza.ckcnet.monacoyachtshow.presentation.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

@Composable
fun MonacoYachtShowTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = lightColorScheme(primary = blue, background = blue),
        content = content
    )
}
