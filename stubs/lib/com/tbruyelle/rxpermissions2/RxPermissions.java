/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2.RxPermissions), which no registry
 * serves. The app only declares fields of this type and never creates or calls one.
 */
package com.tbruyelle.rxpermissions2;

public class RxPermissions {
}
