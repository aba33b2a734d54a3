/*
 * Holds one sheet row's label, icon resource and click action.
 */
package com.ralreza.ckcnet.monacoyachtshow.presentation.component

data class MYSContainerMenuItem(val title: String, val iconRes: Int, val onClick: () -> Unit)
