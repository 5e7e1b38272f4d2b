package com.valtetor.shop.activity;

import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public final class SearchActivity_ extends SearchActivity {

    public static SearchActivity_.IntentBuilder_ intent(Context context) {
        return new SearchActivity_.IntentBuilder_(context);
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<SearchActivity_.IntentBuilder_> {
        public IntentBuilder_(Context context) {
            super(context, SearchActivity_.class);
        }
    }
}
