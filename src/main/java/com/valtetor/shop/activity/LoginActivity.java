package com.valtetor.shop.activity;

import android.app.Activity;

public class LoginActivity extends Activity {
}
