/*
 * Shows a modal dialog where the user picks one itinerary type with radio buttons and gets it back
 * on confirmation. DialogPickItineraryType keeps the current choice in remembered state, starting
 * at FOOT, and builds one RadioButtonWithText row per ItineraryType constant. The choice reaches
 * onClickConfirm only when the confirm button is pressed, while both cancel and outside dismissal
 * call onDismissRequest. A preview renders the dialog inside the app theme.
 */
package com.ralreza.ckcnet.monacoyachtshow.presentation.screen.map

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.tooling.preview.Preview

import com.ralreza.ckcnet.monacoyachtshow.data.model.ItineraryType
import com.ralreza.ckcnet.monacoyachtshow.presentation.ui.theme.MonacoYachtShowTheme

@Composable
fun DialogPickItineraryType(
    onDismissRequest: () -> Unit,
    onClickConfirm: (ItineraryType) -> Unit
) {

    // remember keeps the choice across recompositions, but it starts again at FOOT each time the
    // dialog leaves and re-enters composition.
    var selectedItineraryType by remember { mutableStateOf(ItineraryType.FOOT) }

    // The dialog never hides itself, so the caller must stop composing it after either callback
    // fires.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            Button(
                onClick = { onClickConfirm(selectedItineraryType) }
            ) {
                Text("Confirmer")
            }
        },
        dismissButton = {
            Button(
                onClick = onDismissRequest,
            ) {
                Text("Annuler")
            }
        },
        title = {
            Text(
                text = "Calculer un itinéraire",
                style = MaterialTheme.typography.bodyLarge
            )
        },
        text = {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // Rows appear in enum declaration order, so a new ItineraryType constant gets its
                // own row as long as it supplies a typeRes string.
                ItineraryType.values().forEach {
                    // Each row is selected when its constant equals the state, so exactly one row
                    // is checked at a time. Its label is the resource string capitalized for the
                    // current locale.
                    RadioButtonWithText(
                        modifier = Modifier.fillMaxWidth(),
                        selected = it == selectedItineraryType,
                        onClick = {
                            selectedItineraryType = it
                        },
                        text = stringResource(it.typeRes).capitalize(Locale.current)
                    )
                }

            }
        }
    )
}

@Composable
fun RadioButtonWithText(
    modifier: Modifier = Modifier,
    selected: Boolean,
    onClick: () -> Unit,
    text: String
) {
    // Making the whole row clickable lets a tap on the label select it too. The RadioButton shares
    // the same onClick, so both targets run one handler.
    Row(
        modifier = modifier.clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        RadioButton(
            selected = selected,
            onClick = onClick
        )
        Text(text = text)
    }
}

@Preview
@Composable
private fun Preview() {
    MonacoYachtShowTheme {
        // The callbacks are no-ops, so neither button does anything in the preview.
        DialogPickItineraryType(
            onDismissRequest = {},
            onClickConfirm = {}
        )
    }
}
