// Stand-in for the XPopup library's popup callback (com.lxj.xpopup.interfaces.SimpleCallback),
// which no registry serves: onShow(popupView) is called each time the popup has shown.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Only onShow here; the library's SimpleCallback also has empty hooks such as onCreated and
 * onDismiss.
 */
public class SimpleCallback {
    public void onShow(BasePopupView popupView) {
    }
}
