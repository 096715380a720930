/*
 * folderList starts as an empty ArrayList rather than null, and the three sections share the
 * MyLibCommonModel type.
 */
package com.solvirix.scientificstudy.library.model

/**
 * The library: its folders, and a section per kind of shared material. An absent section stays
 * null.
 */
class LibFolderModel {
    var folderList: List<FolderModel> = ArrayList()
    var myLibrary: MyLibCommonModel? = null
    var sharedLibrary: MyLibCommonModel? = null
    var favorite: MyLibCommonModel? = null
}
