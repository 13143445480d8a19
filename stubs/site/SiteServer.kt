// Stand-in for the news site: serves the pages in stubs/site on 127.0.0.1 with the JDK's HTTP
// server. /plus/list.php?tid=T&PageNo=P is the file list_T_P.html, / is index.html, and "{base}" in
// a page becomes the server's own address, so that absolute links point back at it.
package site

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress

class SiteServer(private val folder: File = File("stubs/site")) {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val baseUrl = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange ->
            val uri = exchange.requestURI
            val query = uri.query.orEmpty().split('&').associate { it.substringBefore('=') to it.substringAfter('=') }
            val name = when (uri.path) {
                "/" -> "index.html"
                "/plus/list.php" -> "list_${query["tid"]}_${query["PageNo"]}.html"
                else -> uri.path.removePrefix("/")
            }
            val file = File(folder, name)
            if (!file.isFile || name.contains("..")) {
                exchange.sendResponseHeaders(404, -1)
            } else {
                val body = if (name.endsWith(".html")) file.readText().replace("{base}", baseUrl).toByteArray() else file.readBytes()
                exchange.responseHeaders.add("Content-Type", if (name.endsWith(".html")) "text/html; charset=utf-8" else "image/png")
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            exchange.close()
        }
        server.start()
    }

    fun stop() = server.stop(0)
}
