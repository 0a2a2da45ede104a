/*
 * Stand-in for the Tencent HuiYan face SDK (com.tencent.could.huiyansdk.enums.PageColorStyle):
 * an identity service the project has no licence for.
 */
package com.tencent.could.huiyansdk.enums;

public enum PageColorStyle {
    Light, Dark
}
