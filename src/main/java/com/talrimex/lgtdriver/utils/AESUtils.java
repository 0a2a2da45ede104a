/*
 * Declares an empty public utility class with no fields or methods.
 */
package com.talrimex.lgtdriver.utils;

public class AESUtils {
}
