/*
 * A bottom sheet that adds nothing to BaseBottomSheetDialogFragment; newInstance returns a fresh
 * instance built with no arguments.
 */
package com.solvirix.scientificstudy.Dashboard.fragment

import com.solvirix.scientificstudy.Base.BaseBottomSheetDialogFragment

class BottomSheetStudentMoreOption : BaseBottomSheetDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = BottomSheetStudentMoreOption()
    }
}
