// Stand-in for the XPopup library's popup callback (kept under the name the app calls, c.g.b.h.h_2),
// which no registry serves: f(popupView) is called each time the popup has shown.
package c.g.b.h;

import com.lxj.xpopup.core.BasePopupView;

public class h_2 {
    public void f(BasePopupView popupView) {
    }
}
