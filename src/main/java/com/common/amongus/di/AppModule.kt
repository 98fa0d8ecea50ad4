/*
 * Koin module declaring MainViewModel, created once per ViewModel owner that requests it.
 */
package com.common.amongus.di

import com.common.amongus.ui.main.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val appModule = module {
    viewModel { MainViewModel() }
}
