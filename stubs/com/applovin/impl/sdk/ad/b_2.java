// Stand-in for the AppLovin SDK: an internal ad function (no AppLovin SDK runs here, so it yields no ad: null).
package com.applovin.impl.sdk.ad;

import com.applovin.impl.tl;

public final class b_2 {
    private b_2() {
    }

    public static Object V(Object function, tl value) {
        return null;
    }
}
