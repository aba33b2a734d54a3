/*
 * Renders the show's event label as one Text: the date_show string, a line break, the
 * show_schedule string, and then the date string in a smaller span, all in the Jost font at medium
 * weight.
 */
package com.ralreza.ckcnet.monacoyachtshow.presentation.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp

import com.ralreza.ckcnet.monacoyatchshow.R
import com.ralreza.ckcnet.monacoyachtshow.presentation.ui.theme.jostFontFamily

@Composable
fun MYSLabelEvent(
    modifier: Modifier = Modifier
) {
    // The 15sp base size comes from the TextStyle below, and only the appended date overrides it
    // with 13sp, while the 20sp line height still applies to every line.
    val text = buildAnnotatedString {
        append(
            stringResource(R.string.date_show) + "\n" + stringResource(R.string.show_schedule),
        )
        withStyle(
            style = SpanStyle(
                fontSize = 13.sp,
            ),
        ) {
            // No separator precedes this: show_schedule ends in a line break, so the date starts
            // its own line.
            append(stringResource(R.string.date))
        }
    }
    Text(
        text,
        modifier,
        style = TextStyle(
            fontFamily = jostFontFamily,
            fontWeight = FontWeight.Medium,
            fontSize = 15.sp,
            lineHeight = 20.sp,
        ),
    )
}
