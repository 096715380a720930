/*
 * Prints instead of asserting: after launch it dumps every visible view that has an id or text,
 * then the row count of rvClassRoom.
 */
package com.solvirix.scientificstudy

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.webservice.WebServiceStub
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Starts the app as it runs here (README): a signed-in teacher, the web-service stand-in, MainActivity; prints the screen. */
@RunWith(RobolectricTestRunner::class)
class Launcher {
    @Test
    fun start() {
        val service = WebServiceStub(RuntimeEnvironment.getApplication().getString(R.string.base_url))
        try {
            val activity = launch(user("Teacher", 5, 2))
            printViews(activity.window.decorView, "")
            println("rvClassRoom rows: " + activity.findViewById<RecyclerView>(R.id.rvClassRoom).adapter!!.itemCount)
        } finally {
            // Stopped in finally, so the stub closes even when launch or the printing throws.
            service.stop()
        }
    }

    private fun printViews(view: View, indent: String) {
        // A hidden view is skipped together with all of its children.
        if (view.visibility != View.VISIBLE) return
        // NO_ID is -1, so a view without an id gets no name and no lookup.
        val id = if (view.id > 0) view.resources.getResourceEntryName(view.id) else ""
        val text = (view as? TextView)?.text ?: ""
        if (id.isNotEmpty() || text.isNotEmpty()) println("$indent${view.javaClass.simpleName} $id $text")
        // Each level of children gets two more spaces of indent, so depth shows as indentation.
        if (view is ViewGroup) for (i in 0 until view.childCount) printViews(view.getChildAt(i), "$indent  ")
    }
}
