/*
 * One of today's classes; OnlineClassesAdapter shows its title in a row.
 */
package com.solvirix.scientificstudy.model

/**
 * Id and title start as 0 and an empty string, so an unfilled instance holds no nulls.
 */
class TodayClassesModel {
    var id = 0
    var title = ""
}
