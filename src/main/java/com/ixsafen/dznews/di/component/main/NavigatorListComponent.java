/*
 * Dagger component under FragmentScope that shares NavigatorListModule's bindings across many
 * fragment types. These are the navigator list templates, TabLeftHomeFragment, and the topic card
 * and short video fragments. The generated DaggerNavigatorListComponent is built with an
 * AppComponent, whose exposed objects join the module's bindings. Each fragment calls the inject
 * overload for its own class. Scoped bindings are then cached for as long as that one component
 * instance lives. Scoped objects are not shared between fragments that each build their own
 * component.
 */
package com.ixsafen.dznews.di.component.main;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.main.NavigatorListModule;
import com.ixsafen.dznews.mvp.ui.main.column.ShortVideoDetailFragment;
import com.ixsafen.dznews.mvp.ui.main.column.ShortVideoListFragment;
import com.ixsafen.dznews.mvp.ui.main.column.TopicCardListFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListAFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListBFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListBlockFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListBlockMoreFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListBlockMoreOpenFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListBrilliantFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListCFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListInfoFlowAFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListInfoFlowBFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListInfoFlowCFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListInfoFlowDFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListScrollFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListWeChatFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorSubscriptFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorVideoDoubleFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorVideoFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabLeftHomeFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = NavigatorListModule.class)
public interface NavigatorListComponent {
    void inject(NavigatorListFragment navigatorListFragment);

    void inject(NavigatorListAFragment navigatorListAFragment);

    void inject(NavigatorListBFragment navigatorListBFragment);

    void inject(NavigatorListCFragment navigatorListCFragment);

    void inject(NavigatorListWeChatFragment navigatorListWeChatFragment);

    void inject(NavigatorVideoFragment navigatorVideoFragment);

    void inject(NavigatorVideoDoubleFragment navigatorVideoDoubleFragment);

    void inject(NavigatorListInfoFlowAFragment navigatorListInfoFlowAFragment);

    void inject(NavigatorListInfoFlowBFragment navigatorListInfoFlowBFragment);

    void inject(NavigatorListInfoFlowCFragment navigatorListInfoFlowCFragment);

    void inject(NavigatorListInfoFlowDFragment navigatorListInfoFlowDFragment);

    void inject(NavigatorListScrollFragment navigatorListScrollFragment);

    void inject(NavigatorSubscriptFragment navigatorSubscriptFragment);

    void inject(NavigatorListBrilliantFragment navigatorListBrilliantFragment);

    void inject(NavigatorListBlockFragment navigatorListBlockFragment);

    void inject(NavigatorListBlockMoreFragment navigatorListBlockMoreFragment);

    void inject(NavigatorListBlockMoreOpenFragment navigatorListBlockMoreOpenFragment);

    /**
     * TabLeftHomeFragment comes from the tab template package but takes its dependencies from
     * NavigatorListModule like the list fragments above.
     */
    void inject(TabLeftHomeFragment tabLeftHomeFragment);

    /**
     * The column fragments for topic cards and the short video list and detail also draw on
     * NavigatorListModule rather than a module of their own.
     */
    void inject(TopicCardListFragment topicCardListFragment);

    void inject(ShortVideoListFragment shortVideoListFragment);

    void inject(ShortVideoDetailFragment shortVideoDetailFragment);
}
