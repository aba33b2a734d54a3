/*
 * Stand-in for Google Play services' map, which is not on this machine: a Robolectric shadow of
 * MapView hands maps-compose a real GoogleMap whose delegate is a dynamic proxy. The proxy records
 * the polygons, markers and polylines added (with their options and later changes), keeps the
 * click listeners so a run can tap a shape, and answers every other call with a neutral value.
 */
package com.ralreza.ckcnet.monacoyachtshow.stubs

import android.content.Context
import android.os.Bundle
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsApiSettings
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup

object StubMap {
    /** One shape on the map: the options it was added with and the setters called on it since. */
    class Shape<T>(val options: T) {
        lateinit var proxy: Any
            internal set
        val changes = mutableMapOf<String, Any?>()
        var removed = false

        /** The options, or the last value a setter gave; e.g. current("setPoints") { it.points }. */
        @Suppress("UNCHECKED_CAST")
        fun <V> current(setter: String, initial: (T) -> V): V = if (setter in changes) changes[setter] as V else initial(options)
    }

    val polygons = mutableListOf<Shape<PolygonOptions>>()
    val markers = mutableListOf<Shape<MarkerOptions>>()
    val polylines = mutableListOf<Shape<PolylineOptions>>()
    private val listeners = mutableMapOf<String, Any>()
    private var camera = CameraPosition(LatLng(0.0, 0.0), 0f, 0f, 0f)

    fun reset() {
        polygons.clear(); markers.clear(); polylines.clear(); listeners.clear()
    }

    fun tapPolygon(shape: Shape<*>) = call(listeners.getValue("setOnPolygonClickListener"), shape.proxy)

    private fun call(listener: Any, arg: Any): Any? = generateSequence<Class<*>>(listener.javaClass) { it.superclass }
        .flatMap { it.interfaces.asSequence() }.flatMap { it.methods.asSequence() }
        .first { it.parameterTypes.size == 1 && it.parameterTypes[0].isInstance(arg) }.invoke(listener, arg)

    fun newGoogleMap(): GoogleMap {
        // The factories are set up by Play services on a device; here they get proxies too.
        for (factory in listOf(BitmapDescriptorFactory::class.java, CameraUpdateFactory::class.java)) {
            factory.declaredFields.filter { Modifier.isStatic(it.modifiers) && it.type.isInterface }.forEach {
                it.isAccessible = true
                if (it.get(null) == null) it.set(null, proxy(it.type) { m, args -> neutral(m, args) })
            }
        }
        return GoogleMap(proxy(IGoogleMapDelegate::class.java) { m, args -> onMap(m, args) } as IGoogleMapDelegate)
    }

    private fun onMap(method: Method, args: Array<Any?>): Any? = when {
        method.name == "addPolygon" -> add(polygons, args[0] as PolygonOptions, method)
        method.name == "addMarker" -> add(markers, args[0] as MarkerOptions, method)
        method.name == "addPolyline" -> add(polylines, args[0] as PolylineOptions, method)
        method.name.startsWith("setOn") && method.name.endsWith("Listener") -> {
            args[0]?.let { listeners[method.name] = it } ?: listeners.remove(method.name); null
        }
        method.name == "moveCamera" || method.name == "animateCamera" -> {
            ObjectWrapper.unwrap<Any>(args[0] as IObjectWrapper).let { if (it is CameraPosition) camera = it }; null
        }
        method.name == "getCameraPosition" -> camera
        method.name == "clear" -> { (polygons + markers + polylines).forEach { it.removed = true }; null }
        else -> neutral(method, args)
    }

    private fun <T : Any> add(list: MutableList<Shape<T>>, options: T, method: Method): Any {
        val shape = Shape(options)
        shape.proxy = proxy(method.returnType) { m, args -> onShape(shape, m, args) }
        list += shape
        return shape.proxy
    }

    /**
     * The shapes' delegate methods have no names of their own: the public method that called them
     * tells what they do (under Robolectric its name ends the instrumented one).
     */
    private fun onShape(shape: Shape<*>, method: Method, args: Array<Any?>): Any? {
        val api = StackWalker.getInstance().walk { frames ->
            frames.filter { it.className.startsWith("com.google.android.gms.maps.model.") }.findFirst().map { it.methodName.substringAfterLast('$') }.orElse(method.name)
        }
        return when {
            api == "remove" -> { shape.removed = true; null }
            api == "equals" -> args[0] === shape.proxy
            api == "hashCode" -> System.identityHashCode(shape)
            api.startsWith("set") -> { shape.changes[api] = args.firstOrNull(); null }
            shape.changes.containsKey("s" + api.drop(1)) -> shape.changes["s" + api.drop(1)]
            else -> neutral(method, args)
        }
    }

    /** Calls that wrap a value give it back wrapped; others answer zero, false, empty or a further stand-in. */
    private fun neutral(method: Method, args: Array<Any?>): Any? {
        val type = method.returnType
        return when {
            type == IObjectWrapper::class.java && args.isNotEmpty() -> ObjectWrapper.wrap(args[0]!!)
            type == Boolean::class.javaPrimitiveType -> false
            type == Int::class.javaPrimitiveType -> 0
            type == Float::class.javaPrimitiveType -> 0f
            type == Double::class.javaPrimitiveType -> 0.0
            type == Long::class.javaPrimitiveType -> 0L
            type == List::class.java -> emptyList<Any>()
            type == CameraPosition::class.java -> camera
            type.isInterface -> proxy(type) { m, a -> neutral(m, a) }
            else -> null
        }
    }

    private fun proxy(type: Class<*>, handler: (Method, Array<Any?>) -> Any?): Any {
        lateinit var self: Any
        self = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            when (method.name) {
                "equals" -> if (method.declaringClass == Any::class.java) args!![0] === self else handler(method, args ?: emptyArray())
                "hashCode" -> if (method.declaringClass == Any::class.java) System.identityHashCode(self) else handler(method, emptyArray())
                "toString" -> type.simpleName + " stand-in"
                else -> handler(method, args ?: emptyArray())
            }
        }
        return self
    }
}

/** MapView hands over the stand-in map at once; its lifecycle calls do nothing. */
@Implements(MapView::class)
class ShadowMapView : ShadowViewGroup() {
    @Implementation
    fun getMapAsync(callback: OnMapReadyCallback) = callback.onMapReady(StubMap.newGoogleMap())

    @Implementation fun onCreate(savedInstanceState: Bundle?) {}
    @Implementation fun onStart() {}
    @Implementation fun onResume() {}
    @Implementation fun onPause() {}
    @Implementation fun onStop() {}
    @Implementation fun onDestroy() {}
    @Implementation fun onLowMemory() {}
    @Implementation fun onSaveInstanceState(outState: Bundle) {}
}

/** Usage attribution goes to Play services on a device; here there is none to tell. */
@Implements(MapsApiSettings::class)
class ShadowMapsApiSettings {
    companion object {
        @JvmStatic
        @Implementation
        fun addInternalUsageAttributionId(context: Context, internalUsageAttributionId: String) {}
    }
}
