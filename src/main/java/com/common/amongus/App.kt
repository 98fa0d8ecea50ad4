/*
 * Stores itself in a companion property, configures the SDK manager with the application context
 * and two modules before loading language, then starts Koin with appModule and gets the Branch
 * auto instance.
 */
package com.common.amongus

import android.app.Application
import app.modules.LoginModule
import app.modules.SubscriptionModule
import com.common.amongus.di.appModule
import io.branch.referral.Branch
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import sdk.core.SdkManager

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set before any setup call runs; as a lateinit property, reading it before this
        // assignment throws.
        mApplication = this
        initSdk()
        onMainInit()
    }

    fun initSdk() {
        SdkManager.get().apply {
            this@App.let { application ->
                setContext(application.applicationContext)
                addModule(LoginModule())
                addModule(SubscriptionModule())
                loadLanguage()
            }
        }
    }

    fun onMainInit() {
        startKoin {
            androidContext(this@App)
            modules(appModule)
        }
        Branch.getAutoInstance(this)
    }

    companion object {
        lateinit var mApplication: App
            private set
    }
}
