/*
 * Exposes a custom permission name as a compile-time string constant.
 */
package com.example.bdfzj;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.example.bdfzj.permission.JPUSH_MESSAGE";
    }
}
