package pl.nortalor.app.bathymetry

import backend.MapFileMaker
import java.io.File
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.nortalor.app.AppTest
import pl.nortalor.app.database.bathymetry.BathymetryMapLicence
import pl.nortalor.app.model.bathymetry.mapfile.MapFile
import pl.nortalor.app.model.bathymetry.mapfile.MapKey

@RunWith(RobolectricTestRunner::class)
class BathymetryRulesTest : AppTest() {

    @Test
    fun theMapFileDecodesIntoIsobathsBoundariesAndDepths_onlyWithItsKey() {
        val key = "XGfyRKROtIJ53VhoNGB4sw=="
        val iv = "aFufRBbyrK1Lul7BCQc4Cw=="
        val maker = MapFileMaker(key, iv, userId = 1, downloadLogId = 7900)
        val file = maker.make(File.createTempFile("layers", ".bthm"))
        val map = MapFile(file.path, MapKey(key, iv))
        assertEquals(listOf(2f, 4f, 6f, 8f, 10f), map.isobaths.isobathsList.map { it.depth }.sorted())
        assertEquals(1, map.boundaries.boundariesList.size)
        assertEquals(12.0, map.maxDepthPoint.altitude, 0.01)
        assertEquals(maker.depthAt(54.0015, 21.703), map.depthGrid.getDepthAtLatLng(54.0015, 21.703)!!.toDouble(), 0.2)
        assertTrue(map.containsLocation(54.002, 21.7035))
        assertFalse(map.containsLocation(54.1, 21.9))
        map.close()
        assertThrows(Exception::class.java) { MapFile(file.path, MapKey("3AQ5GweUOBgxSbiZihxZIA==", iv)).isobaths.isobathsList }
    }

    @Test
    fun aMapLicenceIsValidOnlyOnceActivatedAndUntilItsEnd() {
        val day = 24 * 3600_000L
        val now = System.currentTimeMillis()
        assertFalse(BathymetryMapLicence(1, 30).isValid())
        assertFalse(BathymetryMapLicence(1, 30).isExpired())
        assertFalse(BathymetryMapLicence(1, 30, activatedAt = Date(now)).isActivated())
        assertTrue(BathymetryMapLicence(1, 30, Date(now - day), Date(now + 29 * day)).isValid())
        val ended = BathymetryMapLicence(1, 30, Date(now - 31 * day), Date(now - day))
        assertTrue(ended.isExpired())
        assertFalse(ended.isValid())
    }
}
