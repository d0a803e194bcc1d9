/*
 * Personal center as a screen of its own. In the meeting-only mode (auth tag "25" without "1") the
 * launcher shows just RSConferenceFragment and has no personal tab, so that fragment's settings
 * entry opens this activity, which shows the same PersonCenterFragment the personal tab shows.
 */
package com.yuntongxun.rongxin.lite;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.yuntongxun.plugin.login.pcenter.PersonCenterFragment;

public class PersonalActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added once; after a re-creation the fragment manager restores it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new PersonCenterFragment())
                    .commit();
        }
    }
}
