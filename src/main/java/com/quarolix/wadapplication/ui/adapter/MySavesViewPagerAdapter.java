/*
 * Backs a two-page ViewPager of the user's saves. Page 0 is MyPublicSavesFragment and page 1 is
 * MyPrivateSavesFragment, each titled from a string resource. Because getCount returns 2, the
 * pager only asks for positions 0 and 1, so the null and "ERROR" branches are reached only by
 * other callers.
 */
package com.quarolix.wadapplication.ui.adapter;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.quarolix.wadapplication.R;
import com.quarolix.wadapplication.ui.fragment.mySavesPages.MyPrivateSavesFragment;
import com.quarolix.wadapplication.ui.fragment.mySavesPages.MyPublicSavesFragment;

public class MySavesViewPagerAdapter extends FragmentPagerAdapter {
    Context context;

    public MySavesViewPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }


    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // FragmentPagerAdapter calls getItem only when the manager holds no fragment for that
        // position yet, and each call here builds a new instance.
        if (position == 0) {
            fragment = new MyPublicSavesFragment();
        } else if (position == 1) {
            fragment = new MyPrivateSavesFragment();

        } else {
            fragment = null;
        }

        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getResources().getString(R.string.my_public_saves);

            case 1:
                return context.getResources().getString(R.string.my_private_saves);

            default:
                return "ERROR";

        }

    }

    @Override
    public int getCount() {
        return 2;
    }


}
