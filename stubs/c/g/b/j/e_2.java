// Stand-in for the XPopup library's screen helper (kept under the name the app calls, c.g.b.j.e_2),
// which no registry serves: the screen's width and height in pixels from its display metrics.
package c.g.b.j;

import android.content.Context;

public class e_2 {
    private e_2() {
    }

    /** screen width */
    public static int s(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** screen height */
    public static int q(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
