/*
 * Builds the app's home screen. HomeRoute collects the view model's UI state, works out the window
 * width class and keeps two saveable flags, then passes everything to the stateless HomeScreen.
 * HomeScreen draws the background and a toolbar, then cross-fades between the animated
 * presentation and the menu whenever the menu flag flips. It also shows an ad when the state holds
 * one. Every entrance animation waits for startAnim to go from false to true, and menu entries
 * navigate by route, either to a fixed screen or to a web view built from a link string resource.
 */
package com.ralreza.ckcnet.monacoyachtshow.presentation.screen.home

import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.ralreza.ckcnet.monacoyachtshow.Screen
import com.ralreza.ckcnet.monacoyachtshow.presentation.component.MYSBackground
import com.ralreza.ckcnet.monacoyachtshow.presentation.component.MYSCkCnetLogo
import com.ralreza.ckcnet.monacoyachtshow.presentation.component.MYSLabelEvent
import com.ralreza.ckcnet.monacoyachtshow.presentation.component.MYSLogo
import com.ralreza.ckcnet.monacoyachtshow.presentation.component.MYSMenuToolBar
import com.ralreza.ckcnet.monacoyachtshow.presentation.ui.theme.MonacoYachtShowTheme
import com.ralreza.ckcnet.monacoyachtshow.presentation.ui.theme.ralewayFontFamily
import com.ralreza.ckcnet.monacoyatchshow.R
import kotlinx.coroutines.delay

@Composable
fun HomeRoute(
    navController: NavController,
    viewModel: HomeViewModel = hiltViewModel()
) {
    // Collection is lifecycle-aware, so updates from homeUiState are only gathered while the
    // lifecycle is at least STARTED.
    val state = viewModel.homeUiState.collectAsStateWithLifecycle()
    // The cast requires this composable to be hosted with an Activity as its context; any other
    // context type makes it throw a ClassCastException.
    val activity: Activity = LocalContext.current as Activity
    // Medium and Expanded widths both count as large, and the flag is only forwarded to the
    // background.
    val isLargeScreen =
        calculateWindowSizeClass(activity).widthSizeClass != WindowWidthSizeClass.Compact

    // rememberSaveable keeps the menu open or closed across configuration changes such as
    // rotation.
    var isMenuOpen: Boolean by rememberSaveable { mutableStateOf(false) }
    // This flag is saved as well, so after rotation it comes back already true and the entrance
    // animations show their content at once instead of replaying.
    var startAnim: Boolean by rememberSaveable { mutableStateOf(false) }

    // The Unit key runs this effect once per entry into composition. The first frame renders with
    // startAnim false, so the AnimatedVisibility blocks see a false-to-true change and play their
    // enter transitions.
    LaunchedEffect(key1 = Unit) {
        startAnim = true
    }

    HomeScreen(
        state.value,
        isLargeScreen,
        isMenuOpen,
        {
            isMenuOpen = !isMenuOpen
        },
        navController,
        startAnim,
        viewModel::onCloseAd
    )
}

@Composable
fun HomeScreen(
    homeUiState: HomeUiState,
    isLargeScreen: Boolean,
    isMenuOpen: Boolean,
    onClickMenu: () -> Unit,
    navController: NavController,
    startAnim: Boolean,
    onClickCloseAd: () -> Unit
) {
    MYSBackground(isLargeScreen)

    Box(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        // tween(2000, 500) is a 2000 ms fade that starts after a 500 ms delay, so the toolbar is
        // fully opaque about 2.5 s after launch.
        AnimatedVisibility(
            visible = startAnim,
            enter = fadeIn(tween(2000, 500))
        ) {
            // The menu icon is hidden while the menu is open, and clicks go to the toggle supplied
            // by HomeRoute.
            MYSMenuToolBar(showMenuIcon = !isMenuOpen, onClickMenu = onClickMenu)
        }

        // The two cross-fades sit in the same Box with opposite visibility, so on each toggle one
        // fades out while the other fades in over it.
        AnimatedFadeInOutVisibility(visible = !isMenuOpen) {
            PresentationScreen(startAnim)
        }

        AnimatedFadeInOutVisibility(visible = isMenuOpen) {
            MenuScreen(navController = navController)
        }
    }

    // The ad is composed only when AD is non-null. Clicking it opens ad.url through the platform
    // URI handler, and closing it calls the view model's onCloseAd.
    homeUiState.AD?.let { ad ->
        val uriHandler = LocalUriHandler.current
        AdView(ad = ad, onClickAd = { uriHandler.openUri(ad.url) }, onClickClose = onClickCloseAd)
    }
}

@Composable
private fun PresentationScreen(startAnim: Boolean) {
    Column(
        Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A quarter of the available height is left empty above the logo text.
        Spacer(modifier = Modifier.fillMaxHeight(0.25f))
        AnimatedVisibility(
            visible = startAnim,
            enter = slideInVertically(tween(1500, 0)) { 100 } + fadeIn(tween(1500, 0))
        ) {
            MYSLogoText()
        }
        Spacer(modifier = Modifier.height(50.dp))
        // The same motion as the text, delayed by 300 ms, so the logo follows the text in
        // sequence.
        AnimatedVisibility(
            visible = startAnim,
            enter = slideInVertically(tween(1500, 300)) { 100 } + fadeIn(tween(1500, 300))
        ) {
            MYSLogo(Modifier.size(100.dp))
        }
        // The weight takes up all remaining space, which pushes the CkCnet logo down to the bottom
        // with 80 dp below it.
        Spacer(Modifier.weight(1f))
        AnimatedVisibility(visible = startAnim, enter = fadeIn(tween(1500, 300))) {
            MYSCkCnetLogo(
                modifier = Modifier
                    .height(40.dp)
                    .alpha(0.5f)
            )
        }
        Spacer(modifier = Modifier.height(80.dp))
    }
}

@Composable
private fun MenuScreen(navController: NavController) {
    // The context is captured so that each click lambda resolves its link string at click time.
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 20.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        // The delays are in milliseconds and run from 0 to 700, so the items cascade in from top
        // to bottom. Web-view entries turn a link string resource into a route through
        // Screen.WebView.createRoute.
        MenuItemAnimated(
            text = stringResource(id = R.string.menu_exhibitors),
            delay = 0,
            onClick = {
                navController.navigate(
                    Screen.WebView.createRoute(context.getString(R.string.link_exhibitor))
                )
            }
        )
        MenuItemAnimated(
            text = stringResource(id = R.string.menu_superyachts),
            delay = 100,
            onClick = {
                navController.navigate(
                    Screen.WebView.createRoute(context.getString(R.string.link_superyacht))
                )
            }
        )
        MenuItemAnimated(
            text = stringResource(id = R.string.menu_tenders),
            delay = 200,
            onClick = {
                navController.navigate(
                    Screen.WebView.createRoute(context.getString(R.string.link_tenders))
                )
            }
        )
        // Map and Organize are native screens reached through their fixed routes rather than
        // through the web view.
        MenuItemAnimated(
            text = stringResource(id = R.string.menu_search_on_map),
            delay = 300,
            onClick = {
                navController.navigate(Screen.Map.route)
            }
        )
        MenuItemAnimated(
            text = stringResource(id = R.string.menu_organize_your_visit),
            delay = 500,
            onClick = {
                navController.navigate(Screen.Organize.route)
            }
        )
        MenuItemAnimated(
            text = stringResource(id = R.string.menu_conference_agenda),
            delay = 600,
            onClick = {
                navController.navigate(
                    Screen.WebView.createRoute(context.getString(R.string.link_conference_agenda))
                )
            }
        )
        MenuItemAnimated(
            text = stringResource(id = R.string.menu_faq),
            delay = 700,
            onClick = {
                navController.navigate(
                    Screen.WebView.createRoute(context.getString(R.string.link_faq))
                )
            }
        )

        // Twenty percent of the available height separates the menu items from the footer row.
        Spacer(modifier = Modifier.fillMaxHeight(.2f))

        Row(
            modifier = Modifier.padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            MYSLabelEvent()
            // The weighted spacer pushes the CkCnet button to the right edge, across from the
            // event label.
            Spacer(modifier = Modifier.weight(1f))
            IconButton(onClick = {
                navController.navigate(Screen.CkcNet.route)
            }) {
                MYSCkCnetLogo(modifier = Modifier.height(20.dp))
            }
        }
        Spacer(modifier = Modifier.height(60.dp))
    }
}

@Composable
fun MYSLogoText() {
    // The image is clamped to 200–500 dp wide, and the padding sits inside that width.
    // contentDescription is null, so accessibility services treat the image as decorative.
    Image(
        painter = painterResource(id = R.drawable.logo_text),
        contentDescription = null,
        modifier = Modifier
            .widthIn(200.dp, 500.dp)
            .padding(horizontal = 50.dp)
    )
}

@Composable
private fun MenuItemAnimated(text: String, delay: Long, onClick: () -> Unit) {

    // Plain remember, not rememberSaveable, is used here. Hiding the menu removes this item after
    // its exit fade, so the cascade plays again every time the menu opens.
    var visible by remember {
        mutableStateOf(false)
    }

    // Reveal the item once its staggered delay has elapsed
    LaunchedEffect(key1 = Unit) {
        // The Long parameter cannot be invoked, so this call resolves to the coroutine delay
        // function and suspends for that many milliseconds.
        delay(delay)
        visible = true
    }
    // The minimum height of 60 dp reserves each item's slot while its text is still hidden, so
    // items appearing later do not shift the ones already shown.
    Column(
        modifier = Modifier.heightIn(min = 60.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With its default offset, slideInHorizontally brings the button in from half its width to
        // the left.
        AnimatedVisibility(visible = visible, enter = slideInHorizontally()) {
            TextButton(onClick = onClick) {
                Text(
                    text = text,
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 25.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = ralewayFontFamily
                    )
                )
            }
        }
        Spacer(modifier = Modifier.height(10.dp))
    }
}

@Composable
private fun AnimatedFadeInOutVisibility(
    visible: Boolean,
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    // Default fade specs are used in both directions, which gives the toolbar-area content a plain
    // cross-fade.
    AnimatedVisibility(visible = visible, enter = fadeIn(), exit = fadeOut(), content = content)
}

@Composable
@Preview
private fun HomePreview() {
    MonacoYachtShowTheme {

    }
}
