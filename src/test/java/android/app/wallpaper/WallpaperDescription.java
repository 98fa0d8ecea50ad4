// Test class path only: android-all 15 lacks this SDK 36 class, which Robolectric 4.18.1's
// ShadowWallpaperManager names in a method signature, so WallpaperManager could not load.
package android.app.wallpaper;

/**
 * Left empty: only the type's name has to resolve while the shadow loads.
 */
public final class WallpaperDescription {
}
