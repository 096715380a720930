/*
 * Row holders for the Teach list. The base class turns a tap anywhere on a row into a call to the
 * TeachAdapter listener with that row's position. The subclasses add nothing, so the class of a
 * holder alone tells which kind of row it holds.
 */
package com.solvirix.scientificstudy.teach.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.Dashboard.adapter.TeachAdapter

/**
 * Holder of one Teach row; a tap on the row reports its adapter position and the view.
 * Each kind of row has its own subclass and layout.
 */
open class Question(itemView: View, private val listener: TeachAdapter.OnItemClickListener?) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * Must be called for the tap to be wired. The position is read when the tap happens, so it
     * follows the row when it moves, and a null listener ignores the tap.
     */
    fun bind() {
        itemView.setOnClickListener { view -> listener?.onItemClick(absoluteAdapterPosition, view) }
    }
}

class QuestionAudio(itemView: View, listener: TeachAdapter.OnItemClickListener?) : Question(itemView, listener)

class QuestionQuiz(itemView: View, listener: TeachAdapter.OnItemClickListener?) : Question(itemView, listener)

class QuestionQuizResult(itemView: View, listener: TeachAdapter.OnItemClickListener?) : Question(itemView, listener)

class QuestionImage(itemView: View, listener: TeachAdapter.OnItemClickListener?) : Question(itemView, listener)

class QuestionText(itemView: View, listener: TeachAdapter.OnItemClickListener?) : Question(itemView, listener)

class QuestionVideo(itemView: View, listener: TeachAdapter.OnItemClickListener?) : Question(itemView, listener)

class QuestionLink(itemView: View, listener: TeachAdapter.OnItemClickListener?) : Question(itemView, listener)

class QuestionAssignment(itemView: View, listener: TeachAdapter.OnItemClickListener?) : Question(itemView, listener)
