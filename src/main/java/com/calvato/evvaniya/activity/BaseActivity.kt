package com.calvato.evvaniya.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.calvato.evvaniya.network.ViewModel
import com.calvato.evvaniya.session.SharedHelper

/**
 * Base of every screen: the session store and the activity-scoped ViewModel are ready as soon as
 * super.onCreate returns. A theme set before super.onCreate is kept.
 */
open class BaseActivity : AppCompatActivity() {

    lateinit var sharedHelper: SharedHelper
    lateinit var viewModel: ViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedHelper = SharedHelper(this)
        viewModel = ViewModelProvider(this)[ViewModel::class.java]
    }
}
