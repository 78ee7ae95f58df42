/*
 * Opens the app once under Robolectric on a 360×640 dp xhdpi screen, prints the server address it
 * was given, and prints the shown, non-empty texts of MainActivity's window depth first. It then
 * draws the window into a bitmap and saves it as start.png next to the test classes' folder.
 */
package com.example.cjn.atwlsh;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start command (not a test: `mvn -B -q test -Dtest=StartApp`): the server stand-in on a free
 * port, the splash through to MainActivity, then the texts on screen and a PNG of it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestBase {
    @Test
    public void start() throws Exception {
        System.out.println("server stand-in: " + System.getProperty("atwlsh.server"));
        MainActivity main = launch();
        System.out.println("screen: " + main.getClass().getSimpleName());
        View screen = main.getWindow().getDecorView();
        print(screen);
        // The bitmap takes the decor view's laid-out size; at xhdpi (2 px per dp) that is about
        // 720×1280 px.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // target/test-classes/.. (or the -Dbuild.dir given)
        File png = new File(new File(StartApp.class.getResource("/").toURI()).getParentFile(), "start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so Android ignores the quality argument of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png);
    }

    private static void print(View view) {
        // Only text that is shown and non-empty is printed; buttons are TextViews, so their labels
        // print too.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
