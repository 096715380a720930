/*
 * Tests the Teach screen that MainActivity starts into: the rows of rvClassRoom and their holder
 * classes, where row taps lead, which views each role sees, and the sheets that the filter icon
 * and the fab open. No WebServiceStub runs here, so launch returns once the request for today's
 * classes has failed.
 */
package com.solvirix.scientificstudy

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.Base.activity.MainActivity
import com.solvirix.scientificstudy.Dashboard.fragment.BSTechFilter
import com.solvirix.scientificstudy.classroom.frag.BSMaterialOptionForTeach
import com.solvirix.scientificstudy.discussion.DiscussionActivity
import com.solvirix.scientificstudy.discussion.QuestionDiscussionActivity
import com.solvirix.scientificstudy.teach.adapter.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TeachScreenTest {

    /**
     * 5000 pixels square, so the first ten rows are laid out and have holders.
     */
    private fun laidOutRows(activity: MainActivity): RecyclerView {
        val rv = activity.findViewById<RecyclerView>(R.id.rvClassRoom)
        val spec = View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY)
        rv.measure(spec, spec)
        rv.layout(0, 0, 5000, 5000)
        return rv
    }

    @Test
    fun startsIntoTeachScreenWithARowOfEachKind() {
        val rv = laidOutRows(launch(user()))
        // The list holds 51 rows for the default user.
        assertEquals(51, rv.adapter!!.itemCount)
        // The holder class expected at positions 0 to 9; position 8 uses the plain Question class.
        val kinds = listOf(
            QuestionAudio::class.java, QuestionQuiz::class.java, QuestionQuizResult::class.java,
            QuestionImage::class.java, QuestionVideo::class.java, QuestionText::class.java, QuestionLink::class.java,
            QuestionAssignment::class.java, Question::class.java, QuestionAssignment::class.java
        )
        kinds.forEachIndexed { position, kind ->
            assertEquals(kind, rv.findViewHolderForAdapterPosition(position)!!.javaClass)
        }
        // The root of row 4 is a TextView reading Video.
        assertEquals("Video", (rv.findViewHolderForAdapterPosition(4)!!.itemView as TextView).text.toString())
    }

    @Test
    fun rowThreeOpensQuestionDiscussionAndOtherRowsDiscussion() {
        val activity = launch(user())
        val rv = laidOutRows(activity)
        // Row 3, a QuestionQuizResult, opens QuestionDiscussionActivity, and row 0 opens
        // DiscussionActivity. nextStartedActivity consumes each intent, so each check reads the
        // next one in the order they were started.
        rv.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        assertEquals(QuestionDiscussionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(DiscussionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun teacherSeesFilterAndOtherRolesTheLayoutDefaults() {
        // roleTitle "Teacher" shows imgFilter and hides txtGrade. "Student" gets the reverse,
        // which is the layout's own visibility.
        val teacher = launch(user("Teacher"))
        assertEquals(View.VISIBLE, teacher.findViewById<View>(R.id.imgFilter).visibility)
        assertEquals(View.GONE, teacher.findViewById<View>(R.id.txtGrade).visibility)
        // The second launch rewrites the stored user, so each activity reads its own role.
        val student = launch(user("Student"))
        assertEquals(View.GONE, student.findViewById<View>(R.id.imgFilter).visibility)
        assertEquals(View.VISIBLE, student.findViewById<View>(R.id.txtGrade).visibility)
    }

    @Test
    fun filterIconAndFabOpenTheirSheets() {
        val activity = launch(user("Teacher"))
        activity.findViewById<View>(R.id.imgFilter).performClick()
        // Idled so the sheet's fragment commit runs before the fragments are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is BSTechFilter })
        // fab is MainActivity's public field, and tapping it opens BSMaterialOptionForTeach.
        activity.fab.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is BSMaterialOptionForTeach })
    }
}
