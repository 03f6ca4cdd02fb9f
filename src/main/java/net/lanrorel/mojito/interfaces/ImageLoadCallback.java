/*
 * Callbacks an image viewer uses to fetch item views by index, attach overlays, and report page,
 * size and load changes.
 */
package net.lanrorel.mojito.interfaces;

import android.view.View;
import android.widget.FrameLayout;

public interface ImageLoadCallback {
    View getItemView(int index);
    void onSizeChanged(int index, int totalSize);
    void attachOverlay(int position, FrameLayout overlay);
    void onPageChanged(int currentIndex);
    void onImageLoadStart(int position);
    void onImageLoadEnd(int position);
}
