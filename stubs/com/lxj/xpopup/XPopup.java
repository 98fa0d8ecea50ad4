// Stand-in for the XPopup library's entry point (com.lxj.xpopup.XPopup), which no registry
// serves: its Builder collects a popup's options and hands them to the popup.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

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
        public SimpleCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(boolean value) {
            dismissOnBackPressed = value;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean value) {
            dismissOnTouchOutside = value;
            return this;
        }

        /** Dims what lies behind the popup. */
        public Builder hasShadowBg(boolean value) {
            hasShadowBg = value;
            return this;
        }

        /** The popup cannot be shown again once dismissed. */
        public Builder isDestroyOnDismiss(boolean value) {
            destroyOnDismiss = value;
            return this;
        }

        public Builder hasStatusBar(boolean value) {
            hasStatusBar = value;
            return this;
        }

        public Builder hasNavigationBar(boolean value) {
            hasNavigationBar = value;
            return this;
        }

        /** The callback told when the popup shows. */
        public Builder setPopupCallback(SimpleCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Hands over the Builder itself; the library's asCustom gives the popup a separate
         * PopupInfo holding these options.
         */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = this;
            return popupView;
        }
    }
}
