// Stand-in for the maker's shared library's DensityUtils (core.base.app.util), which no registry
// serves: dp and sp to pixels with the context's display metrics.
package core.base.app.util

import android.content.Context
import kotlin.math.roundToInt

object DensityUtils {
    fun dp2px(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density).roundToInt()

    fun sp2px(context: Context, sp: Int): Float =
        sp * context.resources.displayMetrics.scaledDensity
}
