// Stand-in for the AppLovin SDK: an internal value type (type only).
package com.applovin.impl;

public final class tl {
    private tl() {
    }
}
