/*
 * Gives bottom-sheet fragments shared UI helpers: modal alert dialogs, toasts passed to Utility,
 * and one tracked progress dialog. The progress dialog sits in a lateinit field that
 * showCustomProgressDialog replaces and hideCustomProgressDialog dismisses. Each dialog-building
 * and toast helper needs the fragment attached, because requireContext and requireActivity throw
 * IllegalStateException otherwise.
 */
package com.solvirix.scientificstudy.Base

import android.content.DialogInterface

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.widget.CustomProgressDialog

import io.reactivex.disposables.CompositeDisposable

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Holds the most recent progress dialog, which is built from the host activity rather than the
     * fragment's context.
     */
    private lateinit var customProgressDialog: CustomProgressDialog

    /**
     * Open hook with an empty body, so a subclass that doesn't override it gets no behaviour from
     * calling it.
     */
    open fun readArguments(){

    }

    private fun showGeneralError(message: String) {
        val builder = AlertDialog.Builder(requireContext())
        // Non-cancelable, so back presses and outside touches are ignored. The OK button's empty
        // listener relies on the button's default dismissal, so it is the only way to close the
        // dialog. The other alert helpers repeat this setup.
        builder.setCancelable(false)
        builder.setTitle(getString(R.string.error_title))
        builder.setMessage(message)
        builder.setPositiveButton(R.string.ok, DialogInterface.OnClickListener { _, _ -> }).show()
    }

    protected fun showGeneralMessage(title: String, message: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setCancelable(false)
        // The caller supplies the title, whereas the error helpers fix it to the error title
        // resource.
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton(R.string.ok, DialogInterface.OnClickListener { _, _ -> }).show()
    }

    private fun showGeneralErrorMesssage() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setCancelable(false)
        builder.setTitle(getString(R.string.error_title))
        // The message comes from a fixed string resource instead of a parameter.
        builder.setMessage(getString(R.string.server_erro))
        builder.setPositiveButton(
            R.string.ok,
            DialogInterface.OnClickListener { _, _ -> }
        )
            .show()
    }

    protected fun showInternetNotAvailable() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setCancelable(false)
        builder.setTitle(getString(R.string.app_name))
        builder.setMessage(getString(R.string.noInternetMsg))
        builder.setPositiveButton(
            R.string.ok,
            DialogInterface.OnClickListener { _, _ -> }
        ).show()
    }

    private fun showCriticalServerError(message: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setCancelable(false)
        builder.setTitle(getString(R.string.error_title))
        builder.setMessage(message)
        builder.setPositiveButton(
            R.string.ok,
            DialogInterface.OnClickListener { _, _ -> }
        )
            .show()
    }

    fun showToast(msg: String) {
        Utility.showToast(requireContext(), msg)
    }

    fun showToast(@StringRes resId: Int) {
        Utility.showToast(requireContext(), resId)
    }

    /**
     * This method is for show the custom progress dialog.
     */
    fun showCustomProgressDialog() {
        // Passes false, so this default progress dialog ignores back presses and outside touches.
        showCustomProgressDialog(false)
    }

    fun showCustomProgressDialog(canCancel: Boolean) {
        // Each call dismisses the stored dialog before building a new one, so
        // hideCustomProgressDialog reaches the only one on screen.
        if (::customProgressDialog.isInitialized) customProgressDialog.dismiss()
        customProgressDialog = CustomProgressDialog(requireActivity())
        customProgressDialog.show()
        // Set after show, but the flag is only read on later cancel attempts, so this order still
        // takes effect.
        customProgressDialog.setCancelable(canCancel)
    }

    /**
     * This method is for hide progress dialog
     */
    fun hideCustomProgressDialog() {
        // Dismisses only the dialog stored by the last show. Before any show, the lateinit field
        // is unassigned and this access throws UninitializedPropertyAccessException.
        customProgressDialog.dismiss()
    }

    /**
     * Show confirmation dialog
     *
     * @param title dialog title
     * @param infoMessage dialog message
     * @param positiveClickListener clicklistener
     * @param negativeClickListener clicklistener
     */
    fun showConfirmationDialog(
        @StringRes title: Int,
        @StringRes infoMessage: Int,
        positiveClickListener: DialogInterface.OnClickListener,
        negativeClickListener: DialogInterface.OnClickListener
    ): AlertDialog {
        // Returns the dialog unshown, so the caller must call show(). It stays cancelable, so it
        // can close without either listener running.
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(resources.getString(title))
        builder.setMessage(getString(infoMessage))
        builder.setPositiveButton(R.string.ok, positiveClickListener)
        builder.setNegativeButton(R.string.cancel, negativeClickListener)
        return builder.create()
    }

    companion object
}
