/*
 * Switches a registered target between loading, no-data, error, no-network and success pages. It
 * does this by looking up a Callback for each status code and asking a LoadService to show that
 * Callback's class. Status pages come from two maps: a per-instance map filled through Builder,
 * and the static beforehandCallbackHashMap filled through BeforehandPageCallbackConfig, which an
 * instance consults when its own map lacks the status. Builder.build merges the two maps, builds a
 * LoadSir from them and registers the target, while applyConfig hands the static map to LoadSir's
 * own builder and commits it. The message and drawable overloads attach a Transport that edits the
 * status view before it is shown.
 */
package com.dravator.xinhuasdk.widget.emptyLoadEngine.emptyViewHelp;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.Callback;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.SuccessCallback;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.core.LoadLayout;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.core.LoadService;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.core.LoadSir;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.core.Transport;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class EmptyLoad implements EmptyLoadEngine {

    /**
     * Set once at construction from the register call; each show method checks it for null and
     * then does nothing.
     */
    protected LoadService          mLoadService;
    /**
     * Status code to Callback for this instance; null when build took the no-registration path, so
     * lookups then go straight to the static map.
     */
    protected HashMap<Integer, Callback> mCallbackHashMap;
    /**
     * Shared by every EmptyLoad and by applyConfig; an entry here serves any instance whose own
     * map has no callback for that status. Registering the same status again replaces the earlier
     * Callback.
     */
    public static Map<Integer, Callback> beforehandCallbackHashMap = new HashMap<>();

    private EmptyLoad(LoadService loadService, HashMap<Integer, Callback> callbackMap) {
        mLoadService = loadService;
        mCallbackHashMap = callbackMap;

    }

    /**
     * Used when the builder had no registrations; leaving mCallbackHashMap null makes every lookup
     * fall through to beforehandCallbackHashMap.
     */
    private EmptyLoad(LoadService loadService) {
        mLoadService = loadService;
    }

    /**
     * 获取 真实加载区
     */
    public LoadLayout getLoadLayout() {
        // Returns null when no LoadService is held instead of throwing.
        return mLoadService != null ? mLoadService.getLoadLayout() : null;
    }
    public LoadService getLoadService(){
        return mLoadService;
    }

    /**
     * 设置接口回调
     */
    @Override
    public void setCallBackEvent(Class<? extends Callback> targetCallback, Transport transport) {
        // Passes the Transport straight through for any Callback class, letting callers edit a
        // status view themselves as the overloads below do.
        if (mLoadService != null)
            mLoadService.setCallBack(targetCallback, transport);
    }

    @Override
    public void showSuccess() {
        if (mLoadService != null)
            mLoadService.showSuccess();
    }


    @Override
    public void showLoading() {
        Callback callback = null;
        // The instance map wins; the static map is asked when the instance map is null or has no
        // loading entry, and if neither has one the call does nothing.
        if (mCallbackHashMap != null && mCallbackHashMap.get(EMPTY_STATUS_LOADING) != null) {
            callback = mCallbackHashMap.get(EMPTY_STATUS_LOADING);
        } else {
            callback = beforehandCallbackHashMap.get(EMPTY_STATUS_LOADING);
        }

        if (callback != null && mLoadService != null) {
            // Only the class is passed, so the LoadService picks the page by type and the Callback
            // object here serves only to find that type.
            mLoadService.showCallback(callback.getClass());
        }
    }

    @Override
    public void showLoading(final String message) {
        Callback callback = null;
        if (mCallbackHashMap != null && mCallbackHashMap.get(EMPTY_STATUS_LOADING) != null) {
            callback = mCallbackHashMap.get(EMPTY_STATUS_LOADING);
        } else {
            callback = beforehandCallbackHashMap.get(EMPTY_STATUS_LOADING);
        }
        if (callback != null && mLoadService != null) {
            // The Transport is registered before showCallback so that the TextView can hold the
            // message when the page appears.
            mLoadService.setCallBack(callback.getClass(), new Transport() {
                @Override
                public void order(Context context, View view) {
                    TextView tv_status_deal = view.findViewById(R.id.tvEmptyLoading);
                    // A null message keeps whatever text the loading layout already has; a missing
                    // tvEmptyLoading view is skipped the same way.
                    if (tv_status_deal != null && message != null) {
                        tv_status_deal.setText(message);
                    }

                }
            });
            mLoadService.showCallback(callback.getClass());
        }

    }

    @Override
    public void showDataEmpty() {
        Callback callback = null;
        if (mCallbackHashMap != null && mCallbackHashMap.get(EMPTY_STATUS_NO_DATA) != null) {
            callback = mCallbackHashMap.get(EMPTY_STATUS_NO_DATA);
        } else {
            callback = beforehandCallbackHashMap.get(EMPTY_STATUS_NO_DATA);
        }
        if (callback != null && mLoadService != null) {
            mLoadService.showCallback(callback.getClass());
        }
    }

    @Override
    public void showDataEmpty(@DrawableRes final int drawid,final String message) {
        // Same lookup as showDataEmpty(); in the Transport, an image or text view not found by its
        // id is simply left out.
        Callback callback = null;
        if (mCallbackHashMap != null && mCallbackHashMap.get(EMPTY_STATUS_NO_DATA) != null) {
            callback = mCallbackHashMap.get(EMPTY_STATUS_NO_DATA);
        } else {
            callback = beforehandCallbackHashMap.get(EMPTY_STATUS_NO_DATA);
        }
        if (callback != null && mLoadService != null) {
            mLoadService.setCallBack(callback.getClass(), new Transport() {
                @Override
                public void order(Context context, View view) {
                    ImageView imageView = view.findViewById(R.id.ivEmptyNoData);
                    TextView tvEmptyNoData = (TextView)view. findViewById(R.id.tvEmptyNoData);
                    // -1 is the value the single-argument overloads pass for no image, so the
                    // layout's own drawable stays; e.g. showDataEmpty("Empty") becomes
                    // showDataEmpty(-1, "Empty") and only the text changes.
                    if(imageView!=null&&drawid!=-1){
                        imageView.setImageResource(drawid);
                    }
                    if (tvEmptyNoData != null && message != null) {
                        tvEmptyNoData.setText(message);
                    }
                }
            });

            mLoadService.showCallback(callback.getClass());
        }
    }

    @Override
    public void showDataEmpty( int drawid) {
        // With a null message the text stays and only the image changes, as long as drawid is not
        // -1.
        showDataEmpty(drawid, null);
    }

    @Override
    public void showDataEmpty( String message) {
        showDataEmpty(-1, message);
    }

    @Override
    public void showLoadError() {
        Callback callback = null;
        if (mCallbackHashMap != null && mCallbackHashMap.get(EMPTY_STATUS_ERROR) != null) {
            callback = mCallbackHashMap.get(EMPTY_STATUS_ERROR);
        } else {
            callback = beforehandCallbackHashMap.get(EMPTY_STATUS_ERROR);
        }

        if (callback != null && mLoadService != null) {
            mLoadService.showCallback(callback.getClass());
        }
    }

    @Override
    public void showLoadError(@DrawableRes final int drawid,final  String message) {
        // Mirrors showDataEmpty(int, String) but targets the error page ids ivEmptyError and
        // tvEmptyError.
        Callback callback = null;
        if (mCallbackHashMap != null && mCallbackHashMap.get(EMPTY_STATUS_ERROR) != null) {
            callback = mCallbackHashMap.get(EMPTY_STATUS_ERROR);
        } else {
            callback = beforehandCallbackHashMap.get(EMPTY_STATUS_ERROR);
        }
        if (callback != null && mLoadService != null) {
            mLoadService.setCallBack(callback.getClass(), new Transport() {
                @Override
                public void order(Context context, View view) {
                    ImageView imageView = view.findViewById(R.id.ivEmptyError);
                    TextView tvEmptyError = (TextView)view. findViewById(R.id.tvEmptyError);
                    if(imageView!=null&&drawid!=-1){
                        imageView.setImageResource(drawid);
                    }
                    if (tvEmptyError != null && message != null) {
                        tvEmptyError.setText(message);
                    }
                }
            });

            mLoadService.showCallback(callback.getClass());
        }
    }

    @Override
    public void showLoadError( int drawid) {
        showLoadError(drawid, null);
    }

    @Override
    public void showLoadError( String message) {
        showLoadError(-1, message);
    }

    @Override
    public void showNoNetWork() {
        Callback callback = null;
        if (mCallbackHashMap != null && mCallbackHashMap.get(EMPTY_STATUS_NO_NETWORK) != null) {
            callback = mCallbackHashMap.get(EMPTY_STATUS_NO_NETWORK);
        } else {
            callback = beforehandCallbackHashMap.get(EMPTY_STATUS_NO_NETWORK);
        }
        if (callback != null && mLoadService != null) {
            mLoadService.showCallback(callback.getClass());
        }
    }

    @Override
    public void showNoNetWork(@DrawableRes final int drawid, final String message) {
        // Mirrors showDataEmpty(int, String) with the no-network ids ivEmptyNoNetWork and
        // tvEmptyNoNetWork.
        Callback callback = null;
        if (mCallbackHashMap != null && mCallbackHashMap.get(EMPTY_STATUS_NO_NETWORK) != null) {
            callback = mCallbackHashMap.get(EMPTY_STATUS_NO_NETWORK);
        } else {
            callback = beforehandCallbackHashMap.get(EMPTY_STATUS_NO_NETWORK);
        }
        if (callback != null && mLoadService != null) {
            mLoadService.setCallBack(callback.getClass(), new Transport() {
                @Override
                public void order(Context context, View view) {
                    ImageView imageView = view.findViewById(R.id.ivEmptyNoNetWork);
                    TextView tvEmptyNoNetWork = view.findViewById(R.id.tvEmptyNoNetWork);
                    if(imageView!=null&&drawid!=-1){
                        imageView.setImageResource(drawid);
                    }
                    if (tvEmptyNoNetWork != null && message != null) {
                        tvEmptyNoNetWork.setText(message);
                    }
                }
            });

            mLoadService.showCallback(callback.getClass());
        }
    }

    @Override
    public void showNoNetWork( int drawid) {
        showNoNetWork(drawid, null);
    }

    @Override
    public void showNoNetWork(String message) {
        showNoNetWork(-1, message);
    }

    /**
     * Entry point for a per-target setup; build() must be called last, after bindTarget and
     * registerReloadListener, since that is when registration happens.
     */
    public static Builder startBuilder() {
        return new Builder();
    }

    /**
     * Each call returns a new config object, but all of them write into the one static map.
     */
    public static BeforehandPageCallbackConfig beginBeforehandConfig() {
        return new BeforehandPageCallbackConfig();
    }

    public static class BeforehandPageCallbackConfig {
        /**
         * Not stored in the static map, so it only affects the applyConfig call made on this same
         * object.
         */
        private int defultShowPageStatus = EMPTY_STATUS_SUCCESS;

        /**
         * 注册一个"无数据"状态显示页 Callback
         */
        public BeforehandPageCallbackConfig registerNoDataPageCallback(Callback callback) {
            // Overwrites any no-data Callback registered earlier, for all instances that fall back
            // to the static map.
            beforehandCallbackHashMap.put(EMPTY_STATUS_NO_DATA, callback);
            return this;
        }


        /**
         * 注册一个"加载错误"状态显示页 Callback
         */
        public BeforehandPageCallbackConfig registerErrorPageCallback(Callback callback) {
            beforehandCallbackHashMap.put(EMPTY_STATUS_ERROR, callback);
            return this;
        }

        /**
         * 注册一个"无网络"状态显示页 Callback
         */
        public BeforehandPageCallbackConfig registerNoNetWorkPageCallback(Callback callback) {
            beforehandCallbackHashMap.put(EMPTY_STATUS_NO_NETWORK, callback);
            return this;
        }

        /**
         * 注册一个"加载中"状态显示页 Callback
         */
        public BeforehandPageCallbackConfig registerLoadingPageCallback(Callback callback) {
            beforehandCallbackHashMap.put(EMPTY_STATUS_LOADING, callback);
            return this;
        }

        /**
         * 状态显示页默认显示Callback
         */
        public BeforehandPageCallbackConfig defultShowStatus(int emptyStatus) {
            defultShowPageStatus = emptyStatus;
            return this;
        }


        /**
         * 应用配置
         */
        public void applyConfig() {
            // Feeds every statically registered Callback into LoadSir's builder from beginBuilder;
            // call it after the register methods, since entries added later are not included in
            // this commit.
            LoadSir.Builder builder = LoadSir.beginBuilder();
            if (null != beforehandCallbackHashMap) {
                Collection<Callback> callbacks = beforehandCallbackHashMap.values();
                if (null != callbacks && callbacks.size() != 0) {
                    Iterator<Callback> it = callbacks.iterator();
                    while (it.hasNext()) {
                        Callback callback = it.next();
                        builder.addCallback(callback);
                    }
                } else {
                    // With an empty static map nothing is committed at all, not even the default
                    // page.
                    return;
                }
            }

            //默认 show SuccessCallback
            if (defultShowPageStatus == EMPTY_STATUS_SUCCESS) {
                builder.setDefaultCallback(SuccessCallback.class);

            } else {
                //设置默认 即：当注册load目标 时，默认加载显示的状态页
                if (null != beforehandCallbackHashMap && beforehandCallbackHashMap.get(defultShowPageStatus) != null)
                    builder.setDefaultCallback(beforehandCallbackHashMap.get(defultShowPageStatus).getClass());

            }
            // Reached even when the chosen default status has no Callback in the static map, in
            // which case no default is set on the builder.
            builder.commit();
        }
    }


    public static class Builder {

        /**
         * Builder-local registrations; build merges static entries into it and then hands this
         * same map to the new EmptyLoad.
         */
        private HashMap<Integer, Callback> callbackHashMap = new HashMap<>();
        /**
         * The object passed to register as the area to cover; left null unless bindTarget is
         * called.
         */
        private Object                     target;
        private Callback.OnReloadListener  onReloadListener;
        /**
         * SUCCESS makes SuccessCallback the first page shown; any other code picks that status's
         * Callback.
         */
        private int                        defultShowPageStatus = EMPTY_STATUS_SUCCESS;

        /**
         * 注册一个"无数据"状态显示页 Callback
         */
        public Builder registerNoDataPageCallback(Callback callback) {
            callbackHashMap.put(EMPTY_STATUS_NO_DATA, callback);
            return this;
        }


        /**
         * 注册一个"加载错误"状态显示页 Callback
         */
        public Builder registerErrorPageCallback(Callback callback) {
            callbackHashMap.put(EMPTY_STATUS_ERROR, callback);
            return this;
        }

        /**
         * 注册一个"无网络"状态显示页 Callback
         */
        public Builder registerNoNetWorkPageCallback(Callback callback) {
            callbackHashMap.put(EMPTY_STATUS_NO_NETWORK, callback);
            return this;
        }

        /**
         * 注册一个"加载中"状态显示页 Callback
         */
        public Builder registerLoadingPageCallback(Callback callback) {
            callbackHashMap.put(EMPTY_STATUS_LOADING, callback);
            return this;
        }

        /**
         * 状态显示页默认显示Callback
         */
        public Builder defultShowStatus(int emptyStatus) {
            defultShowPageStatus = emptyStatus;
            return this;
        }


        /**
         * 注册Load目标
         */
        public Builder bindTarget(Object target) {
            this.target = target;
            return this;
        }

        /**
         * 注册重新加载监听
         */
        public Builder registerReloadListener(Callback.OnReloadListener listener) {
            this.onReloadListener = listener;
            return this;
        }

        /**
         * Two paths: with at least one builder registration a dedicated LoadSir is built;
         * otherwise the target is registered with LoadSir.getDefault().
         */
        public EmptyLoad build() {

            if (callbackHashMap.size() > 0) {

                /***将beforehandCallbackHashMap内未被注册的状态页添加进当前callback ***/
                Iterator<Integer> it = beforehandCallbackHashMap.keySet().iterator();
                while (it.hasNext()) {
                    Integer key = it.next();
                    // Builder entries take priority; e.g. if the builder has NO_DATA and the
                    // static map has NO_DATA and ERROR, the result keeps the builder's NO_DATA and
                    // adds the static ERROR.
                    if (!callbackHashMap.containsKey(key)) {
                        callbackHashMap.put(key, beforehandCallbackHashMap.get(key));
                    }
                }
                // A fresh LoadSir.Builder, not beginBuilder, so it receives exactly the merged
                // map. The default page is SuccessCallback for SUCCESS, else the merged map's
                // entry, else the static map's, else SuccessCallback; e.g. status 3 with no
                // loading page anywhere ends on SuccessCallback.
                LoadSir.Builder builder = new LoadSir.Builder();
                if (null != callbackHashMap) {
                    Collection<Callback> callbacks = callbackHashMap.values();
                    if (null != callbacks && callbacks.size() > 0) {
                        Iterator<Callback> its = callbacks.iterator();
                        while (its.hasNext()) {
                            Callback callback = its.next();
                            builder.addCallback(callback);
                        }
                    }
                }

                //默认 show SuccessCallback
                if (defultShowPageStatus == EMPTY_STATUS_SUCCESS) {
                    builder.setDefaultCallback(SuccessCallback.class);

                } else {
                    //设置默认 即：当注册load目标 时，默认加载显示的状态页
                    builder.setDefaultCallback(
                            callbackHashMap.get(defultShowPageStatus) != null ?
                                    callbackHashMap.get(defultShowPageStatus).getClass() :
                                    beforehandCallbackHashMap.get(defultShowPageStatus) != null ?
                                            beforehandCallbackHashMap.get(defultShowPageStatus).getClass() :
                                            SuccessCallback.class);


                }


                // Registration happens here, so bindTarget and registerReloadListener must be
                // called before build.
                LoadService baseLoadService = builder.build().register(target, onReloadListener);
                return new EmptyLoad(baseLoadService, callbackHashMap);
            } else {
                // The builder's defultShowStatus is not passed to anything on this path.
                LoadService baseLoadService = LoadSir.getDefault().register(target, onReloadListener);
                // No map is passed, so this instance reads status pages only from the static map.
                return new EmptyLoad(baseLoadService);
            }
        }

    }

}
