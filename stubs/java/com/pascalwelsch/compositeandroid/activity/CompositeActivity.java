/*
 * Stand-in for CompositeAndroid's CompositeActivity (com.pascalwelsch.compositeandroid), which the
 * registry does not serve: an AppCompatActivity whose onCreate, onStart, onStop, onDestroy and
 * onRetainCustomNonConfigurationInstance also reach each added ActivityPlugin, in the order added.
 */
package com.pascalwelsch.compositeandroid.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class CompositeActivity extends AppCompatActivity {

    private final List<ActivityPlugin> plugins = new ArrayList<>();

    public void addPlugin(ActivityPlugin plugin) {
        plugin.activity = this;
        plugins.add(plugin);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (ActivityPlugin plugin : plugins) {
            plugin.onCreate(savedInstanceState);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (ActivityPlugin plugin : plugins) {
            plugin.onStart();
        }
    }

    @Override
    protected void onStop() {
        for (ActivityPlugin plugin : plugins) {
            plugin.onStop();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        for (ActivityPlugin plugin : plugins) {
            plugin.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Keeps the first object a plugin retains; the plugin reads it back through
     * getLastCustomNonConfigurationInstance().
     */
    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        for (ActivityPlugin plugin : plugins) {
            final Object retained = plugin.onRetainCustomNonConfigurationInstance();
            if (retained != null) {
                return retained;
            }
        }
        return super.onRetainCustomNonConfigurationInstance();
    }
}
