/*
 * Smoke run in Robolectric: builds the activity named by a system property, pumps the main looper
 * in 20 ms steps, then walks the window's view tree printing visible texts and list rows. It draws
 * the window and each dialog still showing onto one bitmap and writes it out as PNG. Dialogs are
 * drawn after the window, each centred over a translucent dark wash, so they appear on top in the
 * order shown.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app in Robolectric (from FirstActivity, or from the activity named by -Dstart=...),
 * lets it run for -Dstart.ms milliseconds, prints the texts on the screen and in the open dialogs,
 * and saves target/start-&lt;Activity&gt;.png. Left out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {

    @Test
    public void start() throws Exception {
        String name = System.getProperty("start", "com.app.atlas.FirstActivity");
        // A value that is not a whole number fails here with NumberFormatException before anything
        // is built.
        long ms = Long.parseLong(System.getProperty("start.ms", "2000"));
        // asSubclass throws ClassCastException for a class that is not an Activity.
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, new Intent()).setup().get();
        // With the default 2000 ms this runs 100 times; the sleep lets background threads progress
        // while idle() runs the main-looper tasks they posted.
        for (long t = 0; t < ms; t += 20) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        System.out.println("== " + name + (activity.isFinishing() ? " (finishing)" : ""));
        View decor = activity.getWindow().getDecorView();
        print(decor, "  ");
        // createBitmap rejects a zero width or height, which a window never laid out has, so each
        // side is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White first, so areas the views leave transparent are not saved as transparent pixels.
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // getShownDialogs also keeps dialogs already dismissed, so those are skipped.
            if (!dialog.isShowing()) continue;
            System.out.println("== dialog " + dialog.getClass().getSimpleName());
            View view = dialog.getWindow().getDecorView();
            print(view, "  ");
            // The wash covers the whole canvas, so each later dialog also darkens those drawn
            // before it.
            canvas.drawColor(0x66000000);
            canvas.save();
            // Centres the dialog: a 1080-wide bitmap and a 900-wide dialog give an offset of 90.
            canvas.translate((bitmap.getWidth() - view.getWidth()) / 2f, (bitmap.getHeight() - view.getHeight()) / 2f);
            view.draw(canvas);
            canvas.restore();
        }
        // The target directory must already exist, or FileOutputStream throws.
        File out = new File("target/start-" + type.getSimpleName() + ".png");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("== saved " + out.getAbsolutePath());
    }

    // the shown texts, in layout order; list rows are numbered
    private static void print(View view, String indent) {
        // Invisible and gone views are skipped with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            String id = "";
            try {
                // A view without an id makes getResourceEntryName throw
                // Resources.NotFoundException, a RuntimeException, so the prefix stays empty.
                id = view.getResources().getResourceEntryName(view.getId()) + ": ";
            } catch (RuntimeException ignored) {
            }
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + "\"" + text + "\"");
        }
        // Rows are read from the adapter, including ones not on screen, and the method returns so
        // the row views are not printed a second time.
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getCount(); i++) {
                System.out.println(indent + "item " + i + (list.getCheckedItemPosition() == i ? " (checked)" : "") + ": \"" + list.getItemAtPosition(i) + "\"");
            }
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
