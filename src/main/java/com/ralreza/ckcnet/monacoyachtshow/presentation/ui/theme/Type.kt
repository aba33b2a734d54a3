/*
 * Declares three font families from bundled font resources, each mapping the weights it lists to a
 * file. Raleway lists no normal weight, so Raleway text without a weight uses the nearest listed
 * one.
 */
package com.ralreza.ckcnet.monacoyachtshow.presentation.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.ralreza.ckcnet.monacoyatchshow.R

val jostFontFamily = FontFamily(
    Font(R.font.jost),
    Font(R.font.jost_medium, FontWeight.Medium),
    Font(R.font.jost_bold, FontWeight.Bold)
)

val poppinsFontFamily = FontFamily(
    Font(R.font.poppins),
    Font(R.font.poppins_medium, FontWeight.Medium)
)

val ralewayFontFamily = FontFamily(
    Font(R.font.raleway_medium, FontWeight.Medium),
    Font(R.font.raleway_bold, FontWeight.Bold),
    Font(R.font.raleway_extrabold, FontWeight.ExtraBold)
)
