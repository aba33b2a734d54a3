/*
 * Stand-in for Google Play services' fused location provider, which is not on this machine: a
 * Robolectric shadow of LocationServices whose client answers lastLocation with Android's own last
 * known location, as a run sets it through Robolectric's LocationManager.
 */
package com.ralreza.ckcnet.monacoyachtshow.stubs

import android.content.Context
import android.location.LocationManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(LocationServices::class)
class ShadowLocationServices {
    companion object {
        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient {
            val manager = context.getSystemService(LocationManager::class.java)!!
            return Proxy.newProxyInstance(
                FusedLocationProviderClient::class.java.classLoader,
                arrayOf(FusedLocationProviderClient::class.java)
            ) { client, method, args ->
                when {
                    method.name == "getLastLocation" -> Tasks.forResult(
                        manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                            ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                    )
                    method.name == "equals" -> client === args[0]
                    method.name == "hashCode" -> System.identityHashCode(client)
                    method.name == "toString" -> "fused location stand-in"
                    method.returnType == Task::class.java -> Tasks.forResult(null)
                    else -> null
                }
            } as FusedLocationProviderClient
        }
    }
}
