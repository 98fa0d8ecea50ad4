// Stand-in for the data binding runtime's ViewDataBinding (androidx.databinding), which no
// registry serves: the base of the app's bindings, holding the root view they were bound to.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View mRoot;

    /**
     * Only the root is kept here; the library also holds the component and sizes its observers by
     * localFieldCount.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }
}
