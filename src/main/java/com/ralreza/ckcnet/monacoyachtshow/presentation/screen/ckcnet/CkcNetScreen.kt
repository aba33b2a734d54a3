/*
 * Shows the credit screen. A toolbar whose back action pops the back stack sits above the CKC Net
 * logo and the credit text, which are centred in the remaining height.
 */
package com.ralreza.ckcnet.monacoyachtshow.presentation.screen.ckcnet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.ralreza.ckcnet.monacoyachtshow.presentation.component.MYSCkCnetLogo
import com.ralreza.ckcnet.monacoyachtshow.presentation.component.MYSToolbar
import com.ralreza.ckcnet.monacoyatchshow.R

/**
 * Who made the app: the CKC Net logo and its credit line.
 */
@Composable
fun CkcNetRoute(navController: NavController) {
    // Status and navigation bar padding keep the toolbar and the credit clear of the system bars.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Popping returns to whichever screen opened this one; in the tests that is the open home
        // menu.
        MYSToolbar(contentColor = Color.White, navBack = { navController.popBackStack() })
        // weight(1f) gives this column all the height left under the toolbar. Center then places
        // the logo block in the middle of that space rather than in the middle of the whole
        // screen.
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only the height is fixed here.
            MYSCkCnetLogo(modifier = Modifier.height(40.dp))
            Spacer(modifier = Modifier.height(20.dp))
            Text(text = stringResource(R.string.realisation_by_ckc_net))
        }
    }
}
