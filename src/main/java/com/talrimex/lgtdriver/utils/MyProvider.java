/*
 * Empty FileProvider subclass; its behavior comes from FileProvider.
 */
package com.talrimex.lgtdriver.utils;

import android.support.v4.content.FileProvider;

public class MyProvider extends FileProvider {
}
