/*
 * Runs the app end to end under Robolectric with native graphics on a fixed 360x640 dp screen. It
 * fills in the login form, then waits for login to finish or to start another screen, and builds
 * that screen from its intent. It opens the screen's drawer if there is one, prints every visible
 * non-empty text depth-first and renders the window to a PNG.
 */
package com.cylevio.sll;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cylevio.sll.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The run command (README): mvn -B test -Dtest=RunApp [-Daccount=.. -Dpassword=..].
 * Starts the stub server, launches the login screen, logs in, prints the texts of the screen reached
 * and saves it as target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {
    @Test
    public void run() throws Exception {
        Backend.start();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText(System.getProperty("account", "13800000001"));
        ((EditText) login.findViewById(R.id.et_password)).setText(System.getProperty("password", "123456"));
        login.findViewById(R.id.btn_login).performClick();
        Backend.await(() -> login.isFinishing() || shadowOf(login).getNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        // If no screen was started, the login activity itself is printed and captured. Otherwise
        // the started class is built with the same intent, so its extras reach it.
        Activity screen = next == null ? login
                : (Activity) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // The pause and one more idle pass let network replies and posted UI work land before the
        // capture.
        Thread.sleep(1500);
        Backend.await(() -> true);
        DrawerLayout drawer = screen.findViewById(R.id.drawer_layout);
        if (drawer != null) {
            // Opening the drawer without animation lays it out at once, so its contents are
            // printed and drawn.
            drawer.openDrawer(Gravity.START, false);
            Backend.await(() -> true);
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("== " + screen.getClass().getSimpleName());
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Backend.stop();
    }

    private static void print(View view) {
        // A hidden or gone view skips its whole subtree. TextView subclasses such as buttons and
        // edit fields are printed too.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
