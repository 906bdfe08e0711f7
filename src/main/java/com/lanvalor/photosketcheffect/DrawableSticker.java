/*
 * Places a Drawable as a sticker on a canvas. load positions and scales it through the base class
 * transform, and draw paints it into the current min/max bounds, rotated about their centre.
 */
package com.lanvalor.photosketcheffect;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * A {@link StickerBase} that represents {@link Drawable} resource.
 */
public class DrawableSticker extends StickerBase {

    int mode = 2;

    private int drawableResId;
    private Drawable sourceDrawable;
    /**
     * Not serialised and set only in load, so draw needs load to have run first.
     */
    private transient Drawable drawable;

    public DrawableSticker(Drawable drawable, Resources resources) {
        super(resources);
        this.sourceDrawable = drawable;
    }


    @Override
    public void load(Context context, float x, float y) {

        Resources resources = context.getResources();

        init(resources);

        posX = x;

        posY = y;

        drawable = sourceDrawable;

        if(mode == 1)drawable = resources.getDrawable(drawableResId);

        width = drawable.getIntrinsicWidth();
        height = drawable.getIntrinsicHeight();

        float destScaleX, destScaleY;


        // On first load the drawable's larger side is scaled to 15% of the larger display side.
        // For example, a 200x100 drawable on a 1600x900 display gets 0.15*8 = 1.2 and shows at
        // 240x120. Later loads keep the stored centre and scale and ignore x and y.
        if (isFirstLoad) {
            // initial size: 15% of the larger display side
            destScaleX = (float) (0.15 * (Math.max(displayWidth, displayHeight) / Math.max(width, height)));
            isFirstLoad = false;
            destScaleY = destScaleX;

        } else {
            x = centerX;
            y = centerY;
            destScaleX = scaleX;
            destScaleY = scaleY;
        }

        setTransform(x, y, destScaleX, destScaleY, angle);
    }


    @Override
    public void draw(Canvas canvas) {

        canvas.save();

        float centerX = (maxX + minX) / 2f;
        float centerY = (maxY + minY) / 2f;

        drawable.setBounds(
                (int) minX,
                (int) minY,
                (int) maxX,
                (int) maxY);

        canvas.translate(centerX, centerY);
        // angle is in radians and is converted to degrees. It is applied about the bounds centre,
        // inside save/restore so the rotation does not affect later drawing.
        canvas.rotate(180f * angle / 3.141593F);
        canvas.translate(-centerX, -centerY);

        drawable.draw(canvas);
        canvas.restore();

    }
}
