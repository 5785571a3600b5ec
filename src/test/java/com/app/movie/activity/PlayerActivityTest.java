/*
 * Opens PlayerActivity with an address and a title in its intent, then reads the video view's
 * private mUrl by reflection to confirm the address it was given. The test drives the speed and
 * aspect drawers, checking that the chosen option's text turns blue while the previous one turns
 * white. The media info is registered before the build so ShadowMediaPlayer can prepare the
 * address. A tap on back finishes the activity.
 */
package com.app.movie.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.app.atlas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;

import xyz.doikki.videoplayer.player.BaseVideoView;

/** Job 2: the player plays the address it is given; the speed and aspect drawers; back. */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    /**
     * Looks the option up in the latest dialog, so each call must follow the click that opened the
     * drawer it refers to.
     */
    private static TextView option(int id) {
        Dialog drawer = ShadowDialog.getLatestDialog();
        return drawer.findViewById(id);
    }

    @Test
    public void playsTheGivenAddressWithSpeedAndAspectDrawers() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:9/video.m3u8"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra("url", "http://127.0.0.1:9/video.m3u8").putExtra("title", "Night Two");
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        Field url = BaseVideoView.class.getDeclaredField("mUrl");
        url.setAccessible(true);
        assertEquals("http://127.0.0.1:9/video.m3u8", url.get(activity.binding.videoview));

        // #2196F3 marks the selected option and the rest are white. Speed opens with option1
        // selected, aspect with option0.
        int selected = Color.parseColor("#2196F3");
        activity.binding.speed.performClick();
        assertEquals(selected, option(R.id.option1).getCurrentTextColor());
        option(R.id.option4).performClick();
        assertEquals(selected, option(R.id.option4).getCurrentTextColor());
        assertEquals(Color.WHITE, option(R.id.option1).getCurrentTextColor());

        activity.binding.scale.performClick();
        assertEquals(selected, option(R.id.option0).getCurrentTextColor());
        option(R.id.option3).performClick();
        assertEquals(selected, option(R.id.option3).getCurrentTextColor());
        assertEquals(Color.WHITE, option(R.id.option0).getCurrentTextColor());

        // Opened again, the speed drawer marks the speed now in use.
        ShadowDialog.getLatestDialog().dismiss();
        activity.binding.speed.performClick();
        assertEquals(selected, option(R.id.option4).getCurrentTextColor());

        activity.binding.back.performClick();
        assertTrue(activity.isFinishing());
    }
}
