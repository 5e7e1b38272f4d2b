/*
 * Shows the app's label and the installed package's version name on a screen without a title bar.
 * The label comes from the application info, and the version from the package manager's record for
 * this same package.
 */
package com.valtetor.shop.activity;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.valtetor.shop.R;

/**
 * 关于：应用名称和版本号。
 */
public class AboutActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_about);
		((TextView) findViewById(R.id.about_app_name)).setText(getApplicationInfo().loadLabel(getPackageManager()));
		// Looking up our own package name is not expected to fail, but the checked exception must
		// be handled. If it does fail, the version text keeps whatever the layout gives it.
		try {
			PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
			((TextView) findViewById(R.id.about_version)).setText("版本 " + info.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
}
