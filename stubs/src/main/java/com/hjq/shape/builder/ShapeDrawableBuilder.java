// Stand-in for ShapeView (com.github.getActivity:ShapeView, not served): builds a view's
// background from the shape_* attributes (res/values/attrs_common.xml) or from code.
package com.hjq.shape.builder;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import com.hjq.shape.R;

public class ShapeDrawableBuilder {
    private final View view;
    private int shape;
    private int solidColor;
    private Integer pressedColor, disabledColor, selectedColor;
    private int[] gradientColors;
    private int gradientAngle;
    private final float[] radii = new float[4];
    private int strokeColor;
    private int strokeWidth;
    private float dashWidth, dashGap;

    public ShapeDrawableBuilder(View view, TypedArray a) {
        this.view = view;
        shape = a.getInt(R.styleable.ShapeView_shape_type, GradientDrawable.RECTANGLE);
        solidColor = a.getColor(R.styleable.ShapeView_shape_solidColor, 0);
        if (a.hasValue(R.styleable.ShapeView_shape_solidPressedColor)) pressedColor = a.getColor(R.styleable.ShapeView_shape_solidPressedColor, 0);
        if (a.hasValue(R.styleable.ShapeView_shape_solidDisabledColor)) disabledColor = a.getColor(R.styleable.ShapeView_shape_solidDisabledColor, 0);
        if (a.hasValue(R.styleable.ShapeView_shape_solidSelectedColor)) selectedColor = a.getColor(R.styleable.ShapeView_shape_solidSelectedColor, 0);
        float radius = a.getDimension(R.styleable.ShapeView_shape_radius, 0f);
        radii[0] = a.getDimension(R.styleable.ShapeView_shape_radiusInTopLeft, radius);
        radii[1] = a.getDimension(R.styleable.ShapeView_shape_radiusInTopRight, radius);
        radii[2] = a.getDimension(R.styleable.ShapeView_shape_radiusInBottomRight, radius);
        radii[3] = a.getDimension(R.styleable.ShapeView_shape_radiusInBottomLeft, radius);
        if (a.hasValue(R.styleable.ShapeView_shape_solidGradientStartColor) && a.hasValue(R.styleable.ShapeView_shape_solidGradientEndColor)) {
            int start = a.getColor(R.styleable.ShapeView_shape_solidGradientStartColor, 0);
            int end = a.getColor(R.styleable.ShapeView_shape_solidGradientEndColor, 0);
            gradientColors = a.hasValue(R.styleable.ShapeView_shape_solidGradientCenterColor)
                    ? new int[]{start, a.getColor(R.styleable.ShapeView_shape_solidGradientCenterColor, 0), end}
                    : new int[]{start, end};
        }
        gradientAngle = a.getInt(R.styleable.ShapeView_shape_solidGradientOrientation, 0);
        strokeColor = a.getColor(R.styleable.ShapeView_shape_strokeColor, 0);
        strokeWidth = a.getDimensionPixelSize(R.styleable.ShapeView_shape_strokeWidth, 0);
        dashWidth = a.getDimension(R.styleable.ShapeView_shape_dashWidth, 0f);
        dashGap = a.getDimension(R.styleable.ShapeView_shape_dashGap, 0f);
    }

    /** Whether the attributes asked for any background at all. */
    public boolean isDefined() {
        return solidColor != 0 || gradientColors != null || strokeWidth > 0 || pressedColor != null
                || disabledColor != null || selectedColor != null;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        gradientColors = null;
        return this;
    }

    public ShapeDrawableBuilder setSolidGradientColors(int... colors) {
        gradientColors = colors;
        return this;
    }

    /** The gradient's angle in degrees: 0 runs left to right, 90 bottom to top, -45 top-left to bottom-right. */
    public ShapeDrawableBuilder setSolidGradientOrientation(int angle) {
        gradientAngle = angle;
        return this;
    }

    public ShapeDrawableBuilder setRadius(float radius) {
        radii[0] = radii[1] = radii[2] = radii[3] = radius;
        return this;
    }

    public ShapeDrawableBuilder setRadius(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        radii[0] = topLeft;
        radii[1] = topRight;
        radii[2] = bottomRight;
        radii[3] = bottomLeft;
        return this;
    }

    public ShapeDrawableBuilder setTopLeftRadius(float radius) {
        radii[0] = radius;
        return this;
    }

    public ShapeDrawableBuilder setBottomLeftRadius(float radius) {
        radii[3] = radius;
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokeWidth(int width) {
        strokeWidth = width;
        return this;
    }

    public int getSolidColor() {
        return solidColor;
    }

    private GradientDrawable shapeOf(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        if (gradientColors != null && color == solidColor) {
            drawable.setColors(gradientColors);
            drawable.setOrientation(orientation(gradientAngle));
        } else {
            drawable.setColor(color);
        }
        drawable.setCornerRadii(new float[]{radii[0], radii[0], radii[1], radii[1], radii[2], radii[2], radii[3], radii[3]});
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor, dashWidth, dashGap);
        }
        return drawable;
    }

    private static GradientDrawable.Orientation orientation(int angle) {
        switch (((angle % 360) + 360) % 360) {
            case 45: return GradientDrawable.Orientation.BL_TR;
            case 90: return GradientDrawable.Orientation.BOTTOM_TOP;
            case 135: return GradientDrawable.Orientation.BR_TL;
            case 180: return GradientDrawable.Orientation.RIGHT_LEFT;
            case 225: return GradientDrawable.Orientation.TR_BL;
            case 270: return GradientDrawable.Orientation.TOP_BOTTOM;
            case 315: return GradientDrawable.Orientation.TL_BR;
            default: return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }

    public Drawable buildBackgroundDrawable() {
        if (pressedColor == null && disabledColor == null && selectedColor == null) {
            return shapeOf(solidColor);
        }
        StateListDrawable states = new StateListDrawable();
        if (pressedColor != null) states.addState(new int[]{android.R.attr.state_pressed}, shapeOf(pressedColor));
        if (disabledColor != null) states.addState(new int[]{-android.R.attr.state_enabled}, shapeOf(disabledColor));
        if (selectedColor != null) states.addState(new int[]{android.R.attr.state_selected}, shapeOf(selectedColor));
        states.addState(new int[]{}, shapeOf(solidColor));
        return states;
    }

    public void intoBackground() {
        view.setBackground(buildBackgroundDrawable());
    }
}
