/*
 * Data holder for a single item inside a folder, carrying its action type, sharing mode, status,
 * title, type and flags.
 */
package com.solvirix.scientificstudy.library.model

data class LearningItemModel(
        var actionType: Int,
        var eLearningOriginalFolderId: Int,
        var id: Int,
        var isFavorite: Boolean,
        var isAllowEdit: Boolean,
        var learningTeachingStatus: String?,
        var learningTeachingStatusName: String,
        var shareModeId: Int,
        var shareModeName: String,
        var title: String,
        var type: String
)
