/*
 * Turns a list of LibraryOptionModel items into clickable rows, each showing the item's name with
 * either its icon drawable or, when it has none, the name's first letter on a coloured background.
 * onBindViewHolder picks one of these two displays for each row and connects the row's click area
 * to the single OnItemClickListener set through setOnItemClickListener. The adapter keeps the list
 * it was given rather than a copy, so add, getItem and getList all read and change that same list.
 */
package com.solvirix.scientificstudy.library.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.RLibraryOptionBinding
import com.solvirix.scientificstudy.library.model.LibraryOptionModel
import java.util.Locale
import java.util.Random

class LibraryOptionAdapter(
        private val context: Context,
        private val itemList: ArrayList<LibraryOptionModel>
) : RecyclerView.Adapter<LibraryOptionAdapter.MyViewHolder>() {

    /**
     * Clicks are dropped while this is null, and setting it again replaces the previous listener.
     */
    private var listener: OnItemClickListener? = null
    private var selectedPos = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.r_library_option, parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val model = itemList[position]
        // An icon of 0 means there is no drawable resource, so the first letter is shown. A null
        // name throws here, and an empty name throws in substring.
        if (model.icon == 0)
            setImage(holder, model.name!!.substring(0, 1))
        else {
            // Rows are recycled, so a letter left visible by an earlier bind must be hidden when
            // an icon is shown.
            holder.binding.firstLetter.visibility = View.GONE
            holder.itemView.let {
                holder.binding.imgPraise.setImageDrawable(ContextCompat.getDrawable(it.context, model.icon));
            }
        }
        holder.binding.txtPraiseName.text = model.name

        // The position is fixed when the row is bound, so the listener gets the index the row had
        // at that time.
        holder.binding.conPraise.setOnClickListener { view ->
            listener?.let {
                it.onItemClick(position, view)
            }
        }

    }

    // Shows the first letter of the name on a randomly coloured background.
    private fun setImage(holder: MyViewHolder, firstLetter: String) {

        holder.binding.firstLetter.visibility = View.VISIBLE
        // Uppercasing uses the device's default locale.
        holder.binding.firstLetter.text = firstLetter.uppercase(Locale.getDefault())
        val shapeDrawable = holder.binding.firstLetter.background
        // A colour is fetched again on every bind, so a row may get a different colour each time
        // it is rebound.
        val color = Utility.GetRandomMaterialColor("materialColor", context)

        // Only these three background types are recoloured; any other background is left as it is.
        if (shapeDrawable is ShapeDrawable)
            shapeDrawable.paint.color = color
        else if (shapeDrawable is GradientDrawable)
            shapeDrawable.setColor(color)
        else if (shapeDrawable is ColorDrawable)
            shapeDrawable.color = color
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    inner class MyViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!), View.OnClickListener {
        /**
         * The inflated row must be a data-binding layout, or bind returns null and the !! throws.
         */
        var binding: RLibraryOptionBinding = DataBindingUtil.bind(itemView!!)!!

        override fun onClick(v: View) {
            listener?.let {
                it.onItemClick(absoluteAdapterPosition, v)
            }
        }

    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    fun getItem(position: Int): LibraryOptionModel {
        return itemList[position]
    }

    /**
     * The item goes at the end, so the inserted index is the new size minus one: a list of 3
     * becomes 4 and position 3 is reported.
     */
    fun add(item: LibraryOptionModel) {
        itemList.add(item)
        notifyItemInserted(itemCount - 1)
    }

    private fun getRandomColor(): Int {
        val rnd = Random()
        return Color.argb(255, rnd.nextInt(256), rnd.nextInt(56), rnd.nextInt(256))
    }

    /**
     * Returns the live backing list. Changes made through it do not notify the adapter.
     */
    fun getList(): ArrayList<LibraryOptionModel> {
        return itemList
    }


}
