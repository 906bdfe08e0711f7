/*
 * Robolectric tests drive ShareImage2 through its views and check the AppData fields it fills.
 * Each test starts a fresh activity after resetting those static fields. The helpers give a photo
 * to the Gallery request, read the bitmap an ImageView shows, tap the sketch at a bitmap pixel and
 * fetch a laid-out grid row. Together the tests cover the app grid, store launches, the sketch and
 * blur, a cancelled pick, the font list, stickers, saving, sharing and the developer page.
 */
package com.lanvalor.photosketcheffect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareImage2Test {

    private ShareImage2 activity;
    private RecyclerView grid;

    @Before
    public void start() {
        // Static fields can keep what an earlier test left, so each test starts with no photo.
        AppData.imagePath = null;
        AppData.originalBitmap = null;
        AppData.sketchBitmap = null;
        // Set before setup because onCreate builds the typeface from this name.
        AppData.fontName = "FallingSky.otf";
        activity = Robolectric.buildActivity(ShareImage2.class).setup().get();
        grid = activity.findViewById(R.id.appGrid);
    }

    /**
     * Taps Gallery and answers as a picker would: with a photo twice as wide as the screen, black
     * on its left half and white on its right.
     */
    private Uri pick(int resultCode) throws IOException {
        Bitmap photo = Bitmap.createBitmap(640, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        // A default Paint fills black, so the left 320 columns are black and the right 320 stay
        // white.
        new Canvas(photo).drawRect(0, 0, 320, 200, new Paint());
        File file = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The click reaches onGallery, which records the picker request checked below.
        activity.findViewById(R.id.gallery).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertEquals("image/*", request.intent.getType());
        Uri uri = Uri.fromFile(file);
        // The given result code is delivered to onActivityResult, so RESULT_CANCELED exercises the
        // early return.
        shadowOf(activity).receiveResult(request.intent, resultCode, new Intent().setData(uri));
        return uri;
    }

    private Bitmap shown(int imageViewId) {
        // The cast holds because setImageBitmap wraps the bitmap in a BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(imageViewId)).getDrawable()).getBitmap();
    }

    /** Taps the sketch's view where it shows the sketch's pixel (x, y). */
    private void tapSketchAt(float x, float y) {
        // Running pending layout first makes the image matrix reflect the view's real size.
        shadowOf(Looper.getMainLooper()).idle();
        ImageView view = activity.findViewById(R.id.sketchImage);
        float[] point = {x, y};
        // This forward mapping is the reverse of the activity's inverted matrix, so the handler
        // lands back on pixel (x, y).
        view.getImageMatrix().mapPoints(point);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
    }

    private AppViewHolder itemAt(int position) {
        // findViewHolderForAdapterPosition returns null for rows not laid out, so the row is
        // scrolled into view and layout runs first.
        grid.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return (AppViewHolder) grid.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void startShowsEveryAppInOrderWithItsIconAndTheAppFont() {
        assertNotNull(AppData.typeface);
        List<AppItem> apps = AppData.getMoreApps();
        // The grid must hold all 26 entries that AppData lists.
        assertEquals(26, grid.getAdapter().getItemCount());
        for (int i = 0; i < apps.size(); i++) {
            AppViewHolder holder = itemAt(i);
            assertEquals(apps.get(i).getName(), holder.nameText.getText().toString());
            assertSame(AppData.typeface, holder.nameText.getTypeface());
            assertNotNull(holder.iconImage.getDrawable());
        }
    }

    @Test
    public void tapOpensTheStoreAddressOrTellsThatNoAppCanOpenIt() {
        AppItem app = AppData.getMoreApps().get(3);
        itemAt(3).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(app.getUrl(), started.getDataString());

        // From here, starting an activity that nothing resolves throws ActivityNotFoundException,
        // which reaches the toast branch.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        itemAt(3).itemView.performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickedPhotoBecomesASketchOverABlurredCopy() throws IOException {
        Uri photo = pick(Activity.RESULT_OK);
        assertEquals(photo.toString(), AppData.imagePath);
        // 640x200 scaled by 0.5 to fit the screen width gives 320x100.
        assertEquals(320, AppData.originalBitmap.getWidth());
        assertEquals(100, AppData.originalBitmap.getHeight());

        Bitmap sketch = shown(R.id.sketchImage);
        assertSame(AppData.sketchBitmap, sketch);
        // Columns 80 and 240 lie inside flat regions and come out white, while column 160, where
        // black meets white, comes out black.
        assertEquals(Color.WHITE, sketch.getPixel(80, 50));
        assertEquals(Color.WHITE, sketch.getPixel(240, 50));
        assertEquals(Color.BLACK, sketch.getPixel(160, 50));

        Bitmap blur = shown(R.id.blurImage);
        // The blurred copy is expected 128 wide, so its boundary falls at column 64, and columns
        // 20 and 108 lie well inside each half.
        assertEquals(128, blur.getWidth());
        assertEquals(Color.BLACK, blur.getPixel(20, 20));
        assertEquals(Color.WHITE, blur.getPixel(108, 20));
        int edge = Color.red(blur.getPixel(64, 20));
        // A hard edge would give 0 or 255; a value in between shows that the blur spread it.
        assertTrue("graded edge: " + edge, edge > 60 && edge < 195);
    }

    @Test
    public void cancelledPickChangesNothing() throws IOException {
        // The file is still written and offered, so only the result code keeps the state null.
        pick(Activity.RESULT_CANCELED);
        assertNull(AppData.imagePath);
        assertNull(AppData.sketchBitmap);
        assertNull(((ImageView) activity.findViewById(R.id.sketchImage)).getDrawable());
    }

    @Test
    public void fontListShowsEachFontAndTheChosenOneBecomesTheAppFont() throws IOException {
        ListView fonts = activity.findViewById(R.id.fontList);
        // Three fonts are expected in the assets folder.
        assertEquals(3, fonts.getCount());
        Set<Float> widths = new HashSet<>();
        for (int i = 0; i < fonts.getChildCount(); i++) {
            TextView row = (TextView) fonts.getChildAt(i);
            assertEquals("Add Text", row.getText().toString());
            widths.add(row.getPaint().measureText("Add Text"));
        }
        // Every row reads "Add Text", so three different widths show that each row uses its own
        // typeface.
        assertEquals(3, widths.size());

        fonts.performItemClick(fonts.getChildAt(1), 1, 1);
        // The stored name is the asset path with the folder prefix, matched against the listing's
        // second entry.
        assertEquals("fonts/" + activity.getAssets().list("fonts")[1], AppData.fontName);
        // Row 0 is bound again after the click and must carry the new typeface.
        assertSame(AppData.typeface, itemAt(0).nameText.getTypeface());
    }

    @Test
    public void tapOnTheSketchPutsAStickerThere() throws IOException {
        tapSketchAt(240, 50);
        // Before a photo the tap is ignored and no sketch appears.
        assertNull(AppData.sketchBitmap);

        pick(Activity.RESULT_OK);
        // Sticker colour expected at the tapped pixel.
        int sticker = Color.rgb(224, 0, 122);
        tapSketchAt(240, 50);
        assertEquals(sticker, AppData.sketchBitmap.getPixel(240, 50));
        // The left point stays white until it is tapped.
        assertEquals(Color.WHITE, AppData.sketchBitmap.getPixel(80, 50));
        tapSketchAt(80, 50);
        assertEquals(sticker, AppData.sketchBitmap.getPixel(80, 50));
        // The first sticker survives the second tap.
        assertEquals(sticker, AppData.sketchBitmap.getPixel(240, 50));
    }

    @Test
    public void stickerFirstTakesFifteenPercentOfTheDisplayThenKeepsItsPlaceAndSize() {
        DrawableSticker sticker = new DrawableSticker(activity.getDrawable(R.drawable.sticker), activity.getResources());
        sticker.load(activity, 100, 200);
        DisplayMetrics display = activity.getResources().getDisplayMetrics();
        // Half the side is 15% of the larger display dimension over two; with a 470-pixel side
        // that is 35.25, giving bounds 64.75 to 135.25 around x = 100.
        float half = 0.15f * Math.max(display.widthPixels, display.heightPixels) / 2;
        float[] bounds = {100 - half, 200 - half, 100 + half, 200 + half};
        assertArrayEquals(bounds, new float[]{sticker.minX, sticker.minY, sticker.maxX, sticker.maxY}, 0.01f);

        // A second load must not move or resize the sticker.
        sticker.load(activity, 10, 10);
        assertArrayEquals(bounds, new float[]{sticker.minX, sticker.minY, sticker.maxX, sticker.maxY}, 0.01f);
    }

    @Test
    public void saveWritesTheSketchOnlyOnceThereIsOne() throws IOException {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Photo Sketch Images");
        activity.findViewById(R.id.save).performClick();
        assertEquals("Pick a photo first", ShadowToast.getTextOfLatestToast());
        // Without a sketch, save must not even create the folder.
        assertFalse(folder.exists());

        pick(Activity.RESULT_OK);
        activity.findViewById(R.id.save).performClick();
        // The toast text is the saved file's path.
        File saved = new File(ShadowToast.getTextOfLatestToast());
        assertEquals(folder, saved.getParentFile());
        Bitmap png;
        try (FileInputStream in = new FileInputStream(saved)) {
            png = BitmapFactory.decodeStream(in);
        }
        // The saved PNG has the scaled size, not the 640x200 source size.
        assertEquals(320, png.getWidth());
        assertEquals(100, png.getHeight());
    }

    @Test
    public void shareSendsTheTextAndStoreAddressAndMoreAppsOpensTheDeveloperPage() {
        activity.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(AppData.shareText + "\n" + AppData.appStoreUrl, share.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.moreApps).performClick();
        Intent developer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, developer.getAction());
        assertEquals(AppData.developerUrl, developer.getDataString());
        // As in the grid test, the next launch finds no app and the toast is shown.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.moreApps).performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }
}
