/*
 * The answer of getTodayClasses: the inherited rcode plus the classes under the data key, which
 * stays null when absent.
 */
package com.solvirix.scientificstudy.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solvirix.scientificstudy.Base.Model.Bean

class TodayClassBean : Bean() {

    @Expose
    @SerializedName("data")
    var data: List<TodayClassesModel>? = null
}
