// Stand-in for the XPopup library's screen helper (com.lxj.xpopup.util.XPopupUtils), which no
// registry serves: the screen's width and height in pixels from its display metrics.
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {
    private XPopupUtils() {
    }

    public static int getAppWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getAppHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
