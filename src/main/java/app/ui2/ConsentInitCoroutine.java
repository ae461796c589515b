/*
 * Sets consent and privacy flags on three ad network SDKs (MBridge, Vungle and AppLovin) for a
 * given SplashActivity, as a coroutine body. create builds a fresh instance bound to the same
 * activity, and invoke runs it with Unit. Each launch runs invokeSuspend once, and it has no
 * suspension points.
 */
package app.ui2;

import app.utils.AppUtils;

import body.editor.bodyshape.perfectbody.activities.SplashActivity;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.vungle.ads.VunglePrivacySettings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class ConsentInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity activity;

    public ConsentInitCoroutine(SplashActivity splashActivity, Continuation continuation) {
        // Arity 2 matches the Function2 pair of (scope, continuation) that invoke receives.
        super(2, continuation);
        this.activity = splashActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConsentInitCoroutine(this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ConsentInitCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // The resume value is passed to AppUtils.throwOnFailure before any SDK call is made.
        AppUtils.throwOnFailure(obj);
        MBridgeSDK mBridgeSDK = MBridgeSDKFactory.getMBridgeSDK();
        Intrinsics.checkNotNullExpressionValue(mBridgeSDK, "getMBridgeSDK()");
        SplashActivity splashActivity = this.activity;
        // MBridge receives consent status 1 for this activity and do-not-track set to false.
        mBridgeSDK.setConsentStatus(splashActivity, 1);
        mBridgeSDK.setDoNotTrackStatus(false);
        // Vungle receives GDPR consent true with the given message version string, then CCPA
        // status true.
        VunglePrivacySettings.setGDPRStatus(true, "v1.0.0");
        VunglePrivacySettings.setCCPAStatus(true);
        // AppLovin gets user consent and do-not-sell both set to true, each with the activity as
        // context.
        AppLovinPrivacySettings.setHasUserConsent(true, splashActivity);
        AppLovinPrivacySettings.setDoNotSell(true, splashActivity);
        return Unit.INSTANCE;
    }
}
