/*
 * Mutable folder record whose fields default to zero, empty strings, false or an empty list of
 * learning items.
 */
package com.solvirix.scientificstudy.library.model

class FolderModel {
    var eLearningSubjectId = 0
    var eLearningBoardId = 0
    var eLearningClassId = 0
    var title = ""
    var description = ""
    var createdBy = 0
    var createdByName = ""
    var createdOn = ""
    var isAllowEdit = false
    var shareModeId = 0
    var shareModeName = ""
    var lerningItem: List<LearningItemModel> = ArrayList()
    var id = 0
}
