/*
 * Static one-line pass-throughs to Android framework calls on icons, SDK extensions, accessibility
 * nodes, display cutouts, windows and editor info. The class is abstract and keeps no state, so
 * each method depends only on its arguments. enableEdgeToEdge is the one method that combines two
 * calls, and allowDecorFitsSystemWindows sets back the same window flag to true.
 */
package app.compat;

import android.graphics.Insets;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.ext.SdkExtensions;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

public abstract class CompatApi {
    public static Icon createAdaptiveBitmapContentIcon(Uri uri) {
        return Icon.createWithAdaptiveBitmapContentUri(uri);
    }

    public static void getExtensionVersion(int extension) {
        SdkExtensions.getExtensionVersion(extension);
    }

    public static CharSequence getStateDescription(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getStateDescription();
    }

    public static Insets getWaterfallInsets(DisplayCutout displayCutout) {
        return displayCutout.getWaterfallInsets();
    }

    /**
     * Clears only bit 256 of the system UI visibility flags, since the -257 mask keeps every other
     * bit, e.g. 0x300 becomes 0x200, before turning off decor fitting.
     */
    public static void enableEdgeToEdge(Window window) {
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & -257);
        window.setDecorFitsSystemWindows(false);
    }

    public static void allowDecorFitsSystemWindows(Window window) {
        window.setDecorFitsSystemWindows(true);
    }

    /**
     * Passes 0 as the start offset, so the given text is treated as beginning at position zero.
     */
    public static void setInitialSurroundingSubText(EditorInfo editorInfo, CharSequence charSequence) {
        editorInfo.setInitialSurroundingSubText(charSequence, 0);
    }

    public static void setStateDescription(AccessibilityNodeInfo accessibilityNodeInfo, CharSequence charSequence) {
        accessibilityNodeInfo.setStateDescription(charSequence);
    }
}
