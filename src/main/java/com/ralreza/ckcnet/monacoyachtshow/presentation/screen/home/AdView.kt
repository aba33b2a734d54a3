/*
 * Shows one ad as a full-screen overlay: a black backdrop, the ad's picture loaded asynchronously
 * by Coil, and a white close button in the top-right corner. It holds no state of its own; the
 * caller decides when it appears and gets a callback for a tap on the picture or on the close
 * button.
 */
package com.ralreza.ckcnet.monacoyachtshow.presentation.screen.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.ralreza.ckcnet.monacoyachtshow.data.model.AD

@Composable
fun AdView(ad: AD, onClickAd: () -> Unit, onClickClose: () -> Unit) {
    Box(modifier = Modifier
        .fillMaxSize()
        .background(Color.Black)) {
        // The picture fills the width and keeps its aspect ratio, so only the image area is
        // tappable and the black margins above and below ignore taps.
        AsyncImage(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .clickable { onClickAd() },
            model = ad.picture,
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
        )
        // It is placed after the image so it draws on top, and statusBarsPadding keeps it below
        // the status bar before the extra 24dp.
        IconButton(
            onClick = onClickClose,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .statusBarsPadding()
                .padding(24.dp),
            content = {
                Icon(
                    imageVector = Icons.Outlined.Close,
                    contentDescription = null,
                    tint = Color.White
                )
            }
        )
    }
}
