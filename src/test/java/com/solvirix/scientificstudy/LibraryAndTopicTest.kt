/*
 * Robolectric tests of the topic list adapter's rows, taps, filtering and deletion, of the library
 * option adapter, of FolderBean.getAllLibrary, and of the dialog, toast and progress helpers of
 * BaseBottomSheetDialogFragment. The adapters sit in a RecyclerView that is measured and laid out
 * by hand, so holders exist without an activity. The main looper is paused, so posted work such as
 * filter results and fragment commits runs only when idle() drains it.
 */
package com.solvirix.scientificstudy

import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.BaseBottomSheetDialogFragment
import com.solvirix.scientificstudy.Dashboard.adapter.TopicListAdapter
import com.solvirix.scientificstudy.Dashboard.fragment.BSTechFilter
import com.solvirix.scientificstudy.library.adapter.LibraryOptionAdapter
import com.solvirix.scientificstudy.library.model.FolderBean
import com.solvirix.scientificstudy.library.model.LibraryOptionModel
import com.solvirix.scientificstudy.question.model.TopicDataModel
import com.solvirix.scientificstudy.widget.CustomProgressDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LibraryAndTopicTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * An exact 2000 by 2000 size binds every row of these short lists;
     * findViewHolderForAdapterPosition returns null for rows that were not laid out.
     */
    private fun layOut(rv: RecyclerView): RecyclerView {
        val spec = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)
        rv.measure(spec, spec)
        rv.layout(0, 0, 2000, 2000)
        return rv
    }

    /**
     * Without a layout manager the RecyclerView lays out no rows.
     */
    private fun show(adapter: RecyclerView.Adapter<*>) = layOut(RecyclerView(app).also {
        it.layoutManager = LinearLayoutManager(app)
        it.adapter = adapter
    })

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Filter runs performFiltering on a worker thread and posts the result to the main looper, so
     * the loop idles until the listener fires or five seconds pass. A timeout makes the test fail
     * only through the asserts that follow.
     */
    private fun filter(adapter: TopicListAdapter, query: String) {
        var done = false
        adapter.getFilter().filter(query) { done = true }
        val end = System.currentTimeMillis() + 5_000
        while (!done && System.currentTimeMillis() < end) { idle(); Thread.sleep(5) }
    }

    @Test
    fun topicRowsTapsFilterAndDeleteStayInStep() {
        // An editable topic, a fixed one, and an editable one with a null title that the filter
        // must cope with.
        val topics = arrayListOf(TopicDataModel("Cell Biology", true), TopicDataModel("Algebra"), TopicDataModel(null, true))
        val adapter = TopicListAdapter(app, topics)
        val taps = ArrayList<Int>()
        adapter.setOnItemClickListener(object : TopicListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) { taps.add(position) }
        })
        val rv = show(adapter)
        val editable = (rv.findViewHolderForAdapterPosition(0) as TopicListAdapter.MyViewHolder).binding!!
        val fixed = (rv.findViewHolderForAdapterPosition(1) as TopicListAdapter.MyViewHolder).binding!!
        assertEquals("Cell Biology", editable.txtName.text.toString())
        assertEquals(View.VISIBLE, editable.imgMoreOption.visibility)
        // The more-option icon shows only on rows whose isAllowEdit is true.
        assertEquals(View.GONE, fixed.imgMoreOption.visibility)
        fixed.txtName.performClick()
        editable.imgMoreOption.performClick()
        // The name of row 1 and the icon of row 0 report through the same listener, in the order
        // they were tapped.
        assertEquals(listOf(1, 0), taps)

        // "bIO" keeps only "Cell Biology": matching ignores case, and the null title does not
        // match.
        filter(adapter, "bIO")
        // getItemData indexes the filtered rows, not the full list.
        assertEquals(listOf("Cell Biology"), (0 until adapter.itemCount).map { adapter.getItemData(it).title })
        filter(adapter, "")
        assertEquals(3, adapter.itemCount)
        // Laid out again because filtering rebuilt the rows; last is the holder of the null-title
        // row at position 2.
        val last = (layOut(rv).findViewHolderForAdapterPosition(2) as TopicListAdapter.MyViewHolder).binding!!
        adapter.deleteItemData(1)
        // The deletion removes from the caller's own topics list, which the adapter shares.
        assertEquals(listOf("Cell Biology", null), topics.map { it.title })
        layOut(rv)
        last.txtName.performClick()
        last.imgMoreOption.performClick()
        // After row 1 is deleted, taps on last's name and icon both report 1, so positions follow
        // the row rather than the position it was first bound at.
        assertEquals(listOf(1, 0, 1, 1), taps)

        val worker = adapter.getFilter()
        // Runs performFiltering directly, without publishResults. The shown count stays 2, so
        // computing a filter alone changes nothing visible.
        worker.javaClass.getDeclaredMethod("performFiltering", CharSequence::class.java).run { isAccessible = true; invoke(worker, "cell") }
        assertEquals(2, adapter.itemCount)
        filter(adapter, "cell")
        adapter.deleteItemData(0)
        filter(adapter, "")
        // Deleting row 0 while "cell" is shown removes Cell Biology from the full list, so
        // clearing the filter leaves only the null-title topic.
        assertEquals(listOf(null), (0 until adapter.itemCount).map { adapter.getItemData(it).title })
    }

    @Test
    fun libraryRowsShowIconOrColouredLetterAndReportTaps() {
        // Books gets an icon, and videos has none.
        val adapter = LibraryOptionAdapter(app, arrayListOf(LibraryOptionModel("Books", R.drawable.ic_filter), LibraryOptionModel("videos")))
        var tapped = -1
        adapter.setOnItemClickListener(object : LibraryOptionAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) { tapped = position }
        })
        val rv = show(adapter)
        val icon = (rv.findViewHolderForAdapterPosition(0) as LibraryOptionAdapter.MyViewHolder).binding
        val letter = (rv.findViewHolderForAdapterPosition(1) as LibraryOptionAdapter.MyViewHolder).binding
        assertNotNull(icon.imgPraise.drawable)
        assertEquals(View.GONE, icon.firstLetter.visibility)
        assertEquals(View.VISIBLE, letter.firstLetter.visibility)
        // The letter is upper case: "videos" shows "V".
        assertEquals("V", letter.firstLetter.text.toString())
        val colour = (letter.firstLetter.background as GradientDrawable).color!!.defaultColor
        // Only membership in materialColor is checked, not one fixed colour.
        assertTrue(app.resources.getIntArray(R.array.materialColor).contains(colour))
        // A tap on the row's conPraise container reports position 1.
        letter.conPraise.performClick()
        assertEquals(1, tapped)

        adapter.add(LibraryOptionModel("Maps"))
        assertEquals(3, adapter.itemCount)
        // add appends at the end, so the third item, at index 2, is Maps.
        assertEquals("Maps", adapter.getItem(2).name)
    }

    @Test
    fun getAllLibraryReturnsEverySectionButFolders() {
        val json = """{"rcode":100,"data":{"folderList":[{"id":1,"title":"Notes"}],
            "myLibrary":{"id":2,"title":"Mine"},"favorite":{"id":3,"title":"Starred"}}}"""
        // folderList and the absent sharedLibrary give nothing, which leaves myLibrary and then
        // favorite.
        assertEquals(listOf("Mine", "Starred"), Gson().fromJson(json, FolderBean::class.java).getAllLibrary().map { it.title })
    }

    /**
     * The helpers are reached by reflection on the base class's declared methods, taking the first
     * one with this name and argument count. idle() then lets the dialog show.
     */
    private fun call(sheet: BaseBottomSheetDialogFragment, name: String, vararg args: String) {
        val method = BaseBottomSheetDialogFragment::class.java.declaredMethods.first { it.name == name && it.parameterCount == args.size }
        method.isAccessible = true
        method.invoke(sheet, *args)
        idle()
    }

    /**
     * Back must not close the dialog; only the positive button does.
     */
    private fun assertOnlyOkCloses(title: String) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(title, dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun sheetHelpersShowDialogsToastsAndProgress() {
        // Any user will do, since the activity only hosts the sheet.
        val activity = launch(user())
        val sheet = BSTechFilter.newInstance()
        sheet.show(activity.supportFragmentManager, "")
        // Runs the sheet's fragment commit, which show only posts.
        idle()

        call(sheet, "showGeneralMessage", "Saved", "The topic is saved")
        assertOnlyOkCloses("Saved")
        call(sheet, "showInternetNotAvailable")
        // The no-internet dialog is titled with app_name.
        assertOnlyOkCloses(app.getString(R.string.app_name))

        sheet.showToast("Saved")
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
        sheet.showToast(R.string.cancel)
        assertEquals("Cancel", ShadowToast.getTextOfLatestToast())

        // Passing true makes the spinner cancelable; by default it is not.
        sheet.showCustomProgressDialog(true)
        val progress = ShadowDialog.getLatestDialog()
        assertTrue(progress is CustomProgressDialog && progress.isShowing && shadowOf(progress).isCancelable)
        sheet.hideCustomProgressDialog()
        assertFalse(progress.isShowing)
        sheet.showCustomProgressDialog()
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable)
        val first = ShadowDialog.getLatestDialog()
        sheet.showCustomProgressDialog()
        sheet.hideCustomProgressDialog()
        // Two shows and then one hide leave no dialog showing, so a second show does not stack a
        // spinner that the hide can't reach.
        assertFalse(first.isShowing || ShadowDialog.getLatestDialog().isShowing)

        val none = DialogInterface.OnClickListener { _, _ -> }
        val confirm = sheet.showConfirmationDialog(R.string.error_title, R.string.server_erro, none, none)
        // showConfirmationDialog returns the dialog without showing it, so the caller must call
        // show.
        assertFalse(confirm.isShowing)
        confirm.show()
        assertEquals("Error", confirm.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals(app.getString(R.string.server_erro), confirm.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The buttons are labelled OK and Cancel.
        assertEquals("OK", confirm.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        assertEquals("Cancel", confirm.getButton(AlertDialog.BUTTON_NEGATIVE).text.toString())
    }
}
