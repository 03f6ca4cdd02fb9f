// Stand-in for ShapeView's text colours: the shape_text*Color attributes as a state list.
package com.hjq.shape.builder;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.widget.TextView;

import com.hjq.shape.R;

import java.util.ArrayList;
import java.util.List;

public class TextColorBuilder {
    private final TextView view;
    private ColorStateList colors;

    public TextColorBuilder(TextView view, TypedArray a) {
        this.view = view;
        if (a.hasValue(R.styleable.ShapeView_shape_textColor)) {
            colors = read(a);
        }
    }

    /** Applies the text colours named in the attributes; with none, the view's own colour stays. */
    public void intoTextColor() {
        if (colors != null) {
            view.setTextColor(colors);
        }
    }

    private ColorStateList read(TypedArray a) {
        int normal = a.getColor(R.styleable.ShapeView_shape_textColor, view.getCurrentTextColor());
        List<int[]> states = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        int[][] keys = {{android.R.attr.state_pressed}, {-android.R.attr.state_enabled}, {android.R.attr.state_selected}};
        int[] attrs = {R.styleable.ShapeView_shape_textPressedColor, R.styleable.ShapeView_shape_textDisabledColor,
                R.styleable.ShapeView_shape_textSelectedColor};
        for (int i = 0; i < attrs.length; i++) {
            if (a.hasValue(attrs[i])) {
                states.add(keys[i]);
                colors.add(a.getColor(attrs[i], normal));
            }
        }
        states.add(new int[]{});
        colors.add(normal);
        int[] colorArray = new int[colors.size()];
        for (int i = 0; i < colorArray.length; i++) colorArray[i] = colors.get(i);
        return new ColorStateList(states.toArray(new int[0][]), colorArray);
    }
}
