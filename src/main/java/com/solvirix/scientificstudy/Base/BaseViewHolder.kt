/*
 * Supplies a RecyclerView view holder base: subclasses bind one item of type M, and shared helpers
 * look up strings, plurals, drawables and colors. Lookups without a holder argument resolve
 * against this holder's item view context. The overloads taking a holder use that holder's item
 * view instead, so they can serve any holder passed in.
 */
package com.solvirix.scientificstudy.Base

import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<M>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Subclasses implement this to fill their views from a single item.
     */
    abstract fun bindViewHolder(item: M)

    fun getString(holder: RecyclerView.ViewHolder, id: Int): String {
        return holder.itemView.context.getString(id)
    }

    fun getString(holder: RecyclerView.ViewHolder, id: Int, vararg formatArgs: Any): String {
        return holder.itemView.context.getString(id, *formatArgs)
    }

    fun getString(id: Int, vararg formatArgs: Any): String {
        return itemView.context.getString(id, *formatArgs)
    }

    /**
     * The quantity picks the plural form for the current locale, and formatArgs then fill that
     * form's placeholders, so for example quantities 1 and 5 can yield different strings from one
     * id.
     */
    fun getQuantityString(id: Int, quantity: Int, vararg formatArgs: Any): String {
        return itemView.context.resources.getQuantityString(
            id,
            quantity,
            *formatArgs
        )
    }

    fun getDrawable(holder: RecyclerView.ViewHolder, id: Int): Drawable? {
        return ContextCompat.getDrawable(holder.itemView.context, id)
    }

    fun getDrawable(id: Int): Drawable? {
        return ContextCompat.getDrawable(itemView.context, id)
    }

    fun getColor(holder: RecyclerView.ViewHolder, id: Int): Int {
        return ContextCompat.getColor(holder.itemView.context, id)
    }

    fun getColor(id: Int): Int {
        return ContextCompat.getColor(itemView.context, id)
    }

    /**
     * Resolves through ResourcesCompat with the item view context's theme, so theme attributes
     * referenced inside the drawable take that theme's values.
     */
    fun getDrawableFromTheme(id: Int): Drawable? {
        return ResourcesCompat.getDrawable(
            itemView.context.resources, id, itemView.context
                .theme
        )
    }

    /**
     * Empty open hook. This class never calls it, so it runs only when outside code invokes it.
     */
    open fun onViewDetachedFromWindow(){

    }
}
