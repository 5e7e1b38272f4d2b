package com.valtetor.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.activeandroid.query.Select;
import com.valtetor.shop.R;
import com.valtetor.shop.ShopTestBase;
import com.valtetor.shop.entity.FirstVisitModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class WelcomeActivityTest extends ShopTestBase {

    @Test
    public void firstLaunchShowsSplashThenChecksVersionAndOpensMain() {
        ActivityController<WelcomeActivity_> controller = Robolectric.buildActivity(WelcomeActivity_.class).setup();
        WelcomeActivity_ activity = controller.get();
        assertNotNull(new Select().from(FirstVisitModel.class).executeSingle());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = waitForStarted(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void unreachableServerShowsErrorAndReloadRetries() {
        new FirstVisitModel().save();
        server.stop();
        WelcomeActivity_ activity = Robolectric.buildActivity(WelcomeActivity_.class).setup().get();
        View errors = activity.findViewById(R.id.error_button_layout);
        waitFor(() -> errors.getVisibility() == View.VISIBLE);
        assertEquals("检查版本失败,访问不到服务器", ((TextView) activity.findViewById(R.id.loading_text)).getText().toString());
        server = shopserver.ShopServer.start(server.port());
        click(activity, R.id.welcome_reload_button);
        Intent next = waitForStarted(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
