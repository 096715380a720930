/*
 * Declares a RecyclerView adapter that is generic over an item type and a view holder type, where
 * the holder must be a BaseViewHolder binding that same item type.
 */
package com.solvirix.scientificstudy.Base

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class BaseRecyclerviewAdapter<ITEM_TYPE, VIEW_HOLDER : BaseViewHolder<ITEM_TYPE>> : RecyclerView.Adapter<VIEW_HOLDER>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VIEW_HOLDER {
        TODO("Not yet implemented")
    }

    override fun onBindViewHolder(holder: VIEW_HOLDER, position: Int) {
        TODO("Not yet implemented")
    }

    override fun getItemCount(): Int {
        TODO("Not yet implemented")
    }
}
