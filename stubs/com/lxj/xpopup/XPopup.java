// Stand-in for the XPopup library's entry point (com.lxj.xpopup.XPopup), which no registry
// serves: its Builder collects a popup's options (the letters are the names the app calls) and
// hands them to the popup.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

import c.g.b.h.h_2;

public class XPopup {
    private XPopup() {
    }

    public static class Builder {
        public final Context context;
        public boolean dismissOnBackPressed = true;
        public boolean dismissOnTouchOutside = true;
        public boolean hasShadowBg = true;
        public boolean destroyOnDismiss;
        public boolean hasStatusBar = true;
        public boolean hasNavigationBar = true;
        public h_2 callback;

        public Builder(Context context) {
            this.context = context;
        }

        /** dismissOnBackPressed */
        public Builder d(boolean value) {
            dismissOnBackPressed = value;
            return this;
        }

        /** dismissOnTouchOutside */
        public Builder e(boolean value) {
            dismissOnTouchOutside = value;
            return this;
        }

        /** hasShadowBg: dim what lies behind the popup */
        public Builder f(boolean value) {
            hasShadowBg = value;
            return this;
        }

        /** isDestroyOnDismiss: the popup cannot be shown again once dismissed */
        public Builder g(boolean value) {
            destroyOnDismiss = value;
            return this;
        }

        /** hasStatusBar */
        public Builder h(boolean value) {
            hasStatusBar = value;
            return this;
        }

        /** hasNavigationBar */
        public Builder i(boolean value) {
            hasNavigationBar = value;
            return this;
        }

        /** the callback told when the popup shows */
        public Builder k(h_2 callback) {
            this.callback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = this;
            return popupView;
        }
    }
}
