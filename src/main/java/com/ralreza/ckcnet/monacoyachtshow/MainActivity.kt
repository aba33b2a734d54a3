/*
 * Hosts the whole Compose UI in a single activity. On creation it applies the app theme and turns
 * off decor fitting so content can draw behind the system bars. It then renders NavigateTo inside
 * a full-screen surface that uses the theme background colour and white as the default content
 * colour.
 */
package com.ralreza.ckcnet.monacoyachtshow

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.core.view.WindowCompat
import com.ralreza.ckcnet.monacoyachtshow.presentation.ui.theme.MonacoYachtShowTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MonacoYachtShowTheme {
                // A surface container using the 'background' color from the theme
                WindowCompat.setDecorFitsSystemWindows(window, false)
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background,
                    contentColor = Color.White
                ) {
                    // Everything the user sees is drawn below this call, inside the themed
                    // surface.
                    NavigateTo()
                }
            }
        }
    }
}
