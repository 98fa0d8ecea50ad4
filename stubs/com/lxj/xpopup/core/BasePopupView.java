// Stand-in for the XPopup library's BasePopupView (com.lxj.xpopup.core), which no registry serves:
// a view holding the layout getImplLayoutId(), shown in a Dialog of its own (p). D() shows,
// m() dismisses; y() runs once the content exists, z() after each dismissal.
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
    protected Dialog p;
    private boolean showing;
    private boolean destroyed;

    public BasePopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    /** Places the popup's window: its gravity and size. */
    protected abstract void layoutWindow(Window window);

    /** show */
    public BasePopupView D() {
        if (destroyed) {
            throw new IllegalStateException("This popup was destroyed on dismiss");
        }
        if (showing) {
            return this;
        }
        final XPopup.Builder info = popupInfo != null ? popupInfo : new XPopup.Builder(null);
        if (p == null) {
            p = new Dialog(info.context != null ? info.context : getContext());
            p.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            p.setContentView(this);
            Window window = p.getWindow();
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
            p.setCancelable(info.dismissOnBackPressed);
            p.setCanceledOnTouchOutside(info.dismissOnTouchOutside);
            // Back or a touch outside cancels the dialog; the popup then ends as m() ends it.
            p.setOnCancelListener(dialog -> m());
            p.setOnShowListener(dialog -> {
                if (info.callback != null) {
                    info.callback.f(this);
                }
            });
            y();
        }
        showing = true;
        p.show();
        return this;
    }

    /** dismiss */
    public void m() {
        if (!showing) {
            return;
        }
        showing = false;
        p.dismiss();
        destroyed = popupInfo != null && popupInfo.destroyOnDismiss;
        z();
    }

    /** Called once, when the content has been inflated and set into the dialog. */
    protected void y() {
    }

    /** Called after each dismissal. */
    protected void z() {
    }
}
