/*
 * Tests the request for today's classes that TeachFragment sends. With WebServiceStub at base_url,
 * class 5 of school 2 gets two classes and class 7 gets none. A local HttpServer answering 500
 * brings one toast, and answers that reach a destroyed activity must not throw. With no server, a
 * different toast shows.
 */
package com.solvirix.scientificstudy

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.solvirix.scientificstudy.Base.activity.MainActivity
import com.solvirix.scientificstudy.classroom.frag.TeachFragment
import com.solvirix.scientificstudy.model.TodayClassesModel
import com.solvirix.scientificstudy.webservice.WebServiceStub
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress
import java.net.URI
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class TodayClassesTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Only the launch runs while the stub is up. The finally stops the stub even if launch throws,
     * and the asserts run after that.
     */
    private fun <T> withService(block: () -> T): T {
        val service = WebServiceStub(app.getString(R.string.base_url))
        try {
            return block()
        } finally {
            service.stop()
        }
    }

    @Test
    fun classesOfTheUsersClassAreAdded() {
        val activity = withService { launch(user(classId = 5, schoolId = 2)) }
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as TeachFragment
        // onlineClassList is private, so reflection reads it.
        val field = TeachFragment::class.java.getDeclaredField("onlineClassList").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val classes = field.get(fragment) as List<TodayClassesModel>
        // Exactly two titles, in this order, for class 5.
        assertEquals(listOf("Physics: motion", "Chemistry: acids"), classes.map { it.title })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBar).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.noRecord).visibility)
    }

    @Test
    fun classWithoutClassesShowsNoRecord() {
        // Class 7 of the same school gets an empty list.
        val activity = withService { launch(user(classId = 7, schoolId = 2)) }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.noRecord).visibility)
        assertEquals(app.getString(R.string.msg_no_record_found), activity.findViewById<TextView>(R.id.noRecordMsg).text.toString())
    }

    @Test
    fun errorStatusShowsToastAndAnswerAfterLeavingIsIgnored() {
        val uri = URI(app.getString(R.string.base_url))
        // Bound to base_url's own host and port, so the app's client reaches it unchanged; a
        // backlog of 0 means the system default.
        val server = HttpServer.create(InetSocketAddress(uri.host, uri.port), 0)
        // A latch with a count of zero lets the first request through at once.
        var left = CountDownLatch(0)
        val requests = AtomicInteger()
        server.createContext("/") {
            left.await(5, TimeUnit.SECONDS)
            // Requests 1 and 2 get a 500 with no body, and a third is closed without any status.
            if (requests.incrementAndGet() < 3) it.sendResponseHeaders(500, -1)
            it.close()
        }
        server.start()
        try {
            val activity = launch(user(classId = 5, schoolId = 2))
            // A 500 shows the toast msg_class_list_not_loaded, which differs from the service-down
            // text checked at the end.
            assertEquals(app.getString(R.string.msg_class_list_not_loaded), ShadowToast.getTextOfLatestToast())
            assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBar).visibility)
            // Each round holds the server's answer with a fresh latch, creates and destroys a
            // second activity, then releases the answer so that it arrives after destruction.
            // Fifty idles of 10 ms let its callback run, and the test fails only if that throws.
            repeat(2) {
                left = CountDownLatch(1)
                Robolectric.buildActivity(MainActivity::class.java).setup().pause().stop().destroy()
                left.countDown()
                repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
            }
        } finally {
            // stop(0) closes at once, without waiting for open exchanges.
            server.stop(0)
        }
    }

    @Test
    fun serviceDownShowsToast() {
        // Nothing listens at base_url, so the request fails to connect.
        val activity = launch(user(classId = 5, schoolId = 2))
        assertEquals(app.getString(R.string.msg_class_list_not_be_loaded), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBar).visibility)
    }
}
