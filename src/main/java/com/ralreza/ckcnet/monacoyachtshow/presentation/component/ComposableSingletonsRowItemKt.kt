/*
 * Keeps two composable lambdas for an IconMenuItem sample, one bare and one wrapped in a Surface
 * that reuses the first as its content.
 */
package com.ralreza.ckcnet.monacoyachtshow.presentation.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.ralreza.ckcnet.monacoyatchshow.R

object ComposableSingletonsRowItemKt {
  /**
   * The click handler is empty, so tapping the item has no effect.
   */
  internal val sampleItem: @Composable () -> Unit = {
    IconMenuItem(text = "Some text", iconRes = R.drawable.ic_ticket, onClick = {}
    )
  }

  /**
   * Surface supplies the theme primary as content color to sampleItem.
   */
  internal val sampleItemOnSurface: @Composable () -> Unit = {
    Surface(contentColor = MaterialTheme.colorScheme.primary, content = sampleItem)
  }
}
