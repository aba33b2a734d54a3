/*
 * Two Compose header bars that share the app logo drawable. MYSToolbar is a back bar whose return
 * button hands control to the caller's navBack lambda and paints icon, label and logo in one
 * contentColor. MYSMenuToolBar shows the logo and one button whose icon switches between a menu
 * icon and a close icon by showMenuIcon, while onClickMenu fires the same either way. The caller
 * therefore holds the open or closed state and must flip showMenuIcon itself.
 */
package com.ralreza.ckcnet.monacoyachtshow.presentation.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralreza.ckcnet.monacoyachtshow.presentation.ui.theme.MonacoYachtShowTheme
import com.ralreza.ckcnet.monacoyachtshow.presentation.ui.theme.blue
import com.ralreza.ckcnet.monacoyachtshow.presentation.ui.theme.poppinsFontFamily
import com.ralreza.ckcnet.monacoyatchshow.R

@Composable
fun MYSToolbar(
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Transparent,
    contentColor: Color,
    navBack: () -> Unit){
    // The fixed 60dp height with centred vertical alignment keeps the button and the logo on one
    // midline; the transparent default background lets whatever lies behind the bar show through.
    Row (
        modifier = modifier
            .fillMaxWidth()
            .height(60.dp)
            .background(backgroundColor),
        verticalAlignment = Alignment.CenterVertically){
        // Icon and label both sit inside the TextButton, so a tap on either one calls navBack.
        TextButton(onClick = navBack) {
            Icon(
                imageVector = Icons.Rounded.ArrowBack,
                contentDescription = null,
                tint = contentColor)
            Text(
                text = stringResource(id = R.string.return_text),
                color = contentColor,
                fontWeight = FontWeight.Medium,
                fontFamily = poppinsFontFamily)
        }
        // The weighted Spacer takes all leftover width, which pushes the logo to the right edge.
        Spacer(modifier = Modifier.weight(1f))
        // Icon is used rather than Image so the logo drawable is recoloured with contentColor.
        Icon(
            painter = painterResource(id = R.drawable.logo),
            contentDescription = null,
            modifier = Modifier.padding(15.dp),
            tint = contentColor)

    }
}

@Composable
fun MYSMenuToolBar(
    modifier: Modifier = Modifier,
    showMenuIcon: Boolean,
    onClickMenu: () -> Unit
) {
    // Padding comes before height, so the 35dp content sits inside 30dp on every side, giving a
    // bar 35 + 2 × 30 = 95dp tall.
    Row (modifier = modifier
        .fillMaxWidth()
        .padding(30.dp)
        .height(35.dp),
        verticalAlignment = Alignment.CenterVertically){
        // Image keeps the logo's own colours, unlike the tinted logo in MYSToolbar.
        Image(
            painter = painterResource(id = R.drawable.logo),
            contentDescription = null)
        Spacer(modifier = Modifier.weight(1f))
        IconButton(
            onClick = onClickMenu) {
            // True shows the menu icon and false the close icon; the click handler is the same in
            // both cases.
            if (showMenuIcon){
                Icon(
                    painter = painterResource(id = R.drawable.ic_menu),
                    contentDescription = null)
            }else {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null)
            }
        }
    }
}

@Composable
@Preview(showSystemUi = true)
private fun MYSToolbarPreview() {
    // The preview shows blue content on a transparent background, with a navBack that does
    // nothing.
    MYSToolbar(
        backgroundColor = Color.Transparent,
        contentColor = blue,
        navBack = {})
}

@Composable
@Preview(showSystemUi = true)
private fun MYSMenuToolbarPreview() {
    MonacoYachtShowTheme(ComposableSingletonsToolBarKt.menuToolBarOnBlue)

}
