/*
 * Dagger component under FragmentScope that shares UploadContentModule's bindings among the
 * generic upload fragment, the shoot tab, the burst, editor and poke navigator fragments, and two
 * detail activities. Each target calls the inject overload for its own class. It is built with an
 * AppComponent, whose exposed objects join the module's bindings.
 */
package com.ixsafen.dznews.di.component.main;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.main.UploadContentModule;
import com.ixsafen.dznews.mvp.ui.main.activity.EditorDetailActivity;
import com.ixsafen.dznews.mvp.ui.main.activity.PokeDetailActivity;
import com.ixsafen.dznews.mvp.ui.main.fragment.UploadGenericFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorBurstFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorEditorFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorPokeFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabShootFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = UploadContentModule.class)
public interface UploadContentComponent {
    void inject(UploadGenericFragment uploadGenericFragment);

    void inject(TabShootFragment tabShootFragment);

    void inject(NavigatorBurstFragment navigatorBurstFragment);

    void inject(NavigatorEditorFragment navigatorEditorFragment);

    /**
     * The activities here get the same FragmentScope bindings as the fragments. Scoped objects are
     * still only shared inside a single built component instance.
     */
    void inject(EditorDetailActivity editorDetailActivity);

    void inject(NavigatorPokeFragment navigatorPokeFragment);

    void inject(PokeDetailActivity pokeDetailActivity);
}
