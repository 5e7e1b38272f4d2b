/*
 * Walks the app from the welcome screen to the main screen and its "my" tab under Robolectric,
 * printing the non-empty text of each visible view. It asserts nothing and relies on ShopTestBase
 * for the test server and the proxy properties that point the app's HTTP client at it.
 */
package com.valtetor.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtetor.shop.activity.MainActivity;
import com.valtetor.shop.activity.WelcomeActivity_;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * The start (README): launches the app under Robolectric against the stub shop server and prints what each screen
 * it reaches shows. Run with: mvn -q test -Dtest=AppStart
 */
public class AppStart extends ShopTestBase {

    @Test
    public void start() {
        System.out.println("shop server on 127.0.0.1:" + server.port());
        WelcomeActivity_ welcome = Robolectric.buildActivity(WelcomeActivity_.class).setup().get();
        print("welcome screen, first launch", welcome);
        // Advances the main looper's clock by 6 seconds so messages posted with a delay on the
        // welcome screen run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        print("welcome screen, after the splash", welcome);
        // Robolectric only records the started intent. The next activity is built by hand from it,
        // so the extras the welcome screen put in reach it.
        Intent next = waitForStarted(welcome);
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The condition already holds, so this only idles the main looper once.
        waitFor(() -> true);
        print("main screen", main);
        click(main, R.id.actionBarTabFour);
        waitFor(() -> true);
        print("main screen, \"my\" tab", main);
    }

    private static void print(String title, Activity activity) {
        System.out.println("== " + title + " (" + activity.getClass().getSimpleName() + ")");
        dump(activity.getWindow().getDecorView());
    }

    private static void dump(View view) {
        // isShown is false when the view or any ancestor is hidden, so the whole hidden subtree is
        // skipped.
        if (!view.isShown()) {
            return;
        }
        // TextView subclasses such as buttons and edit fields count too; empty ones print nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
