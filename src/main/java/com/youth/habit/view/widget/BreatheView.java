/*
 * A custom View that draws a gradient-filled circle with an optional translucent halo behind it, a
 * main label in its lower part and a day-count pair ("clockDay" then "/allDay天") in its upper
 * part, and pulses by scaling the whole view. Each constructor first reads XML attributes into the
 * public fields, then initPaint builds the paints and derives diameter and outerDiameter from
 * those fields, so that order must hold. Setters and updateText only change fields, and onDraw
 * reads text, colors and sizes again on every frame. startBreathing and stopBreathing attach and
 * remove a view Animation, and onMeasure asks for the inner size plus the halo width on both
 * sides.
 */
package com.youth.habit.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.android.common.utils.log.Logger;
import com.youth.habit.R;

public class BreatheView extends View {
    /**
     * Field initializers run after the super constructor, so getContext() is usable here; these
     * pixel defaults are later overridden by readAttributes when the XML sets them.
     */
    public int insideWidth = dpToPx(getContext(), 70);
    public int insideHeight = dpToPx(getContext(), 70);
    //间隔 兩邊像素之和
    public int lightDiffusionWidth = dpToPx(getContext(), 5);
    public int textColor = Color.parseColor("#B14500");
    public int textSize = spToPx(getContext(), 16);
    public int clockDayTextSize = spToPx(getContext(), 20);
    public int allDayTextSize = spToPx(getContext(), 12);
    public int insideColor = Color.parseColor("#FFFFFF");
    public boolean isLight = false;
    public int[] gradientColors = new int[]{Color.parseColor("#FFFCF8"), Color.parseColor("#FFFFFF"),
            Color.parseColor("#FFFCF8"), Color.parseColor("#FFFFFF")};

    public String text;
    public String clockDayText = "";
    public String allDayText = "";
    public boolean started = false;
    public int measuredHeight;
    public int measuredWidth;

    public Paint mainTextPaint;
    public Paint clockDayPaint;
    public Paint allDayPaint;
    public Paint lightPaint;
    //圓
    public Paint circlePaint;
    //整个可用长度
    public float outerDiameter;
    //中心圓直徑
    public float diameter;
    public int centerColor;
    public int startColor = Color.parseColor("#FFFFFF");
    public int endColor = Color.parseColor("#FFD6A9");

    public LinearGradient circleGradient;
    //渐变光环
    public RadialGradient lightGradient;
    public float strokeWidth = 0.5f;
    public int endGradientColor = Color.parseColor("#F7985C");
    public ValueAnimator scaleAnimator;
    public ValueAnimator alphaAnimator;
    public ValueAnimator pulseAnimator;

    public Animation animation;

    public BreatheView(Context context) {
        this(context, null);
    }

    public BreatheView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BreatheView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        initPaint();
    }
    public void stopBreathing(){
        isLight = false;
        if(animation!=null){
            animation.cancel();
        }
        // Cancelling the set leaves its repeating scale running, so the view drops it as well.
        clearAnimation();
    }
    public final void initPaint() {
        Logger.log("mTextColor->>initPaint #"
                + Integer.toHexString(textColor).substring(2).toUpperCase());
        //main text
        mainTextPaint = new Paint();
        mainTextPaint.setStrokeWidth(strokeWidth);
        mainTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mainTextPaint.setAntiAlias(true);
        mainTextPaint.setColor(textColor);
        //clock day
        clockDayPaint = new Paint();
        clockDayPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        clockDayPaint.setAntiAlias(true);
        clockDayPaint.setColor(textColor);

        allDayPaint = new Paint();
        allDayPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        allDayPaint.setAntiAlias(true);
        allDayPaint.setColor(textColor);

        //create a paint for the circle
        circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setAntiAlias(true);

        //圓中心顏色
        centerColor = insideColor;
        // Both diameters come from insideHeight, not insideWidth. Example: 70dp at density 2 gives
        // 140px, and a 5dp halo gives 10px, so outerDiameter = 140 + 2 * 10 = 160px.
        diameter = insideHeight;
        outerDiameter = diameter + lightDiffusionWidth * 2;

        lightPaint = new Paint();
        lightPaint.setStyle(Paint.Style.FILL);
        lightPaint.setAntiAlias(true);
        lightPaint.setColor(centerColor);

        // Start and end colors are the same, so this halo is uniform until updateLightGradient
        // replaces it with a gradient sized to outerDiameter.
        lightGradient = new RadialGradient(diameter / 2, diameter / 2, diameter / 2, Color.parseColor("#33FFFFFF"),
                Color.parseColor("#33FFFFFF"), Shader.TileMode.CLAMP);
        lightPaint.setShader(lightGradient);

    }

    public final void readAttributes(AttributeSet attrs){
        // With null attrs, as the one-argument constructor passes, the array holds no values, so
        // every getter below returns its fallback, which is the field's initializer value.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BreatheView);

        insideWidth = typedArray.getDimensionPixelSize(R.styleable.BreatheView_insideViewWidth, insideWidth);
        insideHeight = typedArray.getDimensionPixelSize(R.styleable.BreatheView_insideViewHeight, insideHeight);
        // getDimension returns a float and the cast truncates it, while the getDimensionPixelSize
        // calls around it round to whole pixels.
        lightDiffusionWidth = (int)typedArray
                .getDimension(R.styleable.BreatheView_lightDiffusionWidth, lightDiffusionWidth);

        textSize = typedArray.getDimensionPixelSize(R.styleable.BreatheView_BreatheViewTextSize, textSize);
        // Falls back to "" so that measureText and drawText in onDraw never receive null.
        text = orDefault(typedArray.getString(R.styleable.BreatheView_BreatheViewText), "");

        clockDayTextSize = typedArray.getDimensionPixelSize(R.styleable.BreatheView_BreatheViewClockDayTextSize, clockDayTextSize);
        allDayTextSize = typedArray.getDimensionPixelSize(R.styleable.BreatheView_BreatheViewAllDayTextSize, allDayTextSize);
        clockDayText = orDefault(typedArray.getString(R.styleable.BreatheView_BreatheViewClockDayText), clockDayText);
        allDayText = orDefault(typedArray.getString(R.styleable.BreatheView_BreatheViewAllDayText), allDayText);

        // Read as a plain float, not a dimension. Only mainTextPaint uses it, in initPaint.
        strokeWidth = typedArray.getFloat(R.styleable.BreatheView_BreatheViewStrokeWidth,0.5f);
        textColor = typedArray.getColor(R.styleable.BreatheView_BreatheViewTextColor, textColor);
        insideColor = typedArray.getColor(R.styleable.BreatheView_BreatheViewInsideColor, insideColor);
        isLight = typedArray.getBoolean(R.styleable.BreatheView_BreatheViewIsLight,isLight);
        typedArray.recycle();
    }

    private static String orDefault(String value, String fallback) {
        return value != null ? value : fallback;
    }

    /**
     * Example: clockDay 5 and allDay 21 give "5" and "/21天"; allDay 0 gives just "天". A null or
     * empty text keeps the current label.
     */
    public void updateText(int clockDay,int allDay,String text){
        clockDayText = ""+clockDay;
        if(allDay==0){
            allDayText = "天";
        }else {
            allDayText = "/"+allDay+"天";
        }
        if(text!=null&&!text.equals("")){
            this.text = text;
        }

        invalidate();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }
    /**
     * Radial gradient from centerColor at the middle to endGradientColor at radius outerDiameter /
     * 2. It is centered at outerDiameter / 2 on both axes, so it lines up with the halo drawn at
     * getHeight() / 2 only when the view height equals outerDiameter. setEndGraidentColor only
     * stores the color, so this must be called afterwards for the new color to show.
     */
    public final void updateLightGradient() {
        lightGradient = new RadialGradient(outerDiameter / 2, outerDiameter / 2, outerDiameter / 2,centerColor,
                endGradientColor, Shader.TileMode.CLAMP);
        lightPaint.setShader(lightGradient);
    }
    /**
     * Only stored; onDraw rebuilds circleGradient from these on every frame, so they apply at the
     * next draw.
     */
    public void setGradientColors(int startColor,int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }
    public void setEndGraidentColor(int endGradientColor) {
        this.endGradientColor = endGradientColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * Scales from 1.0 to 1.2 around the view's center over 700ms, then back, without end, so one
     * full breath takes 1400ms. Calling this again replaces both the stored animation and the one
     * running on the view.
     */
    public void startBreathing(){
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        scaleAnimation.setDuration(700);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animation = animationSet;

        startAnimation(animationSet);
    }
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Colors are set again on every draw so that setTextColor applies without rebuilding the
        // paints.
        clockDayPaint.setColor(textColor);
        allDayPaint.setColor(textColor);
        mainTextPaint.setColor(textColor);

        circlePaint.setAlpha(255);
        canvas.save();
        if(isLight){
            lightPaint.setColor(centerColor);
            lightPaint.setAlpha(150);
            // The halo is drawn before the inner circle so the circle covers its middle. Alpha 150
            // of 255 keeps it translucent, because the shader supplies the RGB but the paint alpha
            // still applies.
            canvas.drawCircle(getHeight() / 2, getHeight() / 2, (int) outerDiameter / 2, lightPaint);
            canvas.restore();
            canvas.save();
        }
        // The gradient runs top to bottom over the full view height, not just the circle's bounds.
        circleGradient = new LinearGradient(getWidth() / 2.0f, 0, getWidth() / 2.0f, getHeight(), startColor, endColor, Shader.TileMode.CLAMP);
        circlePaint.setShader(circleGradient);
        // The x coordinate also uses getHeight(), so the circle is centered horizontally only when
        // the width equals the height. insideHeight / 2 is integer division.
        canvas.drawCircle(getHeight() / 2, getHeight() / 2, insideHeight / 2, circlePaint);
        canvas.restore();

        canvas.save();
        mainTextPaint.setTextSize(textSize);
        float textWidth = mainTextPaint.measureText(text);
        // Horizontal centering also uses getHeight(), which matches the width only for a square
        // view.
        float startX = (getHeight() - textWidth) / 2f;
        Paint.FontMetrics fontMetrics = mainTextPaint.getFontMetrics();
        float descent = fontMetrics.descent;
        float ascent = fontMetrics.ascent;
        // Adding (|ascent| - descent) / 2 puts the middle of the glyphs at 3/5 of the height.
        // Example: height 160, ascent -30 and descent 8 give 96 + 11 = 107.
        float baseLineY = getHeight() * 3.0f / 5 + (Math.abs(ascent) - descent) / 2;
        canvas.drawText(text, startX, baseLineY, mainTextPaint);
        canvas.restore();

        canvas.save();
        clockDayPaint.setTextSize(clockDayTextSize);
        float clockDayWidth = clockDayPaint.measureText(clockDayText);

        allDayPaint.setTextSize(allDayTextSize);
        float allDayWidth = allDayPaint.measureText(allDayText);

        // Both strings are measured first so they are centered as one run. Example: width 160,
        // clock-day width 20 and all-day width 40 give a start of 50, and the all-day text then
        // starts at 70.
        float clockDayStartX = (getWidth() - allDayWidth - clockDayWidth) / 2f;
        Paint.FontMetrics clockDayFontMetrics = clockDayPaint.getFontMetrics();
        float clockDayDescent = clockDayFontMetrics.descent;
        float clockDayAscent = clockDayFontMetrics.ascent;
        // The all-day text reuses this baseline, so both strings sit on one line even though their
        // sizes differ.
        float clockDayBaseLineY = getHeight() * 7.0f / 20 + (Math.abs(clockDayAscent) - clockDayDescent) / 2;
        canvas.drawText(clockDayText, clockDayStartX, clockDayBaseLineY, clockDayPaint);
        canvas.restore();

        canvas.save();
        float allDayStartX = (getWidth() - allDayWidth - clockDayWidth) / 2f+clockDayWidth;
        allDayPaint.getFontMetrics();
        canvas.drawText(allDayText, allDayStartX, clockDayBaseLineY, allDayPaint);
        canvas.restore();

        Logger.log("mTextColor->>onDraw #"
                + Integer.toHexString(textColor).substring(2).toUpperCase());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Padding plus the inner size plus the halo on both sides. Example: 140 + 2 * 10 = 160px
        // with no padding. Math.abs keeps a negative diffusion width from shrinking the request.
        int desiredHeight = getPaddingTop() + getPaddingBottom() + Math.abs(lightDiffusionWidth * 2)
                + insideHeight;
        int desiredWidth = getPaddingLeft() + getPaddingRight() + insideWidth + Math.abs(lightDiffusionWidth * 2);

        // resolveSize returns the desired size when the spec is UNSPECIFIED, the smaller of
        // desired and spec size for AT_MOST, and the spec size for EXACTLY.
        measuredWidth = resolveSize(desiredWidth, widthMeasureSpec);
        measuredHeight = resolveSize(desiredHeight, heightMeasureSpec);

        setMeasuredDimension(measuredWidth, measuredHeight);

    }

    /**
     * dp转px
     */
    public static int dpToPx(final Context context, final int dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds half up for positive values. Example: 70dp at
        // density 2.75 gives 192.5 + 0.5, which becomes 193px.
        return (int) (dp * scale + 0.5f);// 四舍五入
    }

    /**
     * sp转px
     */
    public static int spToPx(final Context context, final int sp) {
        // scaledDensity also includes the user's font-size setting, so text sizes follow it while
        // dp sizes do not.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);// 四舍五入
    }

}
