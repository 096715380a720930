/*
 * Plain holder of the user's role title, class id and school id.
 */
package com.solvirix.scientificstudy.Base.Model

/**
 * The signed-in user. Fields start as zero or an empty string, so a fresh install reads no nulls.
 */
class UserModel {
    var roleTitle = ""
    var classId: Int? = 0
    var schoolId = 0
}
