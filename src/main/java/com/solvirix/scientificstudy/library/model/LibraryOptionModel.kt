package com.solvirix.scientificstudy.library.model

/**
 * An icon of 0 means none: the row then shows the first letter of the name.
 */
class LibraryOptionModel(var name: String? = null, var icon: Int = 0)
