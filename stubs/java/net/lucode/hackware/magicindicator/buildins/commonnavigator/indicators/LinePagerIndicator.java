// Replaces LinePagerIndicator of the tab-strip library net.lucode.hackware.magicindicator (not served by any registry).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * A line along the bottom under the selected title, sliding to the next one while the pager scrolls
 * (its left end eased by startInterpolator, its right end by endInterpolator).
 * MODE_MATCH_EDGE: as wide as the title; MODE_EXACTLY: lineWidth wide, centred under the title.
 * Its colour is the theme's colorAccent.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_EXACTLY = 2;

    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private List<Rect> titleBounds = new ArrayList<>();
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        lineHeight = 3 * density;
        lineWidth = 10 * density;
        TypedValue value = new TypedValue();
        // The colour is read once here from the theme's colorAccent, with dark grey if that
        // attribute is not a colour, and nothing in this class changes it later. The library's
        // line takes its colours from setColors instead.
        int color = 0xFF333333;
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            color = value.data;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    public int getMode() {
        return mode;
    }

    /**
     * Mode 1, wrap content, is not defined here and throws, although the library accepts it. Only
     * MODE_MATCH_EDGE and MODE_EXACTLY pass.
     */
    public void setMode(int mode) {
        if (mode != MODE_MATCH_EDGE && mode != MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        this.mode = mode;
        invalidate();
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    public Interpolator getStartInterpolator() {
        return startInterpolator;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator == null ? new LinearInterpolator() : startInterpolator;
    }

    public Interpolator getEndInterpolator() {
        return endInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator == null ? new LinearInterpolator() : endInterpolator;
    }

    @Override
    public void onTitleBounds(List<Rect> titleBounds) {
        this.titleBounds = titleBounds;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = titleBounds.size();
        if (count == 0) return;
        Rect current = titleBounds.get(Math.max(0, Math.min(position, count - 1)));
        Rect next = titleBounds.get(Math.max(0, Math.min(position + 1, count - 1)));
        float fromLeft = left(current), fromRight = right(current);
        float toLeft = left(next), toRight = right(next);
        lineRect.left = fromLeft + (toLeft - fromLeft) * startInterpolator.getInterpolation(positionOffset);
        lineRect.right = fromRight + (toRight - fromRight) * endInterpolator.getInterpolation(positionOffset);
        lineRect.bottom = getHeight();
        lineRect.top = getHeight() - lineHeight;
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }

    private float left(Rect title) {
        return mode == MODE_EXACTLY ? title.exactCenterX() - lineWidth / 2 : title.left;
    }

    private float right(Rect title) {
        return mode == MODE_EXACTLY ? title.exactCenterX() + lineWidth / 2 : title.right;
    }
}
