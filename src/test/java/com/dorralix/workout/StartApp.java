/*
 * Launches the app under Robolectric with native graphics, so views are really drawn, prints the
 * started activity's class and the texts Launcher.texts collects from its window's decor view,
 * then draws that view into a bitmap and writes it as a PNG.
 */
package com.dorralix.workout;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The app's start: `mvn -q test -Dtest=StartApp` opens the home screen, prints its texts and saves a screenshot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity home = Launcher.launch();
        View root = home.getWindow().getDecorView();
        System.out.println("Started " + home.getClass().getName());
        for (String text : Launcher.texts(root)) System.out.println(text);
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }
}
