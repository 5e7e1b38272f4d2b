package com.valtetor.shop.fragment;

import android.support.v4.app.Fragment;

public class DynamicFragment extends Fragment {
    public static boolean isUpdateUi = false;
}
