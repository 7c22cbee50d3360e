/*
 * Serves raster tiles over a minimal HTTP/1.0 loop on a local socket. start opens a ServerSocket
 * and runs this Runnable on a new thread. That thread accepts one connection at a time and parses
 * the request line into a source id, zoom and tile numbers. It then looks the source up in the map
 * filled by addSource and writes the tile bytes as a webp response, or a bare 500 status. stop
 * clears the running flag and closes the server socket, which makes the blocked accept throw and
 * ends run. Clients build requests from the template returned by getSourceUrl, so the source must
 * be added and the server started first.
 */
package pl.nortalor.app.model.bathymetry.mapfile.models.rastersources

import timber.log.Timber as Logger
import java.io.BufferedReader
import java.io.IOException
import java.io.PrintStream
import java.net.ServerSocket
import java.net.Socket
import kotlin.math.pow

typealias RSOURCES = MutableMap<Int, RasterSource>

class RasterSourcesServer() : Runnable {
    data class RouteParams(val sourceId: Int, val z: Int, val x: Int, val y: Int)

    /**
     * true when running, false when stopping
     */
    @Volatile
    private var isRunning = false
    private var serverSocket: ServerSocket? = null
    // Written by addSource and removeSources on the caller's side and read by handle on the
    // serving thread.
    private val dataSources: RSOURCES = mutableMapOf()

    /**
     * returns parsed [/$id/$z/$x/$y], where [$id] is the data source id, [$z] is zoom factor, and $x, $y are the tile
     * numbers on the z map
     */
    private fun getRouteParams(reader: BufferedReader): RouteParams? {
        var route = ""
        // Scans request lines until the first GET line or an empty line, and end of stream reads
        // as empty, so the loop always stops; for example "GET /3/2/1/1 HTTP/1.1" yields the route
        // "3/2/1/1".
        while (true) {
            val line: String = reader.readLine() ?: ""
            if (line.startsWith("GET")) {
                route = line.substringAfter("GET /").substringBefore(" ")
                break
            } else if (line.isEmpty()) {
                route = ""
                break
            }
        }
        Logger.d("Route: $route")
        if (route == "") {
            Logger.d("Could not extract route data.")
            return null
        }
        // Segments past the fourth are ignored, and any missing or non-integer segment makes the
        // whole request fail with null.
        val values = route.split("/")
        val id = values.getOrNull(0)?.toIntOrNull() ?: return null
        val z = values.getOrNull(1)?.toIntOrNull() ?: return null
        val x = values.getOrNull(2)?.toIntOrNull() ?: return null
        var y = values.getOrNull(3)?.toIntOrNull() ?: return null

        // flip the tile row number to count from the opposite edge of the grid
        val factor = 2.0.pow(z).toInt()
        y = factor - 1 - y // -1, because tile numbers start from 0
        return RouteParams(id, z, x, y)
    }

    private fun handle(socket: Socket) {
        val reader = socket.inputStream.bufferedReader()
        val writer: PrintStream = PrintStream(socket.outputStream)
        // The finally closes both streams on every path, including the early error returns.
        try {
            // extract params from route
            val params = getRouteParams(reader)
            if (params == null) {
                sendError(writer)
                return
            }

            // extract tile
            val source: RasterSource? = dataSources[params.sourceId]
            val tile = source?.getTile(params.z, params.x, params.y)
            // An unknown source id and a tile the source cannot supply both end as the same 500
            // response.
            if (tile == null) {
                sendError(writer)
                return
            }
            sendSuccess(writer, tile.getData())
        } finally {
            reader.close()
            writer.close()
        }
    }

    // Sends only a status line, with no headers and no body.
    private fun sendError(writer: PrintStream) {
        writer.println("HTTP/1.0 500 Internal Server Error")
        writer.flush()
    }

    @Throws(IOException::class)
    private fun sendSuccess(writer: PrintStream, data: ByteArray) {
        writer.println("HTTP/1.0 200 OK")
        writer.println("Content-Type: image/webp")
        writer.println("Content-Length: ${data.size}")
        writer.println()
        writer.write(data)
        writer.flush()
    }

    /**
     * Adds raster source to data store. If the source is already in the store,
     * it is overriten.
     */
    fun addSource(source: RasterSource) {
        this.dataSources[source.id] = source
    }

    // Reads -1 until start has opened the server socket, and again after stop has released it.
    val port: Int
        get() = serverSocket?.localPort ?: -1

    /**
     * returns url on which tiles are being served. Only works if the source was added.
     *
     * Format of url: "http://localhost:$port/$id/{z}/{x}/{y}"
     */
    fun getSourceUrl(source: RasterSource): String {
        // The {z}/{x}/{y} braces stay literal so the client can fill them in, and port is -1 here
        // if the server is not listening.
        return "http://localhost:$port/${source.id}/{z}/{x}/{y}"
    }

    fun removeSources() {
        this.dataSources.clear()
    }

    private fun nextSocket(): Socket? {
        // accept blocks, and closing the socket in stop makes it throw, which is what ends run.
        while (isRunning) {
            val socket = serverSocket?.accept()
            if (socket != null)
                return socket
        }
        return null
    }

    override fun run() {
        isRunning = true
        // Captured before the loop because stop nulls serverSocket, after which port would read -1
        // in the final log line.
        val port = port
        try {
            Logger.i("Server listening on port $port")
            var socket = nextSocket()
            // Connections are handled strictly one after another on this thread.
            while (socket != null) {
                socket.use { // trying to use socket as resource, even after exception, close it.
                    handle(it)
                }
                socket = nextSocket() // getting new socket
            }
        } catch (ex: Exception) {
            Logger.e(ex)
        }
        Logger.i("Server stopped on port $port")
        isRunning = false
    }

    /**
     * Starts the server on [port]. If port is not specified, random is picked.
     * Use [getPort()][port] to get assigned port.
     */
    @Synchronized
    fun start(port: Int = 0) {
        if (this.isRunning) {
            Logger.d("Server is already running on port ${this.port}")
            return
        }
        try {
            // A server socket that is still open is reused and the port argument is then ignored;
            // a port of 0 lets the system pick a free port.
            if (this.serverSocket == null)
                serverSocket = ServerSocket(port)

            Logger.i("Starting server on port ${serverSocket!!.localPort}")
            val thread = Thread(this)
            thread.start()
        } catch (ex: Exception) {
            Logger.e(ex, "Error starting the server")
        }
    }

    /**
     * Stops the server and closes the server socket.
     */
    fun stop() {
        // Clearing the flag first makes nextSocket return null instead of waiting for another
        // connection.
        this.isRunning = false
        // closing socket spawns an exception, which is captured in thread
        try {
            serverSocket?.close()
            serverSocket = null
        } catch (ex: Exception) {
            Logger.e(ex, "Error while stopping server")
        }
    }
}
