package com.lanvalor.photosketcheffect;

import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.ScriptIntrinsicBlur;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for the host's RenderScript blur, which Robolectric creates but never runs: a box blur of
 * the radius set, from the input allocation's bitmap into the output allocation's bitmap. Registered
 * in src/test/resources/robolectric.properties; tests only.
 */
@Implements(ScriptIntrinsicBlur.class)
public class ShadowScriptIntrinsicBlur {

    private Allocation input;
    private float radius;

    @Implementation
    protected void setRadius(float radius) {
        this.radius = radius;
    }

    @Implementation
    protected void setInput(Allocation input) {
        this.input = input;
    }

    @Implementation
    protected void forEach(Allocation output) {
        Bitmap source = ReflectionHelpers.getField(input, "mBitmap");
        Bitmap target = ReflectionHelpers.getField(output, "mBitmap");
        int width = source.getWidth(), height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        pixels = blurLines(blurLines(pixels, width, height, 1, width), height, width, width, 1);
        target.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    /**
     * Averages each pixel with the pixels up to the radius before and after it along its line, edges
     * repeated; `step` is the distance between neighbours in a line and `lineStep` between lines.
     */
    private int[] blurLines(int[] pixels, int length, int lines, int step, int lineStep) {
        int r = Math.round(radius);
        int[] result = new int[pixels.length];
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int[] sum = new int[4];
                for (int d = -r; d <= r; d++) {
                    int pixel = pixels[line * lineStep + Math.min(Math.max(i + d, 0), length - 1) * step];
                    for (int c = 0; c < 4; c++) {
                        sum[c] += (pixel >>> (8 * c)) & 0xff;
                    }
                }
                int blurred = 0;
                for (int c = 0; c < 4; c++) {
                    blurred |= sum[c] / (2 * r + 1) << (8 * c);
                }
                result[line * lineStep + i * step] = blurred;
            }
        }
        return result;
    }
}
