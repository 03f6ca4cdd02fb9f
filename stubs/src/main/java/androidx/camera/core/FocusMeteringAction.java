// Stand-in for CameraX (androidx.camera 1.0, not on Maven Central), which zxing-lite drives: the
// camera is a device, so this one opens none and delivers no frames; zoom, torch and focus calls
// are taken and answered at once.
package androidx.camera.core;

public final class FocusMeteringAction {
    private final MeteringPoint point;

    FocusMeteringAction(MeteringPoint point) {
        this.point = point;
    }

    public MeteringPoint getPoint() {
        return point;
    }

    public static final class Builder {
        private final MeteringPoint point;

        public Builder(MeteringPoint point) {
            this.point = point;
        }

        public FocusMeteringAction build() {
            return new FocusMeteringAction(point);
        }
    }
}
