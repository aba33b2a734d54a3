/*
 * Provides a rounded, single-line search input whose text is owned by the caller. The field shows
 * value and reports each edit through onValueChange, so the caller must store the new text and
 * pass it back in; otherwise typing has no visible effect. The clear button is drawn only while
 * value is non-empty and calls onClickClear. When the caller then sets value to an empty string,
 * the button is gone on the next recomposition. A preview renders one filled field above a red
 * block.
 */
package com.ralreza.ckcnet.monacoyachtshow.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Clear
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ralreza.ckcnet.monacoyachtshow.presentation.ui.theme.MonacoYachtShowTheme
import com.ralreza.ckcnet.monacoyachtshow.presentation.ui.theme.blue

@Composable
fun MYSSearchField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    onClickClear: () -> Unit,
    placeholder: String
) {
    // The shadow and the field share CircleShape, so the ends of the single-line field are fully
    // rounded and the shadow follows that outline. Only the unfocused indicator is made
    // transparent, which hides the outline at rest while the theme's focused outline still appears
    // during typing.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .shadow(elevation = 4.dp, shape = CircleShape),
        readOnly = false,
        textStyle = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        ),
        placeholder = {
            Text(
                text = placeholder,
                color = blue,
                fontWeight = FontWeight.Medium
            )
        },
        leadingIcon = {
            Icon(
                imageVector = Icons.Rounded.Search,
                contentDescription = null
            )
        },
        trailingIcon = {
            // Clear button only while there is text to clear
            if (value.isNotEmpty()) {
                IconButton(onClick = onClickClear) {
                    // The clear icon has a null contentDescription, so the button carries no
                    // spoken label of its own.
                    Icon(
                        imageVector = Icons.Rounded.Clear,
                        contentDescription = null
                    )
                }
            }
        },
        isError = false,
        singleLine = true,
        shape = CircleShape,
        colors = TextFieldDefaults.colors(
            focusedContainerColor = Color.White,
            unfocusedContainerColor = Color.White,
            unfocusedIndicatorColor = Color.Transparent
        )
    )
}

@Preview
@Composable
private fun Preview() {
    MonacoYachtShowTheme {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The preview uses a fixed non-empty value with no-op callbacks. The clear icon is
            // therefore visible, but typing or tapping it changes nothing.
            MYSSearchField(
                value = "Yachts by Sample Builder",
                onValueChange = {},
                onClickClear = {},
                placeholder = "Search"
            )
            // A 100dp full-width red block is drawn directly beneath the field.
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(100.dp)
                .background(color = Color.Red))
        }
    }
}
