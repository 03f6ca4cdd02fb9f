// Stand-in for AMap's MapView (com.amap.api:3dmap): no tiles; a plain background on which the
// overlays of its AMap are drawn as plain shapes, fitted to the camera's bounds less the paddings
// it was given, else to the points they hold.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean destroyed;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xE8, 0xF0, 0xE4));
    }

    public AMap getMap() { return map; }

    public void onCreate(Bundle state) { destroyed = false; }
    /**
     * onResume, onPause and onSaveInstanceState are empty here, whereas AMap's map view uses them
     * to pause and resume its rendering and to save its state.
     */
    public void onResume() { }
    public void onPause() { }
    public void onDestroy() { destroyed = true; map.clear(); }
    public void onSaveInstanceState(Bundle state) { }

    public boolean isDestroyed() { return destroyed; }

    Bitmap drawToBitmap() {
        int w = getWidth() > 0 ? getWidth() : 300, h = getHeight() > 0 ? getHeight() : 300;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (getWidth() > 0 && getHeight() > 0) {
            draw(canvas);
        } else {
            canvas.drawColor(Color.rgb(0xE8, 0xF0, 0xE4));
            drawOverlays(canvas, w, h);
        }
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawOverlays(canvas, getWidth(), getHeight());
    }

    private void drawOverlays(Canvas canvas, int w, int h) {
        List<LatLng> all = new ArrayList<>();
        for (Polyline l : map.polylines) if (l.isVisible()) all.addAll(l.getPoints());
        for (Marker m : map.markers) if (m.getPosition() != null) all.add(m.getPosition());
        if (all.isEmpty() && map.getCamera() != null && map.getCamera().target != null) all.add(map.getCamera().target);
        if (all.isEmpty()) return;
        double minLa = 90, maxLa = -90, minLo = 180, maxLo = -180;
        for (LatLng p : all) {
            minLa = Math.min(minLa, p.latitude); maxLa = Math.max(maxLa, p.latitude);
            minLo = Math.min(minLo, p.longitude); maxLo = Math.max(maxLo, p.longitude);
        }
        double span = Math.max(Math.max(maxLa - minLa, maxLo - minLo), 0.0005);
        double cLa = (minLa + maxLa) / 2, cLo = (minLo + maxLo) / 2;
        float scale = (float) (Math.min(w, h) * 0.8 / span), cx = w / 2f, cy = h / 2f;
        CameraUpdate cam = map.getCamera();
        if (cam != null && cam.bounds != null) { // the camera's bounds fill the map less its paddings
            LatLng sw = cam.bounds.southwest, ne = cam.bounds.northeast;
            int aw = Math.max(w - cam.left - cam.right, 1), ah = Math.max(h - cam.top - cam.bottom, 1);
            scale = (float) Math.min(aw / Math.max(ne.longitude - sw.longitude, 0.0005), ah / Math.max(ne.latitude - sw.latitude, 0.0005));
            cLa = (sw.latitude + ne.latitude) / 2; cLo = (sw.longitude + ne.longitude) / 2;
            cx = cam.left + aw / 2f; cy = cam.top + ah / 2f;
        }
        for (Polygon g : map.polygons) {
            if (!g.isVisible()) continue;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(g.getFillColor());
            // Each visible polygon fills the whole view with its fill colour here, whereas AMap
            // fills only the polygon's own outline.
            canvas.drawRect(0, 0, w, h, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        for (Polyline l : map.polylines) {
            if (!l.isVisible() || l.getPoints().isEmpty()) continue;
            paint.setColor(l.getColor());
            paint.setStrokeWidth(Math.max(2f, l.getWidth()));
            Path path = new Path();
            boolean first = true;
            for (LatLng p : l.getPoints()) {
                float x = (float) (cx + (p.longitude - cLo) * scale), y = (float) (cy - (p.latitude - cLa) * scale);
                if (first) path.moveTo(x, y); else path.lineTo(x, y);
                first = false;
            }
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (Marker m : map.markers) {
            LatLng p = m.getPosition();
            if (p == null || !m.isVisible()) continue;
            // Markers are drawn as fixed orange circles, and their icon and anchor are ignored,
            // whereas AMap draws each marker's icon at its anchor.
            paint.setColor(Color.rgb(0xFF, 0x6A, 0x00));
            canvas.drawCircle((float) (cx + (p.longitude - cLo) * scale), (float) (cy - (p.latitude - cLa) * scale), 10f, paint);
        }
    }
}
