/*
 * Robolectric checks of two custom widgets and of the generated binding mapper. The decoration
 * test measures and lays out a horizontal RecyclerView by hand, then reads each child's insets and
 * position. The card test draws a RadiusCardView into a bitmap and samples its pixels. The mapper
 * tests turn layout tags into ids, inflate each layout and bind its root, then give the mapper
 * untagged, wrongly tagged and unbound views.
 */
package com.common.amongus

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.amongus.ui.main.MainActivity
import com.common.amongus.widget.AnimalDecoration
import com.common.amongus.widget.RadiusCardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** Job 15 (AnimalDecoration) and job 16 (DataBinderMapperImpl). */
class WidgetsTest : AppTest() {

    @Test
    @Config(qualifiers = "xhdpi")
    fun animalDecorationGivesEachItem7dpLeftAndRight() {
        val list = RecyclerView(App.mApplication).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(AnimalDecoration())
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = 3
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(50, 50) }) {}
            }
            // Measuring and laying out by hand makes the list place its children without a window;
            // 1000 px fits all three 78 px items, so childCount is 3.
            measure(makeMeasureSpec(1000, EXACTLY), makeMeasureSpec(100, EXACTLY))
            layout(0, 0, 1000, 100)
        }
        val items = (0 until list.childCount).map { list.getChildAt(it) }
        val lm = list.layoutManager!!
        items.forEach {
            assertEquals(listOf(14, 0, 14, 0), listOf(lm.getLeftDecorationWidth(it), lm.getTopDecorationHeight(it),
                lm.getRightDecorationWidth(it), lm.getBottomDecorationHeight(it)))
        }
        // Each item spans 14 + 50 + 14 = 78 px, so the lefts are 14, 78 + 14 = 92 and 156 + 14 =
        // 170.
        assertEquals(listOf(14, 92, 170), items.map { it.left }) // 7 dp = 14 px at xhdpi
    }

    @Test
    fun radiusCardViewClipsItsContentToItsCorners() {
        val card = RadiusCardView(App.mApplication).apply {
            radiusTopLeft = 30f
            addView(View(context).apply { setBackgroundColor(Color.RED) }, ViewGroup.LayoutParams(100, 100))
            measure(makeMeasureSpec(100, EXACTLY), makeMeasureSpec(100, EXACTLY))
            layout(0, 0, 100, 100)
        }
        // A new ARGB_8888 bitmap starts fully transparent, so a clipped pixel reads as 0 rather
        // than red.
        val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        card.draw(Canvas(bitmap))
        // (0, 0) lies outside the 30 px top-left arc, so it must not be red; (99, 0) is the
        // top-right corner, expected unclipped with only radiusTopLeft set; (50, 50) is the
        // centre.
        assertEquals(listOf(false, true, true), listOf(0 to 0, 99 to 0, 50 to 50).map { (x, y) -> bitmap.getPixel(x, y) == Color.RED })
    }

    private val mapper = DataBinderMapperImpl()

    @Test
    fun mapperBindsEachLayoutByItsTag() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        ("activity_main fragment_create fragment_main fragment_preview fragment_privacy fragment_sub_1 fragment_sub_2 " +
            "fragment_sub_3 fragment_wallpaper fragment_welcome item_bg item_color item_icon item_pic item_sub").split(" ").forEach { name ->
            val id = mapper.getLayoutId("layout/${name}_0")
            assertEquals(name, activity.resources.getResourceEntryName(id))
            // With no parent, inflate returns the layout's own root, so the binding is made from
            // that root.
            val root = activity.layoutInflater.inflate(id, null)
            val binding = mapper.getDataBinder(null, root, id)!!
            // For example, fragment_sub_1 splits into fragment, sub and 1, which gives
            // FragmentSub1BindingImpl.
            assertEquals(name.split("_").joinToString("") { it.replaceFirstChar(Char::uppercase) } + "BindingImpl",
                binding.javaClass.simpleName)
            assertSame(root, binding.root)
        }
    }

    @Test
    fun mapperRefusesUnknownIdsAndWrongOrMissingTags() {
        val view = View(App.mApplication)
        // dialog_click is a layout with no binding: its id gives null and its tag gives 0.
        assertNull(mapper.getDataBinder(null, view, R.layout.dialog_click))
        assertEquals(0, mapper.getLayoutId("layout/dialog_click_0"))
        // assertThrows also accepts subclasses, so comparing the class ties the untagged-view case
        // to plain RuntimeException, apart from the IllegalArgumentException below.
        assertEquals(RuntimeException::class.java,
            assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, view, R.layout.item_pic) }.javaClass)
        // The tag names another layout than the id asked for.
        view.tag = "layout/item_bg_0"
        assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, view, R.layout.item_pic) }
    }
}
