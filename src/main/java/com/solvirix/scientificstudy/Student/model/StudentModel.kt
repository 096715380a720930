/*
 * Declares StudentModel, a class with no members; MemberAdapter only counts them.
 */
package com.solvirix.scientificstudy.Student.model

class StudentModel
