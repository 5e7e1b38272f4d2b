package com.valtetor.shop.fragment;

import android.support.v4.app.Fragment;

public class AddressFragment extends Fragment {
}
