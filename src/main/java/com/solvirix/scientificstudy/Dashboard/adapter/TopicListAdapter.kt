/*
 * Lists topics by title in a RecyclerView and lets callers filter them by a case-insensitive
 * substring, delete rows and react to clicks. dataSet holds the rows on screen and is replaced by
 * the Filter's publishResults. filterData keeps the full list that each filtering pass searches.
 * Binding, counting and getItemData all read dataSet, so every position the listener reports
 * refers to the filtered rows.
 */
package com.solvirix.scientificstudy.Dashboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.RTopicBinding
import com.solvirix.scientificstudy.question.model.TopicDataModel

import java.util.Locale

class TopicListAdapter(private val context: Context, private val topicList: ArrayList<TopicDataModel>) :
    RecyclerView.Adapter<TopicListAdapter.MyViewHolder>() {

    /**
     * The bind lambdas read this field only at click time, so setting it later still reaches rows
     * that already exist.
     */
    private var listener: OnItemClickListener? = null
    /**
     * dataSet and filterData both start as the same list object as topicList. While a filter is
     * active, dataSet is a separate list, so deleteItemData removes the row from filterData too.
     */
    private var dataSet: ArrayList<TopicDataModel>? = topicList
    private var filterData: ArrayList<TopicDataModel>? = topicList

    inner class MyViewHolder(itemView: View?) : RecyclerView.ViewHolder(
        itemView!!
    ), View.OnClickListener {
        /**
         * DataBindingUtil.bind returns the binding for this row view. The assert only runs when
         * JVM assertions are enabled.
         */
        var binding: RTopicBinding? = DataBindingUtil.bind(itemView)

        init {
            assert(binding != null)
        }

        override fun onClick(v: View) {

            listener?.onItemClick(absoluteAdapterPosition, v)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v: View = LayoutInflater.from(parent.context).inflate(R.layout.r_topic, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val model: TopicDataModel? = dataSet?.get(holder.absoluteAdapterPosition)

        // A null title shows as empty text.
        holder.binding?.txtName?.text = model?.title

        if (model?.isAllowEdit == true) {
            holder.binding?.imgMoreOption!!.visibility = View.VISIBLE
            // Clicks report the holder's current position, not the position passed to this bind.
            holder.binding?.imgMoreOption!!.setOnClickListener { view: View? ->
                listener?.onItemClick(holder.absoluteAdapterPosition, view)
            }
        } else
            holder.binding?.imgMoreOption!!.visibility = View.GONE

        // Title clicks reach the listener for every row, editable or not. The caller can tell the
        // title apart from the options icon by the view passed in.
        holder.binding?.txtName?.setOnClickListener { view: View? ->
            listener?.onItemClick(holder.absoluteAdapterPosition, view)
        }
    }

    override fun getItemCount(): Int {
        // While a filter is active, this is the number of matches, not the size of topicList.
        return dataSet!!.size
    }

    fun getItemData(position: Int): TopicDataModel {
        // The position is counted in dataSet. While filtered, position 0 is the first match, not
        // the first element of topicList.
        return dataSet!![position]
    }

    fun deleteItemData(position: Int) {
        // removeAt returns the model it took out of the shown list. remove then drops it from the
        // full list, so a later filter pass cannot bring it back.
        filterData!!.remove(dataSet!!.removeAt(position))
        notifyItemRemoved(position)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                // An empty query returns the full list object itself, so after publishing, dataSet
                // and filterData are the same list again.
                val filteredData = if (charString.isNotEmpty()) {
                    val filteredList = ArrayList<TopicDataModel>()
                    for (row in filterData!!) {

                        // Both sides are lowercased with Locale.ROOT, so the query "Cell" matches
                        // the title "Plant cells". A null title never matches.
                        if (row.title?.lowercase(Locale.ROOT)
                                ?.contains(charString.lowercase(Locale.ROOT)) == true
                        ) {
                            filteredList.add(row)
                        }
                    }

                    filteredList
                } else {
                    filterData
                }

                val filterResults = FilterResults()
                filterResults.values = filteredData

                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                    // Android runs performFiltering on a worker thread and publishResults on the
                    // main thread, so the shown list is swapped only here, where RecyclerView can
                    // safely be notified.
                    dataSet = filterResults.values as ArrayList<TopicDataModel>
                    notifyDataSetChanged()
            }
        }
    }

    /**
     * The position is an absolute adapter position, so it indexes dataSet, for example through
     * getItemData.
     */
    interface OnItemClickListener {
         fun onItemClick(position: Int,view: View?)

    }
}
