/*
 * Shows a subscription screen with two looping carousels, a purchase button, a close button and a
 * privacy link. Two MainViewModel instances are used: one scoped to this fragment, which supplies
 * the carousel data and is handed to the base class, and one shared with the host activity, whose
 * player is restarted when purchasing. A successful purchase, or a successful result from the
 * subscription dialog, navigates to the main screen through the generated Sub3FragmentDirections.
 * What the close button does depends on its selected state, which the subscription query below
 * updates.
 */
package com.common.amongus.ui.main.fragment

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.android.billingclient.api.Purchase
import com.common.amongus.R
import com.common.amongus.base.fragment.BaseDataBindVMFragment
import com.common.amongus.billing.purchase.PurchaseManager
import com.common.amongus.billing.subscription.SubscriptionManager
import com.common.amongus.billing.task.BillingTask
import com.common.amongus.databinding.FragmentSub3Binding
import com.common.amongus.ui.main.adapter.SubAdapter
import com.common.amongus.ui.main.dialog.LoadingDialog
import com.common.amongus.ui.main.dialog.SubDialog
import com.common.amongus.ui.main.mainNavOptions
import com.common.amongus.ui.main.privacyNavOptions
import com.common.amongus.ui.main.viewmodel.MainViewModel
import com.common.amongus.util.click
import com.common.vivid.widget.LooperLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import org.koin.androidx.viewmodel.ext.android.viewModel

class Sub3Fragment :
    BaseDataBindVMFragment<FragmentSub3Binding>() {
    /**
     * Created through Koin and scoped to this fragment, so its data1 and data2 live only as long
     * as this screen.
     */
    private val subViewModel by viewModel<MainViewModel>()
    /**
     * Scoped to the host activity, so its player is the same instance that other fragments of that
     * activity see.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()

    override fun getLayoutId() = R.layout.fragment_sub_3

    /**
     * The base class receives the fragment-scoped model, not the shared one.
     */
    override fun getViewModel() = subViewModel

    override fun initView() {
        binding.apply {
            recyclerFirst.apply {
                layoutManager = LooperLayoutManager().apply { enableScale(true) }
                adapter = SubAdapter(subViewModel.data1)
                start()
            }
            // The second carousel is set up 300 ms after the first, posted on its own view, so the
            // two start staggered instead of in step.
            recyclerSecond.postDelayed({
                recyclerSecond.apply {
                    layoutManager = LooperLayoutManager().apply { enableScale(true) }
                    adapter = SubAdapter(subViewModel.data2)
                    start()
                }
            }, 300)

            // A selected close button shows the subscription dialog; otherwise the
            // subscription state is queried again and stored in the selection.
            ivClose.click {
                if (ivClose.isSelected) {
                    // Only a true result navigates away; false leaves the user on this screen.
                    val sub = SubDialog(requireActivity()) { success ->
                        if (success) {
                            val destination = Sub3FragmentDirections.actionFragmentSub3ToFragmentMain()
                            findNavController().navigate(destination, mainNavOptions())
                        }
                    }
                    // Back presses and outside touches are ignored, so the dialog can close only
                    // through its own views, and it is destroyed on dismiss, so each tap builds a
                    // new one.
                    XPopup.Builder(requireActivity()).isDestroyOnDismiss(true)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .hasNavigationBar(false)
                        .hasStatusBar(false)
                        .asCustom(sub).show()
                } else {
                    val load = LoadingDialog(requireActivity())
                    XPopup.Builder(requireActivity()).isDestroyOnDismiss(true).hasNavigationBar(false)
                        .hasStatusBar(false).setPopupCallback(object :
                        SimpleCallback() {
                        // The query starts only once the loading popup is showing.
                        override fun onShow(popupView: BasePopupView?) {
                            super.onShow(popupView)
                            val subscribePurchaseInfo = SubscriptionManager.getInstance().querySubscription()
                            subscribePurchaseInfo.addOnCompleteListener(object :
                                BillingTask.OnCompleteListener<Void> {
                                override fun onComplete(task: BillingTask<Void>) {
                                    // Success selects the close button, so the next tap opens the
                                    // subscription dialog; failure clears it, so the next tap
                                    // queries again.
                                    if (task.isSuccessful()) {
                                        ivClose.isSelected = true
                                    } else {
                                        ivClose.isSelected = false
                                    }
                                }
                            })
                        }
                    }).asCustom(load).show()
                }
            }

            ivBt.click {
                // The shared player is rewound to 0 ms and set to play before the purchase flow
                // opens.
                mainViewModel.player.seekTo(0L)
                mainViewModel.player.setPlayWhenReady(true)
                PurchaseManager.getInstance().launchPurchase(requireActivity())
                    .addOnCompleteListener(object :
                        BillingTask.OnCompleteListener<List<Purchase>> {
                        override fun onComplete(task: BillingTask<List<Purchase>>) {
                            // On an unsuccessful task nothing happens and the screen stays as it
                            // is.
                            if (task.isSuccessful()) {
                                val destination = Sub3FragmentDirections.actionFragmentSub3ToFragmentMain()
                                findNavController().navigate(destination, mainNavOptions())
                            }
                        }
                    })
            }

            tvPrivacy.click {
                // Unlike the two main-screen routes, this one uses the privacy navigation options.
                val destination = Sub3FragmentDirections.actionFragmentSub3ToFragmentPrivacy()
                findNavController().navigate(destination, privacyNavOptions())
            }
        }
    }
}
