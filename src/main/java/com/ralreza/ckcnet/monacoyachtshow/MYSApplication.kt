/*
 * Marks this application class as the Hilt dependency-injection root.
 */
package com.ralreza.ckcnet.monacoyachtshow

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class MYSApplication : Hilt_MYSApplication()
