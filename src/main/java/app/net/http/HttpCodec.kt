/*
 * Declares what the call machinery needs from an HTTP codec: writing request headers and body,
 * flushing and finishing the request, reading response headers and body, and cancelling.
 */
package app.net.http

import okio.Sink
import okio.Source
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.connection.RealConnection
import java.io.IOException

interface HttpCodec {
    val connection: RealConnection
    @Throws(IOException::class)
    fun createRequestBody(request: Request, contentLength: Long): Sink
    @Throws(IOException::class)
    fun flushRequest()
    @Throws(IOException::class)
    fun finishRequest()
    /**
     * The nullable result lets callers tell when no builder was produced for the given
     * expectContinue flag.
     */
    @Throws(IOException::class)
    fun readResponseHeaders(expectContinue: Boolean): Response.Builder?
    @Throws(IOException::class)
    fun reportedContentLength(response: Response): Long
    @Throws(IOException::class)
    fun openResponseBody(response: Response): Source
    fun cancel()
    @Throws(IOException::class)
    fun writeRequestHeaders(request: Request)

}
