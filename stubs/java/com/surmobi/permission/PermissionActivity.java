// Stand-in for the maker's permission SDK (com.surmobi.permission): the base of its activities, with
// a hook that runs before a layout is set.
package com.surmobi.permission;

import androidx.appcompat.app.AppCompatActivity;

public abstract class PermissionActivity extends AppCompatActivity {

    protected void onBeforeSetContentView() {
    }
}
