/*
 * Listener for a MojitoView: gets transform and drag progress, readiness, lock and dismiss events,
 * and is asked to toggle transitions.
 */
package net.lanrorel.mojito.interfaces;

import net.lanrorel.mojito.app.MojitoView;

public interface MojitoViewListener {
    void onTransform(MojitoView parent, float alphaX, float scalePercent);

    void onDragProgress(float progress);
    void setTransitionEnabled(boolean enabled, boolean justDisable);
    void onItemReady(MojitoView view, boolean ready);
    void onDismiss();
    void onLockChanged(boolean lock);
}
