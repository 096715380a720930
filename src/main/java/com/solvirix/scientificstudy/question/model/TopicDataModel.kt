/*
 * A topic's title, which may be null, and whether its row allows editing.
 */
package com.solvirix.scientificstudy.question.model

class TopicDataModel(var title: String? = null, var isAllowEdit: Boolean = false)
