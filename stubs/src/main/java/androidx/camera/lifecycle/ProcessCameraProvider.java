// Stand-in for CameraX (androidx.camera 1.0, not on Maven Central), which zxing-lite drives: the
// camera is a device, so this one opens none and delivers no frames; zoom, torch and focus calls
// are taken and answered at once.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.TorchState;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Unlike CameraX, getInstance returns an already finished future. bindToLifecycle ignores its
 * arguments and returns one object acting as camera, control, info and zoom state, and unbindAll
 * does nothing.
 */
public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return new Done<>(INSTANCE);
    }

    /** Binds the use cases to a camera that delivers no frames. */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        return new NoFrames();
    }

    public void unbindAll() {
    }

    private static final class NoFrames implements Camera, CameraControl, CameraInfo, ZoomState {
        private final MutableLiveData<Integer> torch = new MutableLiveData<>(TorchState.OFF);
        private final MutableLiveData<ZoomState> zoom = new MutableLiveData<>(this);
        private float ratio = 1f;

        @Override public CameraControl getCameraControl() { return this; }
        @Override public CameraInfo getCameraInfo() { return this; }
        @Override public LiveData<Integer> getTorchState() { return torch; }
        @Override public LiveData<ZoomState> getZoomState() { return zoom; }
        @Override public boolean hasFlashUnit() { return false; }
        @Override public ListenableFuture<Void> enableTorch(boolean on) { return new Done<>(null); }
        /**
         * Zoom is fixed at 1, so every ratio clamps to 1 and succeeds, where CameraX fails an
         * out-of-range ratio.
         */
        @Override public ListenableFuture<Void> setZoomRatio(float r) { ratio = Math.max(getMinZoomRatio(), Math.min(r, getMaxZoomRatio())); return new Done<>(null); }
        @Override public ListenableFuture<Void> setLinearZoom(float z) { return new Done<>(null); }
        @Override public ListenableFuture<Void> startFocusAndMetering(FocusMeteringAction action) { return new Done<>(null); }
        @Override public float getZoomRatio() { return ratio; }
        @Override public float getMaxZoomRatio() { return 1f; }
        @Override public float getMinZoomRatio() { return 1f; }
        @Override public float getLinearZoom() { return 0f; }
    }

    /** A future that is already done. */
    private static final class Done<V> implements ListenableFuture<V> {
        private final V value;

        Done(V value) {
            this.value = value;
        }

        @Override public void addListener(Runnable listener, Executor executor) { executor.execute(listener); }
        @Override public boolean cancel(boolean mayInterruptIfRunning) { return false; }
        @Override public boolean isCancelled() { return false; }
        @Override public boolean isDone() { return true; }
        @Override public V get() { return value; }
        @Override public V get(long timeout, TimeUnit unit) { return value; }
    }
}
