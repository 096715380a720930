/*
 * Helpers that every test file uses to start the app as a chosen user.
 */
package com.solvirix.scientificstudy

import android.os.Looper
import android.view.View
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.activity.MainActivity
import com.solvirix.scientificstudy.Preference.UserPreference
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Stores user as the signed-in one, starts MainActivity and runs the main looper until today's classes are answered. */
fun launch(user: UserModel): MainActivity {
    // Written before the activity is built, so the screen reads this user when it starts.
    UserPreference.getInstance(RuntimeEnvironment.getApplication()).userData = user
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val progressBar = activity.findViewById<View>(R.id.progressBar)
    // Requests are answered on other threads, so the main looper is drained every 10 ms until
    // progressBar leaves VISIBLE or ten seconds pass. On timeout the activity is returned anyway.
    val end = System.currentTimeMillis() + 10_000
    do {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    } while (progressBar.visibility == View.VISIBLE && System.currentTimeMillis() < end)
    return activity
}

/**
 * The defaults of zero and empty match a fresh UserModel.
 */
fun user(role: String = "", classId: Int = 0, schoolId: Int = 0) =
    UserModel().apply { roleTitle = role; this.classId = classId; this.schoolId = schoolId }
