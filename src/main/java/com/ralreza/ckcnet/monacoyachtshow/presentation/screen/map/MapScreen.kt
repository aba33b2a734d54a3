/*
 * Builds the map screen. MapRoute collects MapViewModel's mapUiState and passes it, with the view
 * model's actions as callbacks, to the stateless MapScreen. MapScreen draws a Google map with a
 * search field and a tab row inside a bottom sheet scaffold, and the sheet describes the selected
 * polygon. Taps go out through the callbacks, and the view model answers with new state that
 * recomposes the screen. On entry MapScreen asks for location permission and, once it is granted,
 * reads the last known position into remembered state that the itinerary dialog's confirm handler
 * receives. Links tapped in the sheet pass through openLink.
 */
package com.ralreza.ckcnet.monacoyachtshow.presentation.screen.map

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Patterns
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.ralreza.ckcnet.monacoyachtshow.data.model.Coordinate
import com.ralreza.ckcnet.monacoyachtshow.data.model.ItineraryType
import com.ralreza.ckcnet.monacoyachtshow.data.model.PolygonMap
import com.ralreza.ckcnet.monacoyachtshow.presentation.component.CategoryTab
import com.ralreza.ckcnet.monacoyachtshow.presentation.component.MYSOutlinedButton
import com.ralreza.ckcnet.monacoyachtshow.presentation.component.MYSSearchField
import com.ralreza.ckcnet.monacoyachtshow.presentation.component.MYSTabRow
import com.ralreza.ckcnet.monacoyachtshow.presentation.component.MYSToolbar
import com.ralreza.ckcnet.monacoyachtshow.presentation.ui.theme.MonacoYachtShowTheme
import com.ralreza.ckcnet.monacoyachtshow.presentation.ui.theme.blue
import com.ralreza.ckcnet.monacoyatchshow.R

/**
 * Binds the hilt-provided view model to MapScreen. Only navController and model are used in this
 * body. The state is collected with lifecycle awareness, so collection pauses while the screen is
 * below the started state.
 */
@Composable
fun MapRoute(
    navController: NavController,
    model: MapViewModel = hiltViewModel(),
    type: PolygonMap.PolygoneType? = null,
    tab: CategoryTab? = null
) {
    val context = LocalContext.current
    val state by model.mapUiState.collectAsStateWithLifecycle()

    MapScreen(
        state = state,
        onNavBack = { navController.popBackStack() },
        onSelectPolygon = model::selectPolygon,
        onClickShowMore = { context.openLink(it, MapRouteWebViewNavigation(navController)) },
        onClickNavigateTo = model::getItinerary,
        onSearchQueryChange = model::onSearchQueryChange,
        onClearError = model::resetError,
        onSelectTab = model::selectTab,
        onCloseBottomSheet = model::unselectPolygon
    )
}

/**
 * Takes everything as state plus callbacks and holds no view model. This is how the preview can
 * render it with a default MapUiState and no-op lambdas.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalPermissionsApi::class)
@Composable
internal fun MapScreen(
    state: MapUiState,
    onNavBack: () -> Unit,
    onSelectPolygon: (PolygonMap) -> Unit,
    onClickShowMore: (String) -> Unit,
    onClickNavigateTo: (Double, Double, ItineraryType) -> Unit,
    onSearchQueryChange: (String) -> Unit,
    onClearError: () -> Unit,
    onSelectTab: (Int?) -> Unit,
    onCloseBottomSheet: () -> Unit
) {
    val context = LocalContext.current
    val manager = LocalFocusManager.current
    val scope = rememberCoroutineScope()
    // With skipHiddenState set, the sheet cannot be dragged fully away, so PartiallyExpanded is
    // its resting position.
    val sheetState = rememberStandardBottomSheetState(
        initialValue = SheetValue.PartiallyExpanded,
        skipHiddenState = true
    )
    val scaffoldSheetState = rememberBottomSheetScaffoldState(bottomSheetState = sheetState)
    val permissionsUserLocation = rememberMultiplePermissionsState(
        listOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
        )
    )
    val fusedLocationProviderClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)
    val currentUserLocation = remember { mutableStateOf<Coordinate?>(null) }
    // Saveable, so an open itinerary-type dialog stays open across configuration changes.
    val showDialogItineraryType = rememberSaveable(init = ShowDialogItineraryTypeState)
    // The string is resolved during composition because showSnackbar runs later in a coroutine,
    // where stringResource cannot be called.
    val defaultErrorMessage = stringResource(R.string.default_error_message)

    // Keyed on isError. onClearError runs only after showSnackbar returns, which happens once the
    // snackbar is dismissed or times out. Until then the flag stays true, so a second error in
    // that window does not restart the effect.
    LaunchedEffect(state.isError) {
        if (state.isError) {
            scaffoldSheetState.snackbarHostState.showSnackbar(defaultErrorMessage)
            onClearError()
        }
    }

    // Whenever the sheet settles back to partial expansion, from a drag or from the close button,
    // the selection is cleared so the sheet content empties. Because the initial value is
    // PartiallyExpanded, this also calls onCloseBottomSheet once on first composition.
    LaunchedEffect(sheetState.currentValue) {
        if (sheetState.currentValue == SheetValue.PartiallyExpanded ||
            sheetState.currentValue == SheetValue.Hidden
        ) {
            onCloseBottomSheet()
        }
    }

    // The Unit key makes the permission request fire once each time the screen enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        permissionsUserLocation.launchMultiplePermissionRequest()
    }

    // Runs again when the permission is granted, so the position is read from then on.
    LaunchedEffect(permissionsUserLocation.allPermissionsGranted) {
        // Reads the last known location once rather than subscribing to updates. The success
        // listener is built around currentUserLocation.
        if (permissionsUserLocation.allPermissionsGranted) {
            fusedLocationProviderClient.lastLocation.addOnSuccessListener(MapScreenLocationUpdate(currentUserLocation))
        }
    }

    // A tap anywhere in the box clears focus, which dismisses the search field's keyboard. With a
    // null indication the tap shows no ripple.
    Box(
        modifier = Modifier
            .navigationBarsPadding()
            .statusBarsPadding()
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null
            ) { manager.clearFocus() }
    ) {
        BottomSheetScaffold(
            sheetContent = {
                Column {
                    // The sheet shows content only while a polygon is selected. With no selection
                    // the column is empty and the peek area stays blank.
                    state.selectedPolygon?.let { item ->
                        SheetPolygonContent(
                            map = item,
                            onClickClose = MapScreenPartialExpandLauncher(scope, sheetState),
                            onClickShowMore = onClickShowMore,
                            onClickNavigateTo = PolygonMapSelectionHandler(permissionsUserLocation, showDialogItineraryType),
                        )
                    }
                }
            },
            scaffoldState = scaffoldSheetState,
            sheetContainerColor = Color.White,
            sheetShadowElevation = 20.dp,
            snackbarHost = { SnackbarHost(hostState = it) },
        ) { scaffoldPaddingValues ->
            Column(modifier = Modifier.fillMaxSize()) {
                MYSToolbar(
                    backgroundColor = Color.White,
                    contentColor = blue,
                ) {
                    onNavBack()
                }
                Box(modifier = Modifier.weight(1f)) {
                    // This is a fixed start point at zoom 16. The remembered camera state keeps
                    // the user's panning across recompositions.
                    val monacoPosition = LatLng(43.73517237525107, 7.425211753845247)
                    // CameraPositionState.Saver lets the camera survive configuration changes and
                    // process recreation. The init block runs only when there is nothing to
                    // restore.
                    val cameraPositionState = rememberSaveable(
                        saver = CameraPositionState.Saver,
                        init = MonacoCameraPositionState(monacoPosition)
                    )
                    // The blue my-location dot follows the permission grant, while the built-in
                    // location button and zoom controls stay off.
                    GoogleMap(
                        modifier = Modifier.fillMaxSize(),
                        properties = MapProperties(
                            isMyLocationEnabled = permissionsUserLocation.allPermissionsGranted,
                            mapStyleOptions = MapStyleOptions.loadRawResourceStyle(
                                context,
                                R.raw.mapstyle
                            )
                        ),
                        uiSettings = MapUiSettings(
                            myLocationButtonEnabled = false,
                            zoomControlsEnabled = false
                        ),
                        cameraPositionState = cameraPositionState,
                        onMapClick = MapScreenLatLngFocusClearer(manager)
                    ) {
                        // MapContent returns a composable lambda that is invoked right away inside
                        // the map scope. It also receives the focus manager, scope and sheet
                        // state.
                        MapContent(state, onSelectPolygon, manager, scope, sheetState)()
                    }
                    MYSSearchField(
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .padding(top = 16.dp),
                        value = state.searchQuery,
                        onValueChange = onSearchQueryChange,
                        onClickClear = ClearSearchQuery(onSearchQueryChange),
                        placeholder = state.defaultFilter?.getNameRes()?.let { stringResource(it) }
                            ?: stringResource(R.string.search)
                    )
                    MYSTabRow(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = scaffoldPaddingValues.calculateBottomPadding())
                            .padding(horizontal = 8.dp, vertical = 20.dp),
                        selectedTab = state.selectedTab?.ordinal,
                        onSelectTab = onSelectTab
                    )
                    if (state.isLoading) {
                        LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                    }
                }
            }
            // The dialog stays up while the saveable flag is true. Its confirm handler receives
            // the last known user location and onClickNavigateTo.
            if (showDialogItineraryType.value) {
                DialogPickItineraryType(
                    onDismissRequest = HideItineraryTypeDialog(showDialogItineraryType),
                    onClickConfirm = NavigateToItinerary(currentUserLocation, onClickNavigateTo, showDialogItineraryType)
                )
            }
        }
    }
}

/**
 * Lays out the selected polygon's sheet as a title row with a close button, an optional
 * description, and up to two buttons for the link and directions.
 */
@Composable
private fun SheetPolygonContent(
    modifier: Modifier = Modifier,
    map: PolygonMap,
    onClickClose: () -> Unit,
    onClickShowMore: (String) -> Unit,
    onClickNavigateTo: (PolygonMap) -> Unit,
) {
    val typography = MaterialTheme.typography

    Column(modifier = modifier
        .padding(horizontal = 14.dp)
        .padding(bottom = 20.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = map.name.orEmpty(),
                color = blue,
                style = typography.titleMedium
            )
            Spacer(modifier = Modifier.weight(1f))
            IconButton(onClick = onClickClose) {
                Icon(Icons.Default.Close, contentDescription = "Close", tint = blue)
            }
        }
        Spacer(modifier = Modifier.height(14.dp))
        map.description?.let { description ->
            Text(text = description, color = blue, style = typography.bodyMedium)
        }
        Spacer(modifier = Modifier.height(10.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // "#" is treated the same as no link, matching the check in openLink, so no button
            // appears for it.
            map.link?.let { link ->
                if (link != "#") {
                    // A null or empty button label falls back to the localized show-more string.
                    val label = map.buttonLabel.takeIf { !it.isNullOrEmpty() }
                        ?: stringResource(R.string.show_more)
                    MYSOutlinedButton(
                        onClick = { onClickShowMore(link) },
                        label = label
                    )
                }
            }
            Spacer(Modifier.width(12.dp))
            // Directions are offered only when both center coordinates exist, since the itinerary
            // callback takes a latitude and a longitude.
            if (map.centerLat != null && map.centerLng != null) {
                MYSOutlinedButton(
                    onClick = { onClickNavigateTo(map) },
                    label = stringResource(R.string.getting_there)
                )
            }
        }
    }
}

// E-mail addresses open the mail app, phone numbers the dialer, anything else the web view.
private fun Context.openLink(link: String?, navigateToWebView: (String) -> Unit) {
    // Empty, null and "#" links are ignored, so callers can pass polygon links through without
    // checking them first.
    if (link.isNullOrEmpty() || link == "#") return

    // Email is tested before phone, so a string matching both patterns opens the mail app. A plain
    // web URL fails both tests and goes to navigateToWebView.
    if (Patterns.EMAIL_ADDRESS.matcher(link).matches()) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$link"))
        // If no installed app handles the intent, nothing happens and no error is shown.
        if (intent.resolveActivity(this.packageManager) != null) {
            ContextCompat.startActivity(this, intent, null)
        }
    } else if (Patterns.PHONE.matcher(link).matches()) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$link"))
        if (intent.resolveActivity(this.packageManager) != null) {
            ContextCompat.startActivity(this, intent, null)
        }
    } else {
        navigateToWebView(link)
    }
}

/**
 * Renders the screen in French with an empty default state and no-op callbacks.
 */
@Composable
@Preview(showBackground = true, locale = "fr")
private fun MapPreview() {
    MonacoYachtShowTheme {
        MapScreen(
            state = MapUiState(),
            onNavBack = {},
            onSelectPolygon = {},
            onClickShowMore = {},
            onClickNavigateTo = { _, _, _ -> },
            onSearchQueryChange = {},
            onClearError = {},
            onSelectTab = {},
            onCloseBottomSheet = {}
        )
    }
}
