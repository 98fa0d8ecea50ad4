// Stand-in for the maker's SDK login module (app.modules.LoginModule), which no registry serves:
// a plain module added to SdkManager; it has nothing to do here.
package app.modules;

public class LoginModule {
}
