package com.solvirix.scientificstudy

import android.view.View
import android.widget.TextView
import com.solvirix.scientificstudy.classroom.frag.TeachFragment
import com.solvirix.scientificstudy.model.TodayClassesModel
import com.solvirix.scientificstudy.webservice.WebServiceStub
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TodayClassesTest {
    private val app = RuntimeEnvironment.getApplication()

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
        val field = TeachFragment::class.java.getDeclaredField("onlineClassList").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val classes = field.get(fragment) as List<TodayClassesModel>
        assertEquals(listOf("Physics: motion", "Chemistry: acids"), classes.map { it.title })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBar).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.noRecord).visibility)
    }

    @Test
    fun classWithoutClassesShowsNoRecord() {
        val activity = withService { launch(user(classId = 7, schoolId = 2)) }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.noRecord).visibility)
        assertEquals(app.getString(R.string.msg_no_record_found), activity.findViewById<TextView>(R.id.noRecordMsg).text.toString())
    }

    @Test
    fun serviceDownShowsToast() {
        val activity = launch(user(classId = 5, schoolId = 2))
        assertEquals(app.getString(R.string.msg_class_list_not_be_loaded), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBar).visibility)
    }
}
