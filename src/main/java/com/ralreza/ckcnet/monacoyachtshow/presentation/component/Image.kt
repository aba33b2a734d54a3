/*
 * Shows the app's fixed drawables: a full-screen background picked by screen size, and two logos
 * whose size and placement come from the caller's modifier.
 */
package com.ralreza.ckcnet.monacoyachtshow.presentation.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.ralreza.ckcnet.monacoyatchshow.R

/**
 * Full-screen background, with its own picture for large screens.
 */
@Composable
fun MYSBackground(isLargeScreen: Boolean) {
    // Crop keeps the picture's proportions and cuts off whatever overflows the screen.
    Image(
        painter = painterResource(id = if (isLargeScreen) R.drawable.background_large else R.drawable.background),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop
    )
}

/**
 * contentDescription is null, so accessibility services treat the logo as decoration.
 */
@Composable
fun MYSLogo(modifier: Modifier = Modifier) {
    Image(painter = painterResource(id = R.drawable.logo), contentDescription = null, modifier = modifier)
}

@Composable
fun MYSCkCnetLogo(modifier: Modifier = Modifier) {
    Image(painter = painterResource(id = R.drawable.logo_ckcnet), contentDescription = null, modifier = modifier)
}
