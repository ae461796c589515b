// Stand-in for the AppLovin SDK: holder of an internal value type and its callback (types only).
package com.applovin.impl.sdk;

public final class c_2 {
    private c_2() {
    }

    public static final class a_2 {
        private a_2() {
        }
    }

    public interface b_2 {
        void a(a_2 value);
    }
}
