/*
 * Lists classList as rows of the platform simple_list_item_1 layout, each row showing one class's
 * title.
 */
package com.solvirix.scientificstudy.Dashboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.model.TodayClassesModel

/**
 * Today's online classes, a row with the title of each.
 */
class OnlineClassesAdapter(
    private val context: Context,
    role: String,
    userData: UserModel,
    private val classList: ArrayList<TodayClassesModel>
) : RecyclerView.Adapter<OnlineClassesAdapter.MyViewHolder>() {

    /**
     * The holder's view is the TextView itself, since that layout is a single TextView.
     */
    class MyViewHolder(val txtTitle: TextView) : RecyclerView.ViewHolder(txtTitle)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        /**
         * Inflated with the adapter's context, not the parent's. The cast holds because the root
         * of simple_list_item_1 is a TextView.
         */
        return MyViewHolder(
            LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Read at bind time, so later changes to classList show only after a notify call.
        holder.txtTitle.text = classList[position].title
    }

    override fun getItemCount(): Int {
        return classList.size
    }
}
