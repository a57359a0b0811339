/*
 * Runs in native graphics mode so that drawing the decor view into an ARGB_8888 bitmap gives real
 * pixels. The text listing comes from a depth-first walk of the view tree, so lines appear in
 * child order.
 */
package com.tools.vietbm.peopledge;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tools.vietbm.peopledge.activity.EdgeMainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command: launches the app from its launcher intent, prints what the main screen shows
 * and saves a picture of it as target/main-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {
    @Test
    public void start() throws Exception {
        EdgeMainActivity main = launch(EdgeMainActivity.class);
        View root = main.getWindow().getDecorView();
        System.out.println("Shown: " + main.getClass().getSimpleName());
        print(root);
        // The bitmap takes the decor view's laid-out size. createBitmap throws on a zero width or
        // height, so the view must already be measured when launch returns.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // The path is relative, so the file lands under the working directory of the run, and the
        // target directory must already exist for the stream to open.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/main-screen.png");
    }

    private static void print(View view) {
        // Only non-empty texts on views that are shown right now get printed. isShown also checks
        // the visibility of every ancestor.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
