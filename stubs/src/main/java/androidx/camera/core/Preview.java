// Stand-in for CameraX (androidx.camera 1.0, not on Maven Central), which zxing-lite drives: the
// camera is a device, so this one opens none and delivers no frames; zoom, torch and focus calls
// are taken and answered at once.
package androidx.camera.core;

public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    public void setSurfaceProvider(SurfaceProvider provider) {
        surfaceProvider = provider;
    }

    public SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    public interface SurfaceProvider {
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
