/*
 * Dagger module that provides a Gson configured to leave characters such as <, > and & unescaped
 * in its JSON output.
 */
package com.dalverio.android.safetypass.di.module;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dalverio.android.safetypass.MyApp;

import dagger.Module;
import dagger.Provides;

@Module
public class GsonModule {
    private MyApp app;

    public GsonModule(MyApp app) {
        this.app = app;
    }


    @Provides
    Gson createGson() {

        return new GsonBuilder()
                .disableHtmlEscaping()
                .create();
    }
}
