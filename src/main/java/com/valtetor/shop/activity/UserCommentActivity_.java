package com.valtetor.shop.activity;

import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public final class UserCommentActivity_ extends UserCommentActivity {

    public static UserCommentActivity_.IntentBuilder_ intent(Context context) {
        return new UserCommentActivity_.IntentBuilder_(context);
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<UserCommentActivity_.IntentBuilder_> {
        public IntentBuilder_(Context context) {
            super(context, UserCommentActivity_.class);
        }
    }
}
