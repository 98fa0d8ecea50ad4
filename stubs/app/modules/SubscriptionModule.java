// Stand-in for the maker's SDK subscription module (app.modules.SubscriptionModule), which no
// registry serves: a plain module added to SdkManager; billing is the billing stand-in's.
package app.modules;

public class SubscriptionModule {
}
