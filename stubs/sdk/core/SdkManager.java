// Stand-in for the maker's SDK entry point (sdk.core.SdkManager), which no registry serves: keeps
// the application context and the modules added to it, and loads the language of the device.
package sdk.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();

    private final List<Object> modules = new ArrayList<>();
    private Context context;
    private String language;

    private SdkManager() {
    }

    public static SdkManager get() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void addModule(Object module) {
        modules.add(module);
    }

    /** Takes the language of the context's current configuration. */
    public void loadLanguage() {
        language = context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }
}
