package com.ralreza.ckcnet.monacoyachtshow.presentation.component

import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable

object ComposableSingletonsTabRowKt {
  /**
   * Draws nothing for any tab positions.
   */
  internal val lambda1: @Composable (List<TabPosition>) -> Unit = {}

  internal val lambda2: @Composable () -> Unit = {}

  /**
   * Index is the TENDERS ordinal, so reordering CategoryTab changes which tab shows as selected.
   */
  internal val lambda3: @Composable () -> Unit = {
    MYSTabRow(selectedTab = CategoryTab.TENDERS.ordinal, onSelectTab = {})
  }
}
