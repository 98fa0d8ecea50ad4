// Stand-in for the XPopup library's BasePopupView (com.lxj.xpopup.core), which no registry serves:
// a view holding the layout getImplLayoutId(), shown in a Dialog of its own (dialog). show() shows,
// dismiss() dismisses; onCreate() runs once the content exists, onDismiss() after each dismissal.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lxj.xpopup.XPopup;

public abstract class BasePopupView extends FrameLayout {
    /** The options given by XPopup.Builder.asCustom; defaults when shown without one. */
    public XPopup.Builder popupInfo;
    protected Dialog dialog;
    private boolean showing;
    private boolean destroyed;

    public BasePopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    /** Places the popup's window: its gravity and size. */
    protected abstract void layoutWindow(Window window);

    public BasePopupView show() {
        if (destroyed) {
            throw new IllegalStateException("This popup was destroyed on dismiss");
        }
        if (showing) {
            return this;
        }
        final XPopup.Builder info = popupInfo != null ? popupInfo : new XPopup.Builder(null);
        if (dialog == null) {
            dialog = new Dialog(info.context != null ? info.context : getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            dialog.setContentView(this);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            layoutWindow(window);
            if (info.hasShadowBg) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            if (!info.hasStatusBar) {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            if (!info.hasNavigationBar) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
            dialog.setCancelable(info.dismissOnBackPressed);
            dialog.setCanceledOnTouchOutside(info.dismissOnTouchOutside);
            // Back or a touch outside cancels the dialog; the popup then ends as dismiss() ends it.
            dialog.setOnCancelListener(cancelled -> dismiss());
            dialog.setOnShowListener(shown -> {
                if (info.callback != null) {
                    info.callback.onShow(this);
                }
            });
            onCreate();
        }
        showing = true;
        // The dialog shows at once here; the library's popup plays a show animation and then calls
        // an onShow hook, which this class lacks.
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        // Dismisses at once, without the library's dismiss animation.
        dialog.dismiss();
        destroyed = popupInfo != null && popupInfo.destroyOnDismiss;
        onDismiss();
    }

    /** Called once, when the content has been inflated and set into the dialog. */
    protected void onCreate() {
    }

    /** Called after each dismissal. */
    protected void onDismiss() {
    }
}
