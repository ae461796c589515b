/*
 * Records the outcome of a purchase check, with the kind chosen at construction: kind 0 is success
 * and any other kind is failure. Both paths set PurchaseState.restoreChecked to true and write the
 * IS_RESTORE key through RemoteConfigStore. Success stores "IS_RESTORE" and failure stores an
 * empty string. invoke then returns Y6.w_2.a.
 */
package ads;

import android.util.Log;

import body.editor.bodyshape.perfectbody.utils.CustomApp;

import purchase.PurchaseState;

public final class PurchaseResultCallback extends
        j7.i_2 implements i7.a_2
{
    public final CustomApp app;
    public final int kind;
    public PurchaseResultCallback(CustomApp customApp, int kind) {
        super(0);
        this.kind = kind;
        this.app = customApp;
    }

    @Override
    public final Object invoke()
    {
        _invoke();
        return Y6.w_2.a;
    }

    public final void _invoke() {
        switch(kind) {
            case 0:
                Log.d("TAG", "onPurchasedSuccessfulApp");
                PurchaseState.restoreChecked = true;
                RemoteConfigStore.getInstance().putString2(app, "IS_RESTORE", "IS_RESTORE");
                break;
            default:
                Log.d("TAG", "onPurchasedFailedApp ");
                PurchaseState.restoreChecked = true;
                RemoteConfigStore.getInstance().putString2(app, "IS_RESTORE", "");
                break;
        }
    }
}
