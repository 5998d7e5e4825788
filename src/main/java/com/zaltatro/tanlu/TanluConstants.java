/*
 * Route path shared by routing, module name and marker tag.
 */
package com.zaltatro.tanlu;

public class TanluConstants {
    public static final String TAG = "/tanlu/ui";
}
