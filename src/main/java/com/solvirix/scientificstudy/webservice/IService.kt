/*
 * getTodayClasses sends GET getTodayClasses under the base URL with the five integers as query
 * parameters, and parses a TodayClassBean.
 */
package com.solvirix.scientificstudy.webservice

import com.solvirix.scientificstudy.model.TodayClassBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface IService {

    @GET("getTodayClasses")
    fun getTodayClasses(
        @Query("type") type: Int,
        @Query("classId") classId: Int,
        @Query("subjectId") subjectId: Int,
        @Query("schoolId") schoolId: Int,
        @Query("page") page: Int
    ): Call<TodayClassBean>?
}
