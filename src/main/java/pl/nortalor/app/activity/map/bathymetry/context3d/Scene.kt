/*
 * Owns the 3D bathymetry view and drives it in a fixed order: create(mapFile) builds the camera
 * over the map's deepest point, gesture input, sunlight, entities and renderer; initialize may
 * move the camera to the device location, loads depth tiles and sets isInitialized; render then
 * draws each frame. Coordinates are EPSG:3857 metres shifted so the depth grid bounding box's min
 * corner is the origin, with easting on x, height on y and northing on z. Before initialize,
 * render only clears the screen to the sky colour.
 */
package pl.nortalor.app.activity.map.bathymetry.context3d

import android.location.Location
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.assets.AssetManager
import com.badlogic.gdx.graphics.Camera
import com.badlogic.gdx.graphics.GL20
import com.badlogic.gdx.graphics.PerspectiveCamera
import com.badlogic.gdx.graphics.g3d.environment.DirectionalLight
import com.badlogic.gdx.math.Vector3
import com.badlogic.gdx.utils.Disposable
import geo.GeoProjection
import com.badlogic.gdx.math.Quaternion
import pl.nortalor.app.activity.map.bathymetry.context3d.camera.CameraManager
import pl.nortalor.app.activity.map.bathymetry.context3d.entity.DebugDataEntity
import pl.nortalor.app.activity.map.bathymetry.context3d.entity.DepthPickerEntity
import pl.nortalor.app.activity.map.bathymetry.context3d.entity.UserEntity
import pl.nortalor.app.activity.map.bathymetry.context3d.entity.core.EntityNode
import pl.nortalor.app.activity.map.bathymetry.context3d.entity.core.EntityRenderer
import pl.nortalor.app.activity.map.bathymetry.context3d.entity.depthgrid.DepthGridEntity
import pl.nortalor.app.model.bathymetry.mapfile.MapFile
import pl.nortalor.app.utils.getRGBAColor
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

class Scene : Disposable {
    /**
     * Holds the sky colour, scaled from 0–255 channels to the 0–1 range that glClearColor takes.
     */
    companion object {
        /**
         * Sky RGB color
         */
        private val SKY_COLOR = Vector3(136f, 196f, 236f).scl(1 / 255f)
    }

    /**
     * Main scene assets holder
     */
    private var assets: AssetManager? = null
    /**
     * Milliseconds summed from frame deltas; it only advances on frames rendered after initialize.
     */
    private var time = 0f

    /**
     * Set by initialize and cleared by dispose; while false, render draws nothing past the clear.
     */
    private var isInitialized = false
        private set
    private val maxFps = 90
    lateinit var mapFile: MapFile
        private set
    lateinit var cameraManager: CameraManager
        private set
    lateinit var gestureManager: GestureManager
        private set
    lateinit var renderer: EntityRenderer
        private set
    lateinit var user: UserEntity
    lateinit var depthGrid: DepthGridEntity
    lateinit var debugData: DebugDataEntity
    lateinit var depthPicker: DepthPickerEntity

    /**
     * Sun directional light
     */
    lateinit var sunlight: DirectionalLight
        private set

    var deviceRotation: Quaternion = Quaternion()
    /**
     * initialize reads this to choose the camera start, so it must be set before that call to have
     * any effect.
     */
    var deviceLocation: Location = Location("")

    /**
     * Entities loaded in scene
     */
    private val entities = mutableSetOf<EntityNode>()


    /**
     * Must run once, before initialize; it fails if the scene is already initialized.
     */
    fun create(mapFile: MapFile) {
        check(!isInitialized) { "Scene is already initialized." }

        this.mapFile = mapFile


        val screenWidth = Gdx.graphics.width.toFloat()
        val screenHeight = Gdx.graphics.height.toFloat()
        // A 100° field of view; the camera starts 100 units up, above the deepest point, offset
        // from the bbox min corner.
        val camera = PerspectiveCamera(100f, screenWidth, screenHeight).apply {
            val bbox = mapFile.depthGrid.epsg3857BBox
            // project yields easting first and northing second, as the two lines below unpack it.
            val maxPoint = mapFile.maxDepthPoint.let { GeoProjection.project(it.latitude, it.longitude) }
            val northing = maxPoint.second
            val easting = maxPoint.first
            position.set(
                (easting - bbox.minX).toFloat(),
                100f,
                (northing - bbox.minY).toFloat()
            )

            near = 2f
            // Far plane is the longer bbox side times the screen aspect (taken as ≥1), capped at
            // 1.5, then limited to 10000. Example: bbox 4000×2500 on a 1080×2340 portrait screen
            // gives r≈0.46, f≈2.17→1.5, so far = 6000.
            far = min(max(bbox.width, bbox.height).toFloat().let {
                (screenWidth / screenHeight).let { r ->
                    if (r < 1f) (screenHeight / screenWidth).let {f -> it * min(f, 1.5f) }
                    else it * min(r, 1.5f)
                }
            }, 10_000f)

            update()
        }

        assets = AssetManager()

        gestureManager = GestureManager()
        cameraManager = CameraManager(this, camera)

        // The gesture detector replaces whatever input processor was set before.
        Gdx.input.inputProcessor = gestureManager.gestureDetector

        sunlight = DirectionalLight().apply {
            setColor(getRGBAColor(255, 255, 220))
            setDirection(Vector3(0.0f, -1f, 0.0f))
        }

        depthGrid = DepthGridEntity(this)
        user = UserEntity()
        debugData = DebugDataEntity().apply { isVisible = false }
        depthPicker = DepthPickerEntity().apply { isVisible = false }

        renderer = EntityRenderer(this)

        // mutableSetOf keeps insertion order, so render prepares entities in this order.
        entities += listOf(depthGrid, user, debugData, depthPicker)
    }

    /**
     * The isInitialized guards let dispose run even when create never ran, such as when the
     * adapter is disposed early.
     */
    override fun dispose() {
        entities.forEach(Disposable::dispose)
        entities.clear()

        if (::renderer.isInitialized) {
            renderer.dispose()
        }

        assets?.dispose()

        if (::gestureManager.isInitialized) {
            gestureManager.dispose()
        }

        isInitialized = false
    }

    /**
     * Throws if read before create, since cameraManager is lateinit.
     */
    val camera: Camera get() = cameraManager.camera

    fun getMaxFps() = maxFps

    fun isInitialized() = isInitialized
    fun getTime() = time

    fun initialize() {
        check(!isInitialized) { "Scene is already initialized." }

        // toEpsg3857 is unpacked here with northing first, the opposite order to project in
        // create.
        GeoProjection.toEpsg3857(deviceLocation).let { (northing, easting) ->
            if (mapFile.containsXYPoint(northing, easting)) {
                // Only a location inside the map moves the camera, to 6.7 units above it;
                // otherwise it keeps the position set in create.
                val bbox = mapFile.depthGrid.epsg3857BBox
                camera.position.set(
                    (easting - bbox.minX).toFloat(),
                    6.7f,
                    (northing - bbox.minY).toFloat()
                )
                camera.update()
            }
        }

        depthGrid.loadTiles()
        isInitialized = true
    }

    fun render() {
        Gdx.gl.apply {
            glClearColor(SKY_COLOR.x, SKY_COLOR.y, SKY_COLOR.z, 1.0f)
            glViewport(0, 0, Gdx.graphics.width, Gdx.graphics.height)
            // The screen is cleared each frame even before initialize, so the sky colour shows
            // while loading; the return below exits render.
            glClear(GL20.GL_COLOR_BUFFER_BIT or GL20.GL_DEPTH_BUFFER_BIT)

            if (!isInitialized) {
                // Nothing to draw until initialize() has run
                return
            }

            // deltaTime is in seconds and is scaled to milliseconds; the camera steps before
            // drawing, so entities use this frame's view.
            cameraManager.step(Gdx.graphics.deltaTime * 1000f)
            renderer.begin()
            entities.forEach { renderer.prepare(it) }
            renderer.end()

            time += Gdx.graphics.deltaTime * 1000f
        }
    }

    /**
     * Sets new horizontal axis parameters of the sun
     *
     * @param[azimuth] sun celestial horizontal coordinate in degrees
     * @param[altitude] sun celestial altitude coordinate in degrees
     */
    fun setSunParams(azimuth: Float, altitude: Float) {
        val azimRad = Math.toRadians(azimuth.toDouble())
        val altRad = Math.toRadians(altitude.toDouble())
        val sina = sin(azimRad)
        val cosa = cos(azimRad)
        val sinb = sin(altRad)
        val cosb = cos(altRad)

        // The light points opposite the sun's position (cos az·cos alt, sin alt, sin az·cos alt).
        // Example: altitude 90 gives (0, −1, 0), straight down; azimuth 90 and altitude 0 give (0,
        // 0, −1).
        sunlight.setDirection(Vector3(
            -(cosa * cosb).toFloat(),
            -sinb.toFloat(),
            -(sina * cosb).toFloat()
        ).nor())
    }
}
