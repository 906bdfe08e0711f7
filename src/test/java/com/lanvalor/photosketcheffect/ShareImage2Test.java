package com.lanvalor.photosketcheffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareImage2Test {

    private ShareImage2 activity;
    private RecyclerView grid;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(ShareImage2.class).setup().get();
        grid = (RecyclerView) activity.findViewById(R.id.appGrid);
    }

    private AppViewHolder itemAt(int position) {
        grid.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return (AppViewHolder) grid.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void startShowsEveryAppInOrderWithItsIconAndTheAppFont() {
        assertNotNull(AppData.typeface);
        List<AppItem> apps = AppData.getMoreApps();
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

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        itemAt(3).itemView.performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }
}
