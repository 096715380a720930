/*
 * Inflates activity_main, keeps the floating action button in fab and shows TeachFragment in the
 * container.
 */
package com.solvirix.scientificstudy.Base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.classroom.frag.TeachFragment

class MainActivity : AppCompatActivity() {
    lateinit var fab: FloatingActionButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        fab = findViewById(R.id.fab)
        // Only on first creation, because after recreation the fragment manager restores its
        // TeachFragment, and replacing it would rebuild it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container, TeachFragment()).commit()
        }
    }
}
