/*
 * Stores composable lambdas as fields so each is built once and shared: a search icon and a close
 * icon with no content description, and an MYSSearchField with an empty text value and no-op
 * callbacks.
 */
package com.ralreza.ckcnet.monacoyachtshow.presentation.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsSearchFieldKt {
  /**
   * A null content description gives accessibility services no label for this icon.
   */
  internal val searchIcon: @Composable () -> Unit = {
    Icon(
      Icons.Outlined.Search, null
    )
  }

  internal val closeIcon: @Composable () -> Unit = {
    Icon(
      Icons.Rounded.Close, null
    )
  }

  internal val emptyPaddedField: @Composable () -> Unit = {
    MYSSearchField(Modifier.padding(20.dp), "", {}, {},
      "Search")
  }
}
