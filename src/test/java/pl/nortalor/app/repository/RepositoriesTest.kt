package pl.nortalor.app.repository

import android.location.Location
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import pl.nortalor.app.AppTest

@RunWith(RobolectricTestRunner::class)
class RepositoriesTest : AppTest() {
    private fun at(lat: Double, lng: Double) = Location("test").apply { latitude = lat; longitude = lng }

    @Test
    fun nearbyFisheriesAreWithinTheRadiusNearestFirst() = runBlocking {
        val here = at(54.05, 21.75)
        val fisheries = get<FisheriesRepository>(FisheriesRepository::class.java)
            .getFisheries(refPoint = here, maxDistance = 20_000.0).body!!.data
        val distances = fisheries.map { here.distanceTo(at(it.location!!.lat, it.location!!.lng)) }
        assertEquals(listOf("Jezioro Kisajno", "Jezioro Niegocin"), fisheries.map { it.name })
        assertEquals(distances.sorted(), distances)
    }
}
