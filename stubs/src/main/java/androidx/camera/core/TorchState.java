// Stand-in for CameraX (androidx.camera 1.0, not on Maven Central), which zxing-lite drives: the
// camera is a device, so this one opens none and delivers no frames; zoom, torch and focus calls
// are taken and answered at once.
package androidx.camera.core;

public final class TorchState {
    public static final int OFF = 0;
    public static final int ON = 1;

    private TorchState() {
    }
}
