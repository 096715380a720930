/*
 * Shows a fixed sequence of question layouts in a RecyclerView, with one row for each entry in
 * students. getItemViewType turns each position into a type number from 1 to 9. onCreateViewHolder
 * inflates the layout and builds the holder class for that number, handing it the current click
 * listener. onBindViewHolder casts the holder back to that same class and calls its bind(). All
 * three methods must agree on the same numbering, so changing a number means editing every
 * matching branch.
 */
package com.solvirix.scientificstudy.Dashboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Student.model.StudentModel
import com.solvirix.scientificstudy.teach.adapter.Question
import com.solvirix.scientificstudy.teach.adapter.QuestionAssignment
import com.solvirix.scientificstudy.teach.adapter.QuestionAudio
import com.solvirix.scientificstudy.teach.adapter.QuestionImage
import com.solvirix.scientificstudy.teach.adapter.QuestionLink
import com.solvirix.scientificstudy.teach.adapter.QuestionQuiz
import com.solvirix.scientificstudy.teach.adapter.QuestionQuizResult
import com.solvirix.scientificstudy.teach.adapter.QuestionText
import com.solvirix.scientificstudy.teach.adapter.QuestionVideo

class TeachAdapter(
    private val context: Context,
    private val students: ArrayList<StudentModel>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The holders read this field only when they are constructed in onCreateViewHolder. Set it
     * before the list is first laid out, because holders created earlier keep the value they were
     * given.
     */
    private var listener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Every branch inflates with attachToRoot false, because RecyclerView attaches the row
        // itself. The parent is still passed so that the layout's root parameters are resolved
        // against the list.
        return when (viewType) {
            1 -> {
                val v: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.r_que_audio, parent, false)
                QuestionAudio(v, listener)
            }
            2 -> {
                val v: View =
                    LayoutInflater.from(parent.context).inflate(R.layout.r_que_quiz, parent, false)
                QuestionQuiz(v, listener)
            }
            3 -> {
                val v: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.r_que_quiz_result, parent, false)
                QuestionQuizResult(v, listener)
            }
            4 -> {
                val v: View =
                    LayoutInflater.from(parent.context).inflate(R.layout.r_que_image, parent, false)
                QuestionImage(v, listener)
            }
            5 -> {
                val v: View =
                    LayoutInflater.from(parent.context).inflate(R.layout.r_que_text, parent, false)
                QuestionText(v, listener)
            }
            6 -> {
                val v: View =
                    LayoutInflater.from(parent.context).inflate(R.layout.r_que_video, parent, false)
                QuestionVideo(v, listener)
            }
            7 -> {
                val v: View =
                    LayoutInflater.from(parent.context).inflate(R.layout.r_que_link, parent, false)
                QuestionLink(v, listener)
            }

            8 -> {
                val v: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.r_que_assignment, parent, false)
                QuestionAssignment(v, listener)
            }
            9 -> {
                // Type 9 uses the generic r_que layout and the plain Question holder, and only
                // position 8 produces it.
                val v: View =
                    LayoutInflater.from(parent.context).inflate(R.layout.r_que, parent, false)
                Question(v, listener)
            }

            else -> {
                // Any number outside 1 to 9 falls back to the same text layout and holder as type
                // 5. getItemViewType never returns such a number.
                val v: View =
                    LayoutInflater.from(parent.context).inflate(R.layout.r_que_text, parent, false)
                QuestionText(v, listener)
            }

        }
    }

    /**
     * Each cast assumes onCreateViewHolder built the matching holder class for that type number.
     * Changing a number in one place but not the other throws ClassCastException. No holder is
     * given a model, so bind() receives nothing from students.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A type number with no branch here leaves its holder unbound.
        when (holder.itemViewType) {
            1 -> {
                (holder as QuestionAudio).bind()
            }
            2 -> {
                (holder as QuestionQuiz).bind()

            }
            3 -> {
                (holder as QuestionQuizResult).bind()

            }
            4 -> {
                (holder as QuestionImage).bind()

            }
            5 -> {
                (holder as QuestionText).bind()

            }
            6 -> {
                (holder as QuestionVideo).bind()

            }
            7 -> {
                (holder as QuestionLink).bind()
            }
            8 -> {
                (holder as QuestionAssignment).bind()
            }
            9 -> {
                (holder as Question).bind()
            }
        }
    }

    override fun getItemCount(): Int {
        // The row count alone decides how much of the sequence is shown. An empty list shows
        // nothing, and a list of size 3 shows only the audio, quiz and quiz-result rows.
        return students.size
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        // This replaces only the adapter's field. Holders already built keep the listener they
        // received in their constructor.
        this.listener = listener
    }

    /**
     * The type depends only on the position; the students list supplies just its count. Positions
     * 4 and 5 map to 6 (video) and 5 (text), not in numeric order. Every position after 8 repeats
     * type 8 (assignment).
     */
    override fun getItemViewType(position: Int): Int {
        // Worked example with 12 students: positions 0 to 8 give types 1, 2, 3, 4, 6, 5, 7, 8, 9,
        // and positions 9 to 11 all give 8.
        when (position) {
            0 -> {
                return 1
            }
            1 -> {
                return 2
            }
            2 -> {
                return 3
            }
            3 -> {
                return 4
            }
            4 -> {
                return 6
            }
            5 -> {
                return 5
            }
            6 -> {
                return 7
            }
            7 -> {
                return 8
            }
            8 -> {
                return 9
            }
            else -> return 8
        }
    }

    /**
     * Every holder receives this listener at creation. Which views call onItemClick, and with
     * which position, is decided inside those holder classes.
     */
    interface OnItemClickListener {
         fun onItemClick(position: Int,view: View?)

    }
}
