/*
 * Every read parses the stored JSON into a new UserModel and every write stores the object whole,
 * so an edited copy is saved only when it is assigned back.
 */
package com.solvirix.scientificstudy.Preference

import android.content.Context
import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.Model.UserModel

/**
 * Keeps the signed-in user in SharedPreferences as JSON; an empty UserModel when none is stored.
 */
class UserPreference private constructor(context: Context) {

    private val preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    var userData: UserModel
        get() = Gson().fromJson(preferences.getString(KEY_USER, null), UserModel::class.java) ?: UserModel()
        set(value) = preferences.edit().putString(KEY_USER, Gson().toJson(value)).apply()

    companion object {
        private const val PREF_NAME = "user"
        private const val KEY_USER = "userData"

        // Builds a new instance on every call. A null context throws, and using the application
        // context keeps no activity alive.
        fun getInstance(context: Context?) = UserPreference(context!!.applicationContext)
    }
}
