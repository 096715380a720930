/*
 * Declares ExamAdapter, a class with no members and no supertype besides Any.
 */
package com.solvirix.scientificstudy.Dashboard.adapter

class ExamAdapter
