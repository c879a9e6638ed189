package dev.messenger.server

import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.routing.routing
import io.ktor.server.websocket.WebSockets
import kotlinx.coroutines.runBlocking
import java.util.Timer
import kotlin.concurrent.timerTask

/** Default port of the stand-in backend on 127.0.0.1. */
const val DEFAULT_PORT = 8088

/** A started stand-in backend and the port it listens on. */
class StandIn(val backend: Backend, private val server: EmbeddedServer<*, *>, val port: Int) {
    /** Publishes scheduled posts once a second. */
    private val clock = Timer("scheduled-posts", true).apply {
        scheduleAtFixedRate(timerTask { synchronized(backend) { backend.publishDue() } }, 1_000, 1_000)
    }
    val baseUrl get() = "http://127.0.0.1:$port"
    fun stop() {
        clock.cancel()
        server.stop(100, 1_000)
    }
}

/** Starts the stand-in on loopback; port 0 takes a free one. */
fun startStandIn(port: Int, backend: Backend = Backend()): StandIn {
    val server = embeddedServer(CIO, port = port, host = "127.0.0.1") {
        install(WebSockets)
        routing {
            HttpApi(backend).install(this)
            SyncSocket(backend).install(this)
        }
    }
    server.start(wait = false)
    val bound = runBlocking { server.engine.resolvedConnectors().first().port }
    return StandIn(backend, server, bound)
}

/** Runs the stand-in until killed; sign-in codes appear on the console in place of SMS. */
fun main(args: Array<String>) {
    val port = args.firstOrNull()?.toInt() ?: System.getProperty("port")?.toInt() ?: DEFAULT_PORT
    val standIn = startStandIn(port)
    println("Stand-in messenger backend on ${standIn.baseUrl} (REST ${standIn.baseUrl}/v1, WebSocket ws://127.0.0.1:${standIn.port}/v1/ws)")
    Thread.currentThread().join()
}
