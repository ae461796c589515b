// Stand-in for the AppLovin SDK: an internal receiver of c_2.a_2 values (no AppLovin SDK runs here: it does nothing).
package com.applovin.impl.sdk;

public final class d_2 {
    private d_2() {
    }

    public static void d(d_2 target, c_2.a_2 value) {
    }
}
