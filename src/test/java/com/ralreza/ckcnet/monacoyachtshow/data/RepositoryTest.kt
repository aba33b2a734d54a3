/*
 * Runs the repository's calls over real HTTP, through the app's own NetworkModule wiring, against
 * a local server on the port of BuildConfig.API_BASE_URL. This exercises Retrofit, Gson and the
 * API's query parameters as the app uses them. The server answers each path with fixed JSON and
 * logs every request. The tests compare that log and the parsed results.
 */
package com.ralreza.ckcnet.monacoyachtshow.data

import com.ralreza.ckcnet.monacoyachtshow.data.model.ItinerarySender
import com.ralreza.ckcnet.monacoyachtshow.data.model.ItineraryType
import com.ralreza.ckcnet.monacoyachtshow.data.model.PolygonMap
import com.ralreza.ckcnet.monacoyachtshow.repository
import com.ralreza.ckcnet.monacoyatchshow.BuildConfig
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URI
import java.util.Locale
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/** The repository's calls through the app's own NetworkModule, against a server that records what it is asked. */
class RepositoryTest {
    /**
     * Each request is logged as its path, "?" and the raw query, in arrival order.
     */
    private val asked = mutableListOf<String>()
    /**
     * Keyed by path only, so the query never changes the answer.
     */
    private val answers = mapOf(
        "/api/polygons" to """{"data":[{"id":9,"type":"infopoint","color":"#F1C40F","zIndex":1,"coordinates":[{"lat":43.736,"lng":7.4238}],"name":"Accueil","centerLat":43.7361,"centerLng":7.4239}]}""",
        "/api/ad" to """{"data":[{"id":1,"name":"Sponsor","picture":"http://localhost/ad.png","url":"https://example.com/sponsor"}]}""",
        "/api/itinerary" to """{"data":{"markers":[{"color":"#1F77B4","type":"boat","markers":[{"lat":43.73,"lng":7.42},{"lat":43.7361,"lng":7.4239}]}],"time":"4 min"}}"""
    )
    /**
     * Only the port is taken from the base URL; a backlog of 0 leaves the queue length to the
     * system default.
     */
    private val server = HttpServer.create(InetSocketAddress("localhost", URI(BuildConfig.API_BASE_URL).port), 0).apply {
        createContext("/") { exchange ->
            asked += exchange.requestURI.path + "?" + exchange.requestURI.query
            val body = answers.getValue(exchange.requestURI.path).toByteArray()
            // The exact byte length is sent, so the client reads a fixed-length body.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
    }
    /**
     * Saved so that stop can restore it, because the language test changes the process-wide
     * default.
     */
    private val defaultLocale = Locale.getDefault()

    @Before
    fun start() = server.start()

    @After
    fun stop() {
        server.stop(0)
        Locale.setDefault(defaultLocale)
    }

    @Test
    fun polygonsAndAdsAskInTheDeviceLanguage() = runBlocking {
        // With a French default, both requests carry lang=fr.
        Locale.setDefault(Locale.FRENCH)
        val repository = repository()
        // single fails unless the flow emits exactly one response holding exactly one polygon, and
        // "infopoint" must parse to INFO_POINT.
        val polygon = repository.getPolygons().single().data.single()
        assertEquals(PolygonMap.PolygoneType.INFO_POINT, polygon.type)
        assertEquals(43.7361, polygon.centerLat!!, 0.0)
        assertEquals("https://example.com/sponsor", repository.getADs().single().data.single().url)
        assertEquals(listOf("/api/polygons?lang=fr", "/api/ad?lang=fr"), asked)
    }

    @Test
    fun itinerarySendsTransportAndTypeAsTheirStrings() = runBlocking {
        val itinerary = repository().getItinerary(
            ItinerarySender(9, ItineraryType.BOAT, 43.73, 7.42, PolygonMap.PolygoneType.INFO_POINT)
        ).single().data
        // The enums go out as lowercase strings, "boat" and "infopoint", and the coordinates as
        // written; the itinerary call carries no lang parameter.
        assertEquals(listOf("/api/itinerary?id=9&transport=boat&startLat=43.73&startLng=7.42&type=infopoint"), asked)
        assertEquals(ItineraryType.BOAT, itinerary.markers.single().type)
        assertEquals("4 min", itinerary.time)
    }
}
