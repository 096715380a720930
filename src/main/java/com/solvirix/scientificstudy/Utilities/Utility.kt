/*
 * Toast helpers, plus a random pick from a colour array resource found by its name.
 */
package com.solvirix.scientificstudy.Utilities

import android.content.Context
import android.graphics.Color
import android.widget.Toast

import androidx.annotation.StringRes

import java.util.Random

object Utility {

    fun showToast(context: Context?, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    fun showToast(context: Context?, @StringRes resId: Int) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }

    /**
     * A random colour of the colour array resource named typeColor.
     */
    fun GetRandomMaterialColor(typeColor: String, context: Context): Int {
        // getIdentifier gives 0 when no array has that name, and obtainTypedArray then throws
        // Resources.NotFoundException.
        val arrayId = context.resources.getIdentifier(typeColor, "array", context.packageName)
        val colors = context.resources.obtainTypedArray(arrayId)
        // The index lies in 0 until length. An empty array makes nextInt(0) throw.
        val color = colors.getColor(Random().nextInt(colors.length()), Color.GRAY)
        // Recycled only after the colour is read, because a recycled TypedArray must not be used.
        colors.recycle()
        return color
    }
}
