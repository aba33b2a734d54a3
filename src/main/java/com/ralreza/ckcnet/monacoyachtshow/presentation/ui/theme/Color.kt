/*
 * Holds the app's brand colour, which the theme uses for primary and background.
 */
package com.ralreza.ckcnet.monacoyachtshow.presentation.ui.theme

import androidx.compose.ui.graphics.Color

val blue = Color(0xFF1B3A6B)
