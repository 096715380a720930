/*
 * A bottom sheet that adds nothing to BaseBottomSheetDialogFragment; newInstance returns one built
 * without arguments.
 */
package com.solvirix.scientificstudy.classroom.frag

import com.solvirix.scientificstudy.Base.BaseBottomSheetDialogFragment

class BSMaterialOptionForTeach : BaseBottomSheetDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = BSMaterialOptionForTeach()
    }
}
