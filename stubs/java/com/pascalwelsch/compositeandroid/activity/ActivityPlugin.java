/*
 * Stand-in for CompositeAndroid's ActivityPlugin (com.pascalwelsch.compositeandroid), which the
 * registry does not serve: receives the lifecycle callbacks of the CompositeActivity it is added to.
 */
package com.pascalwelsch.compositeandroid.activity;

import android.os.Bundle;

public abstract class ActivityPlugin {

    CompositeActivity activity;

    public CompositeActivity getActivity() {
        return activity;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public Object onRetainCustomNonConfigurationInstance() {
        return null;
    }
}
