// Stand-in for the Branch referral SDK (io.branch.referral.Branch), which no registry serves here:
// G(context) sets up the one instance with the application context; it sends nothing anywhere.
package io.branch.referral;

import android.content.Context;

public class Branch {
    private static Branch instance;

    private final Context context;

    private Branch(Context context) {
        this.context = context;
    }

    public static synchronized Branch G(Context context) {
        if (instance == null) {
            instance = new Branch(context.getApplicationContext());
        }
        return instance;
    }
}
