/*
 * An activity with no code of its own beyond AppCompatActivity.
 */
package com.solvirix.scientificstudy.discussion

import androidx.appcompat.app.AppCompatActivity

class DiscussionActivity : AppCompatActivity()
