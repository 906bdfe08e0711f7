/*
 * This activity runs the whole app, from picking a photo to sharing. It shows a three-column grid
 * of other apps, a list of fonts and two image views. A picked photo is decoded, shrunk to fit the
 * screen and turned into a sketch by a 3x3 edge kernel, and a blurred copy of it is shown beneath.
 * The chosen font, the typeface, the picked photo's address and both bitmaps are kept in AppData's
 * static fields, which the tap, save and font handlers read later. A tap on the sketch paints a
 * sticker into that bitmap, save writes it as a PNG, and share and more-apps start other apps.
 */
package com.lanvalor.photosketcheffect;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The app's one screen and its launcher.
 */
public class ShareImage2 extends Activity {

    static final int PICK_IMAGE = 1;

    private RecyclerView appGrid;
    private ImageView blurImage;
    private ImageView sketchImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_image2);
        // The typeface is built before the grid adapter is attached, so the first rows are bound
        // with it; the font list replaces it later.
        AppData.typeface = Typeface.createFromAsset(getAssets(), AppData.fontName);

        appGrid = findViewById(R.id.appGrid);
        appGrid.setLayoutManager(new GridLayoutManager(this, 3));
        appGrid.setAdapter(new AppListAdapter(this, AppData.getMoreApps()));

        blurImage = findViewById(R.id.blurImage);
        sketchImage = findViewById(R.id.sketchImage);
        // Only a press counts, and only once a sketch exists; returning false before a photo is
        // picked leaves the bitmap untouched.
        sketchImage.setOnTouchListener((view, event) -> {
            if (event.getAction() != MotionEvent.ACTION_DOWN || AppData.sketchBitmap == null) {
                return false;
            }
            float[] point = {event.getX(), event.getY()};
            // The image matrix maps bitmap pixels to view coordinates, so its inverse takes the
            // touch back to a bitmap pixel; if the view doubles the bitmap, a press at (480, 100)
            // becomes pixel (240, 50).
            Matrix viewToBitmap = new Matrix();
            sketchImage.getImageMatrix().invert(viewToBitmap);
            viewToBitmap.mapPoints(point);
            // Each press makes a new sticker and draws it into the bitmap itself, so earlier
            // stickers stay.
            DrawableSticker sticker = new DrawableSticker(getDrawable(R.drawable.sticker), getResources());
            sticker.load(this, point[0], point[1]);
            sticker.draw(new Canvas(AppData.sketchBitmap));
            // The bitmap changed in place rather than through setImageBitmap, so the view must be
            // told to redraw.
            sketchImage.invalidate();
            return true;
        });

        String[] fontFiles;
        try {
            fontFiles = getAssets().list("fonts");
        } catch (IOException e) {
            // If the asset folder cannot be listed, the font list is simply empty.
            fontFiles = new String[0];
        }
        for (int i = 0; i < fontFiles.length; i++) {
            // The prefix turns bare file names into asset paths that createFromAsset accepts.
            fontFiles[i] = "fonts/" + fontFiles[i];
        }
        ListView fontList = findViewById(R.id.fontList);
        fontList.setAdapter(new FontListAdapter(this, fontFiles));
        // fontFiles is assigned again in the catch, so it is not effectively final; this copy is
        // what the lambda can capture.
        final String[] fonts = fontFiles;
        fontList.setOnItemClickListener((parent, view, position, id) -> {
            AppData.fontName = fonts[position];
            AppData.typeface = Typeface.createFromAsset(getAssets(), AppData.fontName);
            // The grid rows are bound again so their names take the new typeface.
            appGrid.getAdapter().notifyDataSetChanged();
        });
    }

    public void onGallery(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // The request code lets onActivityResult tell this answer apart from others.
        startActivityForResult(intent, PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or foreign result returns before any AppData field or view is touched.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null) {
            return;
        }
        Bitmap photo = null;
        // The stream is closed either way; decodeStream gives null for data it cannot read, which
        // the check below reports the same way as a failed open.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            photo = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // photo stays null
        }
        if (photo == null) {
            Toast.makeText(this, "Unable to open the photo", Toast.LENGTH_LONG).show();
            return;
        }
        // ConvolutionFilter reads pixel by pixel, so the photo is made no larger than the screen.
        DisplayMetrics screen = getResources().getDisplayMetrics();
        // The outer min keeps the scale at most 1, so small photos are never enlarged. For a
        // 640x200 photo on a 320-pixel-wide screen, 320/640 = 0.5 wins, giving 320x100.
        float scale = Math.min(1f, Math.min((float) screen.widthPixels / photo.getWidth(),
                (float) screen.heightPixels / photo.getHeight()));
        AppData.imagePath = data.getData().toString();
        AppData.originalBitmap = Bitmap.createScaledBitmap(photo, Math.round(photo.getWidth() * scale),
                Math.round(photo.getHeight() * scale), true);

        // Flat areas come out white (offset 255) and edges dark.
        ConvolutionFilter filter = new ConvolutionFilter(3);
        // The weights sum to zero, so any uniform patch gives 0 before the offset is added.
        filter.setKernel(new double[][]{{1, 1, 1}, {1, -8, 1}, {1, 1, 1}});
        filter.offset = 255;
        AppData.sketchBitmap = ConvolutionFilter.apply(AppData.originalBitmap, filter);

        blurImage.setImageBitmap(BitmapUtils.blur(this, AppData.originalBitmap));
        sketchImage.setImageBitmap(AppData.sketchBitmap);
    }

    public void onSave(View view) {
        if (AppData.sketchBitmap == null) {
            Toast.makeText(this, "Pick a photo first", Toast.LENGTH_LONG).show();
            return;
        }
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                AppData.folderName);
        // The mkdirs result is not checked; if the folder is missing, the stream below fails and
        // the error toast is shown.
        folder.mkdirs();
        // A millisecond timestamp gives each save its own name.
        File file = new File(folder, "Sketch_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            AppData.sketchBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            // The toast shows the full path of the written file.
            Toast.makeText(this, file.getPath(), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Toast.makeText(this, "Unable to save: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    public void onShare(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, AppData.shareText + "\n" + AppData.appStoreUrl);
        startActivity(Intent.createChooser(share, "Share via"));
    }

    public void onMoreApps(View view) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppData.developerUrl)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }
}
