/*
 * Dagger component under FragmentScope that injects SpeechControlFragment from SpeechControlModule
 * and AppComponent. Scoped bindings are cached for one built component instance.
 */
package com.ixsafen.dznews.di.component.main;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.main.SpeechControlModule;
import com.ixsafen.dznews.mvp.ui.main.fragment.SpeechControlFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SpeechControlModule.class)
public interface SpeechControlComponent {
    void inject(SpeechControlFragment speechControlFragment);
}
