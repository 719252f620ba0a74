/*
 * Seeds an InfoServer with two JSON items under the "andwobble" key and starts a LibraryServer. It
 * then launches HomeActivity and pumps the main looper until the activity reports its data loaded
 * and its loading panel gone. The decor view is laid out at a fixed 480×800, its visible texts are
 * printed and it is drawn into a bitmap. Both servers are stopped in the finally block, so their
 * ports are released even when the launch, drawing or file write throws.
 */
package com.dravadex.android.wobble;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.InfoServer;
import standin.LibraryServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (not a test): does the host's part. Starts the stand-in servers (info on 8731,
 * the online library on 8732), starts the manifest's launcher activity, lets its background work
 * finish, prints the texts on the screen and saves a screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        InfoServer info = new InfoServer(8731);
        info.addItem("andwobble", "{\"id\":\"welcome-2\",\"title\":\"New in 2.0\","
                + "\"message\":\"Wobbles can be shared and set as wallpaper.\"}");
        // Unlike the first item, this one carries actionUrl and actionTitle, and its action URL
        // points back at the info server's own port.
        info.addItem("andwobble", "{\"id\":\"library-1\",\"title\":\"The online library\","
                + "\"message\":\"Browse and rate the worlds others made.\","
                + "\"actionUrl\":\"http://localhost:8731/help/library\",\"actionTitle\":\"Read more\"}");
        LibraryServer library = new LibraryServer(8732);
        try {
            // MAIN with the LAUNCHER category matches what a launcher sends, so code that reads
            // the starting intent sees an ordinary start.
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClass(org.robolectric.RuntimeEnvironment.getApplication(), HomeActivity.class);
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
            // Waits at most 100 × 50 ms, about 5 s, for the load flag and the hidden loading
            // panel.
            for (int i = 0; i < 100 && !(activity.dataLoaded && activity.loadingPanel.getVisibility() == View.GONE); i++) {
                Thread.sleep(50);
                shadowOf(activity.getMainLooper()).idle();
            }
            // One more sleep and idle lets work posted after the load finished run before the
            // screen is read.
            Thread.sleep(300);
            shadowOf(activity.getMainLooper()).idle();

            View root = activity.getWindow().getDecorView();
            // EXACTLY specs force the decor view to 480×800 whatever display Robolectric emulates.
            // Layout must follow measure, or the views keep zero size and draw nothing.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            System.out.println("Screen of " + activity.getClass().getName() + ":");
            printTexts(root);
            // The bitmap has the same size as the layout, so the whole tree fits on it.
            Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // FileOutputStream throws if the target directory does not exist.
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/start.png");
        } finally {
            library.stop();
            info.stop();
        }
    }

    /**
     * Depth-first walk that prints before it descends. A view that is not VISIBLE (INVISIBLE or
     * GONE) cuts off its whole subtree, and TextViews with empty text are skipped. Buttons are
     * TextViews, so their labels print too.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
