// Stand-in for CameraX (androidx.camera 1.0, not on Maven Central), which zxing-lite drives: the
// camera is a device, so this one opens none and delivers no frames; zoom, torch and focus calls
// are taken and answered at once.
package androidx.camera.core;

public class MeteringPointFactory {
    private final float width, height;

    public MeteringPointFactory(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** A point of the view, as a fraction of its size. */
    public MeteringPoint createPoint(float x, float y) {
        return new MeteringPoint(width > 0 ? x / width : 0f, height > 0 ? y / height : 0f);
    }
}
