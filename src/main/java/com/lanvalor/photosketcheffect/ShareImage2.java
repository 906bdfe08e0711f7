package com.lanvalor.photosketcheffect;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * The app's one screen and its launcher.
 */
public class ShareImage2 extends Activity {

    private RecyclerView appGrid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_image2);
        AppData.typeface = Typeface.createFromAsset(getAssets(), AppData.fontName);

        appGrid = (RecyclerView) findViewById(R.id.appGrid);
        appGrid.setLayoutManager(new GridLayoutManager(this, 3));
        appGrid.setAdapter(new AppListAdapter(this, AppData.getMoreApps()));
    }
}
