/*
 * Provides an MYSMenuToolBar with its menu icon shown and an empty click handler, plus a variant
 * that puts that same lambda on a blue Surface.
 */
package com.ralreza.ckcnet.monacoyachtshow.presentation.component

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.ralreza.ckcnet.monacoyachtshow.presentation.ui.theme.blue

object ComposableSingletonsToolBarKt {
  internal val menuToolBar: @Composable () -> Unit = {
    MYSMenuToolBar(
      showMenuIcon = true,
      onClickMenu = {})
  }

  /**
   * Blue surface with white content color, so menuToolBar's content defaults to white.
   */
  internal val menuToolBarOnBlue: @Composable () -> Unit = {
    Surface(color = blue, contentColor = Color.White, content = menuToolBar)
  }
}
