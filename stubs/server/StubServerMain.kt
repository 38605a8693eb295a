// Stand-in for the video service: command-line start (port in args[0], 0 = free); prints STUB_SERVER_URL=<baseUrl>.
@file:JvmName("StubServerMain")

package stubs.server

import java.util.concurrent.CountDownLatch

fun main(args: Array<String>) {
    val server = StubServer(args.getOrNull(0)?.toIntOrNull() ?: 0)
    server.verbose = true
    server.start()
    Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
    println("STUB_SERVER_URL=${server.baseUrl}")
    System.out.flush()
    CountDownLatch(1).await()
}
