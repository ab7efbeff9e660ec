/*
 * Holds one permission name as a string constant in a nested class.
 */
package com.fenrorix.layout;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.fenrorix.layout.permission.C2D_MESSAGE";
    }
}
