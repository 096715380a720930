/*
 * Builds one Retrofit client per instance, with Gson converting bodies, and exposes serviceClass
 * implemented over it as service.
 */
package com.solvirix.scientificstudy.Base.Repo

import android.content.Context
import com.solvirix.scientificstudy.R
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds a Retrofit service against the base URL of the base_url setting.
 */
class DataRepo<T>(serviceClass: Class<T>, context: Context?) {

    /**
     * A null context throws NullPointerException here, before any client exists.
     */
    val service: T = Retrofit.Builder()
        .baseUrl(context!!.getString(R.string.base_url))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(serviceClass)
}
