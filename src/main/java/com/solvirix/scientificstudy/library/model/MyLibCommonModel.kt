/*
 * Holds the id and title of one library section, both of them mutable.
 */
package com.solvirix.scientificstudy.library.model

/**
 * Id and title start as 0 and an empty string, so an unfilled instance holds no nulls.
 */
class MyLibCommonModel {
    var id = 0
    var title = ""
}
