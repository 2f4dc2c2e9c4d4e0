/*
 * main runs the single launch test through JUnitCore, prints each failure's trace to stderr and
 * exits with 1 on any failure, or 0 otherwise. launch builds the activity, makes it visible and
 * idles the main looper so posted work runs. It then prints the visible texts depth first and
 * draws the root view into a bitmap saved as PNG.
 */
package com.torriria.wallet;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torriria.wallet.page.main.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app the way a device does, with Robolectric as the host: the Application, then
 * MainActivity (or the activity named by -Dactivity=<class name>). Prints the texts on the screen
 * and writes a PNG screenshot to target/screenshot-<activity>.png.
 *
 * mvn -q test-compile exec:exec [-Dactivity=com.torriria.wallet.page.main.MainActivity]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launcher.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        // A missing or empty property falls back to MainActivity. An unknown class name throws
        // ClassNotFoundException, and a class that isn't an Activity makes asSubclass throw
        // ClassCastException.
        String name = System.getProperty("activity", "");
        Class<? extends Activity> type = name.isEmpty()
                ? MainActivity.class : Class.forName(name).asSubclass(Activity.class);
        // visible() attaches the window, so the views are laid out and can be drawn.
        Activity activity = Robolectric.buildActivity(type).setup().visible().get();
        // Runs the work posted to the main looper during setup before anything is read.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView().getRootView();
        System.out.println("Application: " + activity.getApplication().getClass().getName());
        System.out.println("Activity: " + type.getName());
        printTexts(root);
        // Sizes are floored at 1 because createBitmap rejects a zero width or height, which a root
        // that was never laid out would have.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so target must already exist or
        // FileOutputStream throws.
        File file = new File("target", "screenshot-" + type.getSimpleName() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A view that isn't VISIBLE is skipped along with its whole subtree, since the children of
        // a hidden parent aren't shown either.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Null and empty texts are left out, and each text is printed on its own line,
            // indented by two spaces.
            if (text != null && text.length() > 0) {
                System.out.println("  " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
