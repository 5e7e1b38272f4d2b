/*
 * Builds a MyFragment_ and hands it the argument bundle collected through the inherited
 * FragmentBuilder setters.
 */
package com.valtetor.shop.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

public class MyFragment_$FragmentBuilder_ extends FragmentBuilder<MyFragment_$FragmentBuilder_, MyFragment>
{

    public MyFragment build()
    {
        MyFragment_ myfragment_ = new MyFragment_();
        myfragment_.setArguments(args);
        return myfragment_;
    }
}
