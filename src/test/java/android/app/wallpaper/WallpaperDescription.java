// Host setup for the tests: Robolectric 4.18.1's ShadowWallpaperManager refers to this API 36 class,
// which android-all 15 lacks; an empty class lets WallpaperManager load at sdk 35.
package android.app.wallpaper;

public final class WallpaperDescription
{
}
