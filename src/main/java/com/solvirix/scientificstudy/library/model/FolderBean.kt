/*
 * Holds the parsed "data" object of a library response and splits it into a list of
 * MyLibCommonModel entries.
 */
package com.solvirix.scientificstudy.library.model

import android.util.Log
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solvirix.scientificstudy.Base.Model.Bean
import org.json.JSONObject

class FolderBean : Bean() {

    @Expose
    @SerializedName("data")
    var data: LibFolderModel? = null
        /**
         * Only deserialisation fills this.
         */
        private set

    /**
     * Serialises data back to JSON and parses each top-level object, except folderList, as a
     * MyLibCommonModel. A null data becomes the JSON text "null", which JSONObject rejects with a
     * JSONException. getJSONObject also throws if a key's value is not an object.
     */
    fun getAllLibrary(): ArrayList<MyLibCommonModel> {
        val arrayList = ArrayList<MyLibCommonModel>()
        val jsonObject = JSONObject(Gson().toJson(data))

        val keys = jsonObject.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            if (key == "folderList")
                continue
            val objectPack = jsonObject.getJSONObject(key)

            Log.e("Json-->", objectPack.toString())
            arrayList.add(Gson().fromJson(objectPack.toString(), MyLibCommonModel::class.java))
        }
        return arrayList

    }
}
