/*
 * A dialog whose whole content is a ProgressBar made in code, so it needs no layout resource.
 */
package com.solvirix.scientificstudy.widget

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar

/**
 * A dialog that shows a progress spinner.
 */
class CustomProgressDialog(activity: Activity) : Dialog(activity) {
    init {
        setContentView(ProgressBar(activity))
    }
}
