// Stand-in for Firebase Remote Config: registers its component (f6.k_2) with the real FirebaseApp, as the library's registrar does; the manifest lists it.
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;

import java.util.Collections;
import java.util.List;

import f6.k_2;

public final class RemoteConfigRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(k_2.class)
                .add(Dependency.required(Context.class))
                .factory(container -> new k_2(container.get(Context.class)))
                .build());
    }
}
