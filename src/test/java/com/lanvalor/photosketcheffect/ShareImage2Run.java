package com.lanvalor.photosketcheffect;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: launches ShareImage2 under Robolectric as Android would and writes the rendered
 * screen to target/screen.png. With -Dphoto=FILE it first answers the Gallery request with that
 * file, as a picker would. Not part of the default test run; see README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareImage2Run {

    @Test
    public void run() throws Exception {
        ShareImage2 activity = Robolectric.buildActivity(ShareImage2.class).setup().get();
        String photo = System.getProperty("photo");
        if (photo != null) {
            activity.findViewById(R.id.gallery).performClick();
            Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
            shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(new File(photo).getAbsoluteFile())));
        }
        shadowOf(Looper.getMainLooper()).idle();

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + file.getAbsolutePath());
    }
}
