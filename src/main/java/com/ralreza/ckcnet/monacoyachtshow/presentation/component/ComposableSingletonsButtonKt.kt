/*
 * Holds one composable lambda that draws MYSOutlinedButton with the show_more string and a click
 * handler that does nothing.
 */
package com.ralreza.ckcnet.monacoyachtshow.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ralreza.ckcnet.monacoyatchshow.R

object ComposableSingletonsButtonKt {
  internal val showMoreButton: @Composable () -> Unit = {
    MYSOutlinedButton({}, stringResource(R.string.show_more))
  }
}
