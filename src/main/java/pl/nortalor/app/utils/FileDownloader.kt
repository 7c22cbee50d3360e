/*
 * Downloads a request's body into a file with a blocking OkHttp call and reports percent progress
 * while streaming. download() builds a client copy whose interceptor wraps the response body in
 * ProgressResponseBody. It stores the call so that cancel() can abort it, then copies the body in
 * 8 KiB chunks. An IOException that follows a cancellation is logged, not rethrown.
 */
package pl.nortalor.app.utils

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlin.math.round

import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

import timber.log.Timber

class FileDownloader {
    private var call: Call? = null

    fun cancel() {
        call?.apply {
            if (!isCanceled()) cancel()
            call = null
        }
    }

    @Throws(IOException::class)
    fun download(
        httpClient: OkHttpClient,
        request: Request,
        targetFile: File,
        onProgressListener: ((Float) -> Unit)? = null
    ) {
        // Creates any missing parent directories so that FileOutputStream can open the target.
        targetFile.parentFile?.mkdirs()

        // newBuilder() shares the given client's settings, so the added interceptor affects only
        // this download.
        val downloadCall = httpClient.newBuilder()
            .addInterceptor { chain ->
                val response = chain.proceed(chain.request())
                return@addInterceptor response.newBuilder()
                    .body(ProgressResponseBody(response.body!!) { progress ->
                        onProgressListener?.invoke(progress)
                    }).build()
            }.build()
            .newCall(request)
        call = downloadCall

        var fileOutput: FileOutputStream? = null

        try {
            val responseDelayed = downloadCall.execute()
            // A non-2xx response throws IllegalStateException, which the IOException catch below
            // does not handle, so it reaches the caller.
            if (!responseDelayed.isSuccessful) throw IllegalStateException("Server error: ${responseDelayed.message}")

            fileOutput = FileOutputStream(targetFile)
            responseDelayed.body!!.byteStream().use { fileInput ->
                fileOutput.use { output ->
                    val buffer = ByteArray(8 * 1024)
                    var read: Int

                    // read returns -1 at end of stream. Each chunk is pulled through
                    // ProgressResponseBody's source, which fires progress on this same thread.
                    while (fileInput.read(buffer).also { read = it } != -1) {
                        output.write(buffer, 0, read)
                    }

                    output.flush()
                }
            }
        } catch (exception: java.io.IOException) {
            // cancel() makes the blocked read throw. Only in that case is the exception swallowed,
            // so a cancelled download returns normally and leaves a partial file.
            if (!downloadCall.isCanceled()) throw exception
            else Timber.e("Download process was cancelled")
        } finally {
            fileOutput?.close()
        }
    }

    class ProgressResponseBody(
        private val responseBody: ResponseBody,
        private val progressListener: (Float) -> Unit
    ) : ResponseBody() {
        private var bufferedSource: BufferedSource? = null

        override fun contentLength() = responseBody.contentLength()
        override fun contentType() = responseBody.contentType()

        override fun source(): BufferedSource {
            // The source is created once and cached, so every read goes through the same byte
            // counter.
            if (bufferedSource == null) bufferedSource = createBufferedSource(responseBody.source())
            return bufferedSource!!
        }

        private fun createBufferedSource(source: Source): BufferedSource {
            var prevProgress = -1f
            return object : ForwardingSource(source) {
                var totalBytesRead = 0L
                val totalBytes = contentLength()
                override fun read(sink: Buffer, byteCount: Long): Long {
                    val bytesRead = super.read(sink, byteCount)

                    totalBytesRead += if (bytesRead != -1L) bytesRead else 0L
                    // Gives a percentage rounded to one decimal: 512 of 2048 bytes gives 25.0, and
                    // 1000 of 3000 gives round(333.33)/10 = 33.3.
                    val progress =
                        round((totalBytesRead * 100).toFloat() / totalBytes * 10) / 10F

                    // Only changed values reach the listener, so many small reads at the same
                    // percentage produce one callback.
                    if (progress != prevProgress) {
                        prevProgress = progress
                        progressListener.invoke(progress)
                    }

                    return bytesRead
                }
            }.buffer()
        }

    }
}
