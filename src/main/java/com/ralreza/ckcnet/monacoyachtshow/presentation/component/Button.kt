/*
 * Wraps a Material 3 outlined button around a single text label.
 */
package com.ralreza.ckcnet.monacoyachtshow.presentation.component

import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.ralreza.ckcnet.monacoyachtshow.presentation.ui.theme.MonacoYachtShowTheme

/**
 * The label is the button's only content, and onClick is passed to OutlinedButton unchanged.
 */
@Composable
fun MYSOutlinedButton(onClick: () -> Unit, label: String) {
    OutlinedButton(onClick = onClick) {
        Text(text = label)
    }
}

@Preview
@Composable
private fun Preview() {
    MonacoYachtShowTheme(ComposableSingletonsButtonKt.showMoreButton)
}
