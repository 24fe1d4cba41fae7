/*
 * Names of the app's own C2D_MESSAGE and UA_DATA permissions, kept as string constants.
 */
package com.nortera.gideons;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.nortera.gideons.permission.C2D_MESSAGE";

        public static final String UA_DATA="com.nortera.gideons.permission.UA_DATA";

    }
}
