/*
 * Stand-in for the show's API server, which can't be had here: a small HTTP server on this machine
 * answering the three calls of MYSApi from the data in stubs/api-data.json. Started by the tests,
 * by AppLauncher and by the README's command; written from MYSApi's callers.
 */
package com.ralreza.ckcnet.monacoyachtshow.stubs

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ralreza.ckcnet.monacoyatchshow.BuildConfig
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import kotlin.math.atan2
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class ApiServer(private val dataDir: File = File("stubs")) {
    private val data = JsonParser.parseString(File(dataDir, "api-data.json").readText()).asJsonObject
    private val server = HttpServer.create(InetSocketAddress("localhost", URI(BuildConfig.API_BASE_URL).port), 0)

    fun start() = apply {
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val lang = query["lang"].orEmpty()
        when (exchange.requestURI.path) {
            "/api/polygons" -> reply(exchange, localized(data["polygons"], lang))
            "/api/ad" -> {
                val host = "http://" + exchange.requestHeaders.getFirst("Host")
                val ads = localized(data["ads"], lang).asJsonArray
                ads.forEach { it.asJsonObject.addProperty("picture", host + "/" + it.asJsonObject["picture"].asString) }
                reply(exchange, ads)
            }
            "/api/itinerary" -> itinerary(query)?.let { reply(exchange, it) } ?: fail(exchange, 404)
            else -> File(dataDir, exchange.requestURI.path.removePrefix("/")).takeIf { it.isFile && it.extension == "png" }
                ?.let { send(exchange, 200, "image/png", it.readBytes()) } ?: fail(exchange, 404)
        }
    }

    /** A route to the item's centre, in one segment per transport, timed at that transport's speed. */
    private fun itinerary(query: Map<String, String>): JsonObject? {
        val item = data["polygons"].asJsonArray.map { it.asJsonObject }.firstOrNull {
            it["id"].asString == query["id"] && it["type"].asString == query["type"] && it.has("centerLat")
        } ?: return null
        val transports = data["transports"].asJsonObject
        val type = query["transport"] ?: return null
        val transport = transports[type]?.asJsonObject ?: return null
        val foot = transports["foot"].asJsonObject
        val startLat = query["startLat"]?.toDoubleOrNull() ?: return null
        val startLng = query["startLng"]?.toDoubleOrNull() ?: return null
        val endLat = item["centerLat"].asDouble
        val endLng = item["centerLng"].asDouble
        // Boats and cars stop short of the item; the last tenth is walked.
        val ridden = if (type == "foot") 1.0 else 0.9
        val stopLat = startLat + (endLat - startLat) * ridden
        val stopLng = startLng + (endLng - startLng) * ridden
        val markers = JsonArray()
        markers.add(segment(type, transport["color"].asString, startLat, startLng, stopLat, stopLng))
        if (ridden < 1.0) markers.add(segment("foot", foot["color"].asString, stopLat, stopLng, endLat, endLng))
        val minutes = distanceKm(startLat, startLng, stopLat, stopLng) / transport["kmh"].asDouble * 60 +
            distanceKm(stopLat, stopLng, endLat, endLng) / foot["kmh"].asDouble * 60
        return JsonObject().apply {
            add("markers", markers)
            addProperty("time", "${ceil(minutes).toInt()} min")
        }
    }

    private fun segment(type: String, color: String, lat1: Double, lng1: Double, lat2: Double, lng2: Double) = JsonObject().apply {
        addProperty("type", type)
        addProperty("color", color)
        add("markers", JsonArray().apply {
            for (i in 0..4) add(JsonObject().apply {
                addProperty("lat", lat1 + (lat2 - lat1) * i / 4)
                addProperty("lng", lng1 + (lng2 - lng1) * i / 4)
            })
        })
    }

    private fun distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val a = sin(dLat / 2) * sin(dLat / 2) +
            cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2) * sin(dLng / 2)
        return 6371 * 2 * atan2(sqrt(a), sqrt(1 - a))
    }

    /** Texts are kept as {"en": ..., "fr": ...}; a language without its own text gets English. */
    private fun localized(element: JsonElement, lang: String): JsonElement = when {
        element.isJsonArray -> JsonArray().apply { element.asJsonArray.forEach { add(localized(it, lang)) } }
        element.isJsonObject && element.asJsonObject.has("en") -> element.asJsonObject[lang] ?: element.asJsonObject["en"]
        element.isJsonObject -> JsonObject().apply { element.asJsonObject.entrySet().forEach { (k, v) -> add(k, localized(v, lang)) } }
        else -> element
    }

    private fun reply(exchange: HttpExchange, body: JsonElement) =
        send(exchange, 200, "application/json", Gson().toJson(JsonObject().apply { add("data", body) }).toByteArray())

    private fun fail(exchange: HttpExchange, code: Int) = send(exchange, code, "text/plain", "not found".toByteArray())

    private fun send(exchange: HttpExchange, code: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}

/** Runs the stand-in until the process is stopped. */
fun main() {
    ApiServer().start()
    println("API stand-in listening on ${BuildConfig.API_BASE_URL}")
}
