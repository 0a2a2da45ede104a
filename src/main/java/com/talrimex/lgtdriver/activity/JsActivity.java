/*
 * Declares an activity with no behaviour beyond what BaseActivity provides.
 */
package com.talrimex.lgtdriver.activity;

import com.talrimex.lgtdriver.base.BaseActivity;

public class JsActivity extends BaseActivity {
}
