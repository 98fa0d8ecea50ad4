/*
 * Gives fragments a typed data binding. onCreateView inflates the layout named by getLayoutId into
 * binding and returns its root, then onViewCreated calls initView, so subclasses may use binding
 * from initView onward.
 */
package com.common.amongus.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.common.amongus.base.viewmodel.BaseViewModel

abstract class BaseDataBindVMFragment<B : ViewDataBinding> : Fragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: B

    abstract fun getLayoutId(): Int

    abstract fun getViewModel(): BaseViewModel

    /**
     * Called from onViewCreated, once binding holds the inflated layout.
     */
    abstract fun initView()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
