/*
 * Produces a blurred, down-scaled copy of a bitmap using RenderScript's intrinsic blur, and
 * releases every RenderScript object before returning.
 */
package com.lanvalor.photosketcheffect;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

class BitmapUtils {

    public static Bitmap blur( Context context, Bitmap image ) {
        float BITMAP_SCALE = 0.4f;
        float BLUR_RADIUS = 7.5f;

        // Shrinking first makes the blur cheaper and wider relative to the image. A 1000x750 input
        // becomes 400x300, and that smaller size is what the caller gets back.
        int width = Math.round( image.getWidth() * BITMAP_SCALE );
        int height = Math.round( image.getHeight() * BITMAP_SCALE );

        Bitmap inputBitmap = Bitmap.createScaledBitmap( image, width, height, false );
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

        RenderScript rs = RenderScript.create(context);
        Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap );
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, tmpOut.getElement() );
        theIntrinsic.setRadius(BLUR_RADIUS);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        // The result is copied into outputBitmap before the allocations and the context are
        // destroyed, because the pixels cannot be read back after destroy.
        tmpOut.copyTo(outputBitmap);
        tmpIn.destroy();
        tmpOut.destroy();
        theIntrinsic.destroy();
        rs.destroy();

        return outputBitmap;

    }

}
