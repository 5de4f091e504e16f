/*
 * Hosts a two-page ViewPager of quote fragments and announces each page selection on the
 * application's Otto bus, where the fragments listen.
 */
package com.tornetro.android.apps.bliqpro.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tornetro.android.apps.bliqpro.R;
import com.tornetro.android.apps.bliqpro.events.TabChangedEvent;
import com.tornetro.android.apps.bliqpro.mvp.quotes.FavoriteQuotesFragment;
import com.tornetro.android.apps.bliqpro.mvp.quotes.QuotesFragment;

/**
 * Two tabs, Quotes and Favorites; each tab change is posted on the bus.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ViewPager viewPager = findViewById(R.id.viewPager);
        // The adapter asks getItem only when it needs a fragment. Position 0 gives the all-quotes
        // tab and any other position gives the favorites tab; getCount keeps positions to 0 and 1.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new QuotesFragment() : new FavoriteQuotesFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.tab_quotes : R.string.tab_favorites);
            }
        });
        // ViewPager reports a selection only when the page changes, not for the page shown at
        // start. That is why the quotes fragment loads tab 0 on its own.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((QuotesApplication) getApplication()).getBus().post(new TabChangedEvent(position));
            }
        });
    }
}
