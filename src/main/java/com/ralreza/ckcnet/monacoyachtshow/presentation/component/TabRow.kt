/*
 * Draws a rounded horizontal selector with one tab per CategoryTab entry, and the caller owns the
 * selection as a nullable index that every tap reports through onSelectTab. A null index means
 * nothing is chosen, and tapping the chosen tab again sends null back. Selected tabs get a white
 * background and blue text, and the others stay transparent with white text over the translucent
 * blue container.
 */
package com.ralreza.ckcnet.monacoyachtshow.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ralreza.ckcnet.monacoyachtshow.presentation.ui.theme.blue
import com.ralreza.ckcnet.monacoyachtshow.presentation.ui.theme.MonacoYachtShowTheme

/**
 * The row keeps no state of its own, so the highlight only moves once the caller passes the new
 * value back in as selectedTab.
 */
@Composable
fun MYSTabRow(
    modifier: Modifier = Modifier,
    selectedTab: Int?,
    onSelectTab: (Int?) -> Unit,
    shape: Shape = RoundedCornerShape(8.dp)
) {
    // This border is also used as inner padding, so a 44dp outer height leaves 44 - 2 - 2 = 40dp,
    // which is the height each Tab is given.
    val border = 2.dp
    val backgroundColor = blue.copy(alpha = 0.75f)
    // When selectedTab is null the TabRow still gets index 0, but no Tab has its selected flag
    // set, so nothing is highlighted.
    TabRow(
        selectedTabIndex = selectedTab ?: 0,
        modifier = modifier
            .height(44.dp)
            .clip(shape)
            .border(
                width = border,
                color = backgroundColor,
                shape = shape
            )
            .padding(border),
        containerColor = backgroundColor,
        divider = ComposableSingletonsTabRowKt.noDivider,
        indicator = ComposableSingletonsTabRowKt.noIndicator,
        tabs = {
            CategoryTab.values().forEachIndexed { index, tab ->
                val selected = selectedTab == index
                // For example, with tab 2 selected, tapping tab 2 sends null and tapping tab 1
                // sends 1.
                Tab(
                    selected = selected,
                    onClick = {
                        // Tapping the selected tab again clears the selection
                        if (selectedTab == null || selectedTab != index) onSelectTab(index)
                        else onSelectTab(null)
                    },
                    modifier = Modifier
                        .height(40.dp)
                        .clip(shape)
                        .background(if (selected) Color.White else Color.Transparent),
                    text = {
                        Text(
                            text = stringResource(tab.tabNameRes),
                            color = if (selected) blue else Color.White,
                            fontSize = 12.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                )
            }
        }
    )
}

@Preview
@Composable
private fun Preview() {
    MonacoYachtShowTheme(ComposableSingletonsTabRowKt.tendersSelected)
}
