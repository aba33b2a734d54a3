/*
 * Draws a full-width tappable menu row with an icon, then a label, then flexible space, and
 * previews four such rows stacked in a column. The row keeps no state. Taps go straight to the
 * caller's onClick lambda, and the caller's modifier is extended with fillMaxWidth, so each row
 * spans its parent.
 */
package com.ralreza.ckcnet.monacoyachtshow.presentation.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ralreza.ckcnet.monacoyatchshow.R
import com.ralreza.ckcnet.monacoyachtshow.presentation.ui.theme.MonacoYachtShowTheme
import com.ralreza.ckcnet.monacoyachtshow.presentation.ui.theme.ralewayFontFamily

@Composable
fun IconMenuItem(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit
) {
    TextButton(
        onClick = onClick,
        modifier = modifier.fillMaxWidth()
    ) {
        // contentDescription is null, so accessibility services treat the icon as decorative and
        // announce only the label text.
        Icon(painter = painterResource(id = iconRes), contentDescription = null)
        Spacer(modifier = Modifier.width(20.dp))
        Text(text = text, fontSize = 20.sp, fontWeight = FontWeight.Medium, fontFamily = ralewayFontFamily)
        // The weighted spacer takes all width left over in the button's content row. That pushes
        // the icon and label to the start instead of leaving them centered as TextButton lays them
        // out by default.
        Spacer(modifier = Modifier.weight(1f))
    }
}

@Preview
@Composable
private fun IconMenuItemPreview() {
    MonacoYachtShowTheme {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Every preview row gets a no-op onClick, so tapping a row in the preview does
            // nothing.
            IconMenuItem(text = "Finder", iconRes = R.drawable.ic_finder, onClick = {})
            IconMenuItem(text = "Filter", iconRes = R.drawable.ic_filter, onClick = {})
            IconMenuItem(text = "Find Me", iconRes = R.drawable.ic_findme, onClick = {})
            IconMenuItem(text = "Layout", iconRes = R.drawable.ic_layout, onClick = {})
        }
    }
}
