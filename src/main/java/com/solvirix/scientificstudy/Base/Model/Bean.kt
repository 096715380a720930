/*
 * Gson reads the rcode key into this field, which stays null when the answer lacks it.
 */
package com.solvirix.scientificstudy.Base.Model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Base of every web service answer; rcode is the service's result code.
 */
open class Bean {

    @Expose
    @SerializedName("rcode")
    var rcode: Int? = null
}
