/*
 * Carries out the network exchange for one call: it writes the request headers and body through
 * the exchange's codec, then reads the response headers and wraps the response body stream. Each
 * I/O failure while writing, finishing or opening the body is reported to the event listener and
 * recorded with trackFailure before it is rethrown. The chain has to be a RealInterceptorChain
 * that already holds an exchange, because the cast and the non-null assertion fail otherwise.
 */
package app.net.http

import app.io.Okio
import app.io.RealBufferedSource
import app.net.Interceptor
import app.net.Response
import app.net.connection.Exchange
import app.net.method.HttpMethod
import app.net.util.Util
import java.io.IOException
import java.net.ProtocolException

/**
 * When forWebSocket is true, a 101 response gets an empty body, so its stream is not read as an
 * HTTP body.
 */
class BridgeInterceptor(
    val forWebSocket: Boolean
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(
        chain: Interceptor.Chain
    ): Response {
        // A chain of another type throws ClassCastException here, and a chain with no exchange
        // fails on the non-null assertion.
        val realChain = chain as RealInterceptorChain
        val exchange: Exchange = realChain.exchange!!
        var request = realChain.request
        val requestBody = request.body
        // Taken before the headers are written, so every response built below is stamped with the
        // same send time.
        val sentRequestMillis = System.currentTimeMillis()

        try {
            exchange.codec.writeRequestHeaders(request)
        } catch (e: IOException) {
            exchange.eventListener.requestFailed(exchange.call, e)
            exchange.trackFailure(e)
            throw e
        }

        // Makes sure responseHeadersStart is reported only once, whether the headers come from the
        // early 100-continue read or the normal read.
        var invokeStartEvent = true
        var responseBuilder: Response.Builder? = null
        if (HttpMethod.permitsRequestBody(request.method) && requestBody != null) {
            // With Expect: 100-continue, the headers are flushed and the headers are read before
            // any body is sent. A null builder then means the body is written below; a non-null
            // builder means the server already answered, and the body is skipped.
            if ("100-continue".equals(request.headers.get("Expect"), ignoreCase = true)) {
                try {
                    exchange.codec.flushRequest()
                } catch (e: IOException) {
                    exchange.eventListener.requestFailed(exchange.call, e)
                    exchange.trackFailure(e)
                    throw e
                }
                responseBuilder = exchange.readResponseHeaders(true)
                exchange.responseHeadersStart()
                invokeStartEvent = false
            }
            if (responseBuilder == null) {
                // A duplex body is written to a sink left open here, and finishRequest is skipped
                // below, so the request can keep streaming while the response is read.
                if (requestBody.isDuplex()) {
                    try {
                        exchange.codec.flushRequest()
                    } catch (e: IOException) {
                        exchange.eventListener.requestFailed(exchange.call, e)
                        exchange.trackFailure(e)
                        throw e
                    }
                    requestBody.writeTo(Okio.buffer(exchange.createRequestBody(request, true)))
                } else {
                    // A non-duplex body is written in one go and its sink closed, which ends the
                    // body before the request is finished.
                    val sink = Okio.buffer(exchange.createRequestBody(request, false))
                    requestBody.writeTo(sink)
                    sink.close()
                }
            } else {
                // The server answered before the body was sent, so the message is marked done
                // without writing a body.
                exchange.call.messageDone(exchange, true, false, null)
                if (!exchange.connection.g()) {
                    exchange.codec.connection.i()
                }
            }
        } else {
            exchange.call.messageDone(exchange, true, false, null)
        }

        // Bodiless and non-duplex requests are finished here; a duplex request stays open.
        if (requestBody == null || !requestBody.isDuplex()) {
            try {
                exchange.codec.finishRequest()
            } catch (e: IOException) {
                exchange.eventListener.requestFailed(exchange.call, e)
                exchange.trackFailure(e)
                throw e
            }
        }

        if (responseBuilder == null) {
            // Normal path: the headers are read now, and the non-null assertion expects a builder
            // when expectContinue is false.
            responseBuilder = exchange.readResponseHeaders(false)!!
            if (invokeStartEvent) {
                exchange.responseHeadersStart()
                invokeStartEvent = false
            }
        }

        responseBuilder.run {
            this.request = request
            this.handshake = exchange.connection.d
            this.sentRequestAtMillis = sentRequestMillis
            this.receivedResponseAtMillis = System.currentTimeMillis()
        }

        var response = responseBuilder.build()

        var code = response.code
        // An interim 100 is replaced by one more header read; for example 100 followed by 200
        // yields the 200. Only one extra read is made.
        if (code == 100) {
            responseBuilder = exchange.readResponseHeaders(false)!!
            if (invokeStartEvent) {
                exchange.responseHeadersStart()
            }

            responseBuilder.run {
                this.request = request
                this.handshake = exchange.connection.d
                this.sentRequestAtMillis = sentRequestMillis
                this.receivedResponseAtMillis = System.currentTimeMillis()
            }

            response = responseBuilder.build()
            code = response.code
        }
        if (forWebSocket && code == 101) {
            // Connection is upgrading; give the response an empty body.
            response = Response.Builder(response).apply { body = Util.EMPTY_RESPONSE }.build()

        } else {
            // The codec's body source is wrapped in the exchange's ResponseBodySource with the
            // reported length, then buffered into a RealResponseBody with the Content-Type header.
            response = Response.Builder(response).apply {
                body = try {
                    val contentType = response.header("Content-Type")
                    val contentLength = exchange.codec.reportedContentLength(response)
                    val source = exchange.codec.openResponseBody(response)
                    val bodySource = exchange.ResponseBodySource(source, contentLength)
                    RealResponseBody(contentType, contentLength, RealBufferedSource(bodySource))
                } catch (e: IOException) {
                    exchange.eventListener.responseFailed(exchange.call, e)
                    exchange.trackFailure(e)
                    throw e
                }
            }.build()
        }
        // If either the request or the response carries Connection: close, i() is called on the
        // codec's connection.
        if ("close".equals(response.request.headers.get("Connection"), ignoreCase = true) ||
            "close".equals(response.header("Connection"), ignoreCase = true)
        ) {
            exchange.codec.connection.i()
        }
        // A 204 or 205 may not carry a body: a reported length of 10 throws, while an unknown
        // length of -1 or a missing body passes.
        if ((code == 204 || code == 205) && (response.body?.contentLength() ?: -1L) > 0L) {
            throw ProtocolException(
                "HTTP $code had non-zero Content-Length: ${response.body?.contentLength()}"
            )
        }
        return response
    }



}
