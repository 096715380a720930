package com.solvirix.scientificstudy.webservice

// Stand-in for the school's web service, which can't be had here (test scope). It serves
// getTodayClasses on the address of the base_url setting from stubs/today_classes.json: rcode 100
// with the classes of the asked class and school, rcode 502 when none match.
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URI

class WebServiceStub(baseUrl: String) {
    private val uri = URI(baseUrl)
    private val server = HttpServer.create(InetSocketAddress(uri.host, uri.port), 0)

    init {
        server.createContext(uri.path + "getTodayClasses") { exchange ->
            val query = exchange.requestURI.query.split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
            val classes = Gson().fromJson(File("stubs/today_classes.json").readText(), JsonArray::class.java)
            val data = JsonArray()
            for (item in classes) {
                val model = item.asJsonObject
                if (model["classId"].asString == query["classId"] && model["schoolId"].asString == query["schoolId"]) data.add(model)
            }
            val answer = JsonObject()
            answer.addProperty("rcode", if (data.size() > 0) 100 else 502)
            if (data.size() > 0) answer.add("data", data)
            val body = answer.toString().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    fun stop() = server.stop(0)
}
