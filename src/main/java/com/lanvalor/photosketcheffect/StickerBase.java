/*
 * Base for stickers whose subclasses supply load and draw. The constructor records the display
 * size, and setTransform stores the placement and derives an axis-aligned box from it. That box
 * uses width and height as they stand, so a subclass must set them before calling setTransform, or
 * the box collapses to the centre.
 */
package com.lanvalor.photosketcheffect;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.util.DisplayMetrics;

/**
 * A sticker placed on a canvas: its centre, scales, angle (radians) and the bounds that follow from
 * them and from its unscaled width and height.
 */
public abstract class StickerBase {

    protected int displayWidth, displayHeight;
    protected float posX, posY;
    protected float width, height;
    protected boolean isFirstLoad = true;
    protected float centerX, centerY, scaleX, scaleY, angle;
    protected float minX, minY, maxX, maxY;

    public StickerBase(Resources resources) {
        init(resources);
    }

    public abstract void load(Context context, float x, float y);

    public abstract void draw(Canvas canvas);

    /**
     * Called from the constructor, so an override runs before the subclass's own field
     * initializers.
     */
    protected void init(Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        displayWidth = metrics.widthPixels;
        displayHeight = metrics.heightPixels;
    }

    public void setTransform(float centerX, float centerY, float scaleX, float scaleY, float angle) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.angle = angle;
        // For width 100, scaleX 0.5 and centerX 200, halfWidth is 25, giving minX 175 and maxX
        // 225; angle plays no part in the box.
        float halfWidth = width * scaleX / 2, halfHeight = height * scaleY / 2;
        minX = centerX - halfWidth;
        minY = centerY - halfHeight;
        maxX = centerX + halfWidth;
        maxY = centerY + halfHeight;
    }
}
