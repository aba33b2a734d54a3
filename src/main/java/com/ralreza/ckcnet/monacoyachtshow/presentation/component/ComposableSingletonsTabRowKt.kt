/*
 * Holds empty lambdas for a tab row's indicator and divider slots, and an MYSTabRow with the
 * tenders tab selected.
 */
package com.ralreza.ckcnet.monacoyachtshow.presentation.component

import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable

object ComposableSingletonsTabRowKt {
  internal val noIndicator: @Composable (List<TabPosition>) -> Unit = {}

  internal val noDivider: @Composable () -> Unit = {}

  internal val tendersSelected: @Composable () -> Unit = {
    MYSTabRow(selectedTab = CategoryTab.TENDERS.ordinal, onSelectTab = {})
  }
}
