/*
 * Shows one r_topic row per entry of students and binds only the click on the more-option icon.
 * The owner sets a listener with setOnItemClickListener and learns which row's icon was tapped.
 */
package com.solvirix.scientificstudy.Dashboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Student.model.StudentModel

/**
 * Student rows; each reuses the r_topic row for its name and more-option icon, whose tap reports
 * the row's position and that view.
 */
class MemberAdapter(context: Context?, private val students: ArrayList<StudentModel>) :
    RecyclerView.Adapter<MemberAdapter.MyViewHolder>() {

    /**
     * Null until set, and taps made before then are ignored.
     */
    private var listener: OnItemClickListener? = null

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgMoreOption: View = itemView.findViewById(R.id.imgMoreOption)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.r_topic, parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The position is the one at bind time, kept in the lambda until the row is bound again.
        holder.imgMoreOption.setOnClickListener { view: View? ->
            listener?.onItemClick(position, view)
        }
    }

    override fun getItemCount(): Int {
        // Counts the caller's list itself, since the constructor keeps no copy of it.
        return students.size
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }
}
