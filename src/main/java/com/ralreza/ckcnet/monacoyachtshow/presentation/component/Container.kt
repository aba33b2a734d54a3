/*
 * Draws a full-screen cropped background image with a white toolbar and a title, and overlays a
 * white sheet with rounded top corners at the bottom that lists the menu items. The sheet stores
 * its measured height in remembered state through onGloballyPositioned. The background box then
 * pads its bottom by that height minus the corner radius, so the image runs under the sheet's
 * rounded corners. Until the first measurement the height is 390.dp, so the layout can shift once
 * after the sheet is measured.
 */
package com.ralreza.ckcnet.monacoyachtshow.presentation.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun MYSContainer(
    navBack: () -> Unit,
    title: String,
    backgroundImageRes: Int,
    menuItems: List<MYSContainerMenuItem>,
) {
    // The sheet's corners, the background overlap and the title offset all use this radius, so
    // changing it moves all three together.
    val contentTopRadius = 20.dp
    // Lets the positioning callback turn the sheet's height from pixels into dp.
    val density = LocalDensity.current
    // Measured height of the bottom menu sheet; the background area shrinks to end just under its rounded top
    var columnHeight by remember { mutableStateOf(390.dp) }
    // The sheet aligns to this box's bottom, so it stays above the navigation bar.
    Box(modifier = Modifier
        .fillMaxSize()
        .navigationBarsPadding()) {
        // For example, if the sheet measures 300.dp, the bottom padding is 280.dp and the image's
        // last 20.dp lie behind the sheet's rounded top.
        Box(modifier = Modifier
            .fillMaxSize()
            .padding(bottom = columnHeight - contentTopRadius)) {
            Image(
                modifier = Modifier.fillMaxSize(),
                painter = painterResource(id = backgroundImageRes),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
            MYSToolbar(
                modifier = Modifier.statusBarsPadding(),
                contentColor = Color.White,
                navBack = navBack
            )
            // The box reaches 20.dp into the sheet, so a 60.dp bottom padding puts the title 40.dp
            // above the sheet's edge.
            Text(
                text = title,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(horizontal = 30.dp)
                    .padding(bottom = (40.dp + contentTopRadius)),
                style = MaterialTheme.typography.headlineLarge
            )
        }
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomStart)
                .onGloballyPositioned { coordinates ->
                    columnHeight = with(density) { coordinates.size.height.toDp() }
                },
            shape = RoundedCornerShape(topStart = contentTopRadius, topEnd = contentTopRadius),
            color = Color.White,
            contentColor = MaterialTheme.colorScheme.primary,
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 13.dp, vertical = 30.dp),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                // Rows appear in list order; an empty list leaves an 87.dp sheet from the padding
                // and spacer.
                menuItems.forEach {
                    IconMenuItem(text = it.title, iconRes = it.iconRes, onClick = it.onClick)
                }
                Spacer(modifier = Modifier.height(27.dp))
            }
        }
    }
}
