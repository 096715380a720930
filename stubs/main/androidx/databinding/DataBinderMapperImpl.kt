/*
 * Maps layouts by layout id alone, whereas a generated mapper also checks the view's tag and
 * throws on a mismatch.
 */
package androidx.databinding

// Stand-in for the per-app class the data binding compiler generates; DataBindingUtil loads it by name.
import android.view.View
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.FrTeachBinding
import com.solvirix.scientificstudy.databinding.RLibraryOptionBinding
import com.solvirix.scientificstudy.databinding.RTopicBinding

class DataBinderMapperImpl : DataBinderMapper() {
    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            R.layout.fr_teach -> FrTeachBinding(component, view)
            R.layout.r_topic -> RTopicBinding(component, view)
            R.layout.r_library_option -> RLibraryOptionBinding(component, view)
            else -> null
        }

    override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>, layoutId: Int): ViewDataBinding? =
        if (views.size == 1) getDataBinder(component, views[0], layoutId) else null

    override fun getLayoutId(tag: String?): Int = when (tag) {
        "layout/r_topic_0" -> R.layout.r_topic
        "layout/r_library_option_0" -> R.layout.r_library_option
        else -> 0
    }

    override fun convertBrIdToString(localId: Int): String? = null
}
