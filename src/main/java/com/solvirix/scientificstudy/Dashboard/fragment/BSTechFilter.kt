/*
 * A bottom sheet that adds nothing to BaseBottomSheetDialogFragment; newInstance creates one
 * without arguments.
 */
package com.solvirix.scientificstudy.Dashboard.fragment

import com.solvirix.scientificstudy.Base.BaseBottomSheetDialogFragment

class BSTechFilter : BaseBottomSheetDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = BSTechFilter()
    }
}
