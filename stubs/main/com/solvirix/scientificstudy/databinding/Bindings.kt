/*
 * hasPendingBindings is always false here, while a generated binding reports true from its
 * construction until its first executeBindings.
 */
package com.solvirix.scientificstudy.databinding

// Stand-ins for the binding classes the data binding compiler would generate from the layouts.
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.R

/** Base for a binding with no variables: only view references. */
abstract class SimpleBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    init { setRootTag(root) }
    override fun executeBindings() {}
    override fun invalidateAll() {}
    override fun hasPendingBindings() = false
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false
}

/** layout/layout_no_record */
class LayoutNoRecordBinding(component: DataBindingComponent?, root: View) : SimpleBinding(component, root) {
    @JvmField val noRecord: View = root.findViewById(R.id.noRecord)
    @JvmField val noRecordMsg: TextView = root.findViewById(R.id.noRecordMsg)
}

/** layout/fr_teach */
class FrTeachBinding(component: DataBindingComponent?, root: View) : SimpleBinding(component, root) {
    @JvmField val txtGrade: TextView = root.findViewById(R.id.txtGrade)
    @JvmField val imgFilter: ImageView = root.findViewById(R.id.imgFilter)
    @JvmField val rvClassRoom: RecyclerView = root.findViewById(R.id.rvClassRoom)
    @JvmField val progressBar: ProgressBar = root.findViewById(R.id.progressBar)
    @JvmField val includeBinding: LayoutNoRecordBinding? = LayoutNoRecordBinding(component, root.findViewById(R.id.includeBinding))
}

/** layout/r_topic */
class RTopicBinding(component: DataBindingComponent?, root: View) : SimpleBinding(component, root) {
    @JvmField val txtName: TextView = root.findViewById(R.id.txtName)
    @JvmField val imgMoreOption: ImageView = root.findViewById(R.id.imgMoreOption)
}

/** layout/r_library_option */
class RLibraryOptionBinding(component: DataBindingComponent?, root: View) : SimpleBinding(component, root) {
    @JvmField val conPraise: View = root.findViewById(R.id.conPraise)
    @JvmField val imgPraise: ImageView = root.findViewById(R.id.imgPraise)
    @JvmField val firstLetter: TextView = root.findViewById(R.id.firstLetter)
    @JvmField val txtPraiseName: TextView = root.findViewById(R.id.txtPraiseName)
}
