// Stand-in for the Vungle SDK: its ad presenter's dialog callbacks (no Vungle ad, so no presenter, is ever made).
package com.vungle.ads.internal.presenter;

import android.content.DialogInterface;

public final class x_2 {
    private x_2() {
    }

    public static void a(x_2 presenter, DialogInterface dialog, int which) {
    }

    public static void b(x_2 presenter, DialogInterface dialog) {
    }
}
