/*
 * Walks the three subscription pages, the privacy page, buying and the close popups on the third
 * page, and the shared click throttle. Each test starts unpaid, so launch lands on the first page,
 * and the button on each page moves to the next. assertCarousels checks that both self-moving
 * lists on a page scroll and wrap around. tap clears the throttle before each click, while fastTap
 * sets it to now so that the click must be ignored.
 */
package com.common.amongus

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.common.amongus.ui.main.fragment.HomeFragment
import com.common.amongus.ui.main.fragment.PrivacyFragment
import com.common.amongus.ui.main.fragment.Sub1Fragment
import com.common.amongus.ui.main.fragment.Sub2Fragment
import com.common.amongus.ui.main.fragment.Sub3Fragment
import com.common.amongus.ui.main.viewmodel.MainViewModel
import com.common.amongus.util.ClickThrottle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Jobs 2-5: subscription pages 1-3, privacy, page 3 buy and close; the shared click throttle. */
class SubscriptionTest : AppTest() {

    private fun toPage3() {
        launch()
        // An unpaid start lands on the first page, and two button taps move to the third.
        tap(view(R.id.iv_bt))
        tap(view(R.id.iv_bt))
        assertTrue(page is Sub3Fragment)
    }

    /**
     * Adapter positions of the laid-out children, in child order.
     */
    private fun positions(rv: RecyclerView) = (0 until rv.childCount).map { rv.getChildAdapterPosition(rv.getChildAt(it)) }

    /** Both carousels hold [sizes] items, move by themselves and lay the first item out again after the last. */
    private fun assertCarousels(ids: List<Int>, sizes: List<Int>) {
        // idle(320) moves 336 ms, so the lists are laid out and moving before their starting
        // offsets are taken.
        idle(320)
        val rvs = ids.map { view<RecyclerView>(it) }
        // The adapters hold exactly the data's items, so going on past the last item must bring
        // position 0 back.
        assertEquals(sizes, rvs.map { it.adapter!!.itemCount })
        val starts = rvs.map { it.getChildAt(0).left }
        val wrapped = BooleanArray(2)
        // Up to 601 rounds of idle(16), about 19 s of looper time, ending as soon as both lists
        // have wrapped.
        for (frame in 0..600) {
            idle(16)
            // A list has wrapped once its last position is directly followed by 0 among the
            // laid-out children; with 5 items, that is the pair (4, 0).
            rvs.forEachIndexed { i, rv -> wrapped[i] = wrapped[i] || (sizes[i] - 1 to 0) in positions(rv).zipWithNext() }
            if (wrapped.all { it }) break
        }
        assertTrue(wrapped.all { it })
        // Each list must have moved its first child or show a different first item, so it really
        // scrolled.
        assertTrue(rvs.indices.all { rvs[it].getChildAt(0).left != starts[it] || positions(rvs[it])[0] != 0 })
    }

    @Test
    fun pages1To3ByButtonWithSelfScrollingEndlessCarouselsAndPlayer() {
        launch()
        // The activity-scoped MainViewModel, which holds the list data and the player.
        val vm = ViewModelProvider(activity)[MainViewModel::class.java]
        val sizes = listOf(vm.data1.size, vm.data2.size)
        for (next in listOf(Sub2Fragment::class.java, Sub3Fragment::class.java)) {
            assertCarousels(listOf(R.id.rv_list1, R.id.rv_list2), sizes)
            // Cleared before the tap so that only the button can set it again.
            vm.player.playWhenReady = false
            tap(view(R.id.iv_bt))
            assertTrue(vm.player.playWhenReady)
            assertEquals(next, page.javaClass)
        }
        // The third page shows the same data in lists with other ids.
        assertCarousels(listOf(R.id.recycler_first, R.id.recycler_second), sizes)
    }

    @Test
    fun privacyOpensFromEachPageAndBackReturnsThere() {
        launch()
        for (from in listOf(Sub1Fragment::class.java, Sub2Fragment::class.java, Sub3Fragment::class.java)) {
            assertEquals(from, page.javaClass)
            tap(view(R.id.tv_privacy))
            assertTrue(page is PrivacyFragment)
            tap(view(R.id.iv_back))
            assertEquals(from, page.javaClass)
            // On the unpaid third page, the button stays put, so the loop ends there.
            tap(view(R.id.iv_bt))
        }
    }

    @Test
    fun buyStaysWhenUnpaidAndGoesHomeWhenPaid() {
        toPage3()
        // When unpaid, buying leaves the third page in place.
        tap(view(R.id.iv_bt))
        assertTrue(page is Sub3Fragment)
        setPaid(true)
        tap(view(R.id.iv_bt))
        assertTrue(page is HomeFragment)
    }

    @Test
    fun closeQueriesThenOpensSubscriptionPopupClosedOnFourthTap() {
        toPage3()
        val close = view<View>(R.id.iv_close)
        assertFalse(close.isSelected)
        // The first close tap opens the loading popup and marks the button selected, and back then
        // dismisses the popup.
        tap(close)
        assertNotNull(popupView<View>(R.id.ll_anim))
        assertTrue(close.isSelected)
        popup!!.onBackPressed()
        idle()
        assertNull(popup)
        tap(close)
        // The second tap shows the subscription popup with its own close button hidden.
        assertEquals(View.GONE, popupView<View>(R.id.iv_close).visibility)
        tap(popupView(R.id.tv_sub))
        // Subscribing from it while unpaid closes the popup and stays on the third page.
        assertNull(popup)
        assertTrue(page is Sub3Fragment)
        tap(close)
        val popupClose = popupView<View>(R.id.iv_close)
        // idle(3000) moves 3008 ms, after which the popup's close button shows.
        idle(3000)
        assertEquals(View.VISIBLE, popupClose.visibility)
        // The first three taps on it keep the popup open, and the fourth closes it and goes home.
        repeat(3) {
            tap(popupClose)
            assertNotNull(popup)
        }
        tap(popupClose)
        assertNull(popup)
        assertTrue(page is HomeFragment)
    }

    @Test
    fun tapWithin500msOfTheLastIsIgnored() {
        launch()
        fun fastTap(id: Int) {
            // Setting the shared timestamp to now puts the next click inside the 500 ms interval.
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            view<View>(id).performClick()
            idle(16)
        }
        fastTap(R.id.iv_bt)
        fastTap(R.id.tv_privacy)
        // Neither fast tap moved on from the first page.
        assertTrue(page is Sub1Fragment)
        tap(view(R.id.tv_privacy))
        fastTap(R.id.iv_back)
        assertTrue(page is PrivacyFragment)
        tap(view(R.id.iv_back))
        tap(view(R.id.iv_bt))
        tap(view(R.id.iv_bt))
        fastTap(R.id.iv_close)
        assertNull(popup)
        // A fast close tap neither opens a popup nor selects the button.
        assertFalse(view<View>(R.id.iv_close).isSelected)
    }
}
