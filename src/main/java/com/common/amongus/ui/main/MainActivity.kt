/*
 * Entry activity. It makes the purchase holder first, which starts the subscription query, and
 * then sets the activity_main content.
 */
package com.common.amongus.ui.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.common.amongus.R
import com.common.amongus.data.purchase.PurchaseHelper
import com.common.amongus.databinding.ActivityMainBinding

/**
 * Hosts the navigation graph; activity_main holds the NavHostFragment.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created at start, so the purchase state is known before the welcome page routes on it.
        PurchaseHelper.instance()
        // The returned binding is not kept; the call still inflates the layout and sets it as
        // content.
        DataBindingUtil.setContentView<ActivityMainBinding>(this, R.layout.activity_main)
    }
}
