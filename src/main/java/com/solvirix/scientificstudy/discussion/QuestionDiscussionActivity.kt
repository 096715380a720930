/*
 * An activity that adds no code of its own to AppCompatActivity.
 */
package com.solvirix.scientificstudy.discussion

import androidx.appcompat.app.AppCompatActivity

class QuestionDiscussionActivity : AppCompatActivity()
