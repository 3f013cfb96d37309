package com.sq.sdk.cloudgame.base;

import android.app.Activity;

/** Base of the SDK's screens. */
public class BaseActivity extends Activity {
}
