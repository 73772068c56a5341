/*
 * Fragment version of the data-binding base. onCreateView inflates the layout and builds a
 * ViewModel scoped to this fragment. onViewCreated then calls initView once the root view exists.
 * Each lifecycle and visibility callback is forwarded to an ImmersionProxy, which calls back
 * through the ImmersionOwner methods. initImmersionBar routes to initStatusBar, the hook
 * subclasses override. host holds the attached activity only when it is a BaseActivity, and is
 * cleared on detach.
 */
package com.dravidor.calculator.base.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import common.base.mvvm.factory.AbsViewModelFactory;

import com.gyf.barlibrary.ImmersionOwner;
import com.gyf.barlibrary.ImmersionProxy;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.ParameterizedType;

public abstract class BaseFragment<DB extends ViewDataBinding, VM extends ViewModel> extends Fragment  implements ImmersionOwner {

    private DB binding;
    private CompositeDisposable disposables;

    protected VM viewModel;

    /**
     * Null when the fragment is detached or its activity is not a BaseActivity.
     */
    private BaseActivity host;

    /**
     * Built at field initialization so the proxy exists before the first lifecycle callback
     * forwards to it.
     */
    private ImmersionProxy immersionProxy = new ImmersionProxy(this);

    protected abstract void initView();



    protected abstract int getLayoutId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if(context instanceof BaseActivity) {
            host = (BaseActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        disposables = new CompositeDisposable();
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // Safe to read getActivity() here: a fragment is attached before onCreateView runs, which
        // createViewModel needs.
        viewModel = createViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    public DB getBinding(){
        return binding;
    }

    private VM createViewModel(Fragment fragment){
        AbsViewModelFactory factory =  AbsViewModelFactory.getInstance(fragment.getActivity().getApplication());
        // Index 1 is VM, which needs a direct subclass with concrete type arguments, as in
        // BaseActivity.
        Class<VM> entityClass = (Class<VM>) ((ParameterizedType) getClass()
                .getGenericSuperclass()).getActualTypeArguments()[1];
        // Scoped to the fragment rather than its activity, so sibling fragments of the same VM
        // type get separate instances.
        return ViewModelProviders.of(fragment, factory).get(entityClass);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every forwarding override below calls super first and then the proxy, so the proxy sees
        // the fragment's updated state.
        immersionProxy.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        immersionProxy.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        immersionProxy.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        immersionProxy.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        immersionProxy.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        immersionProxy.onDestroy();
        // Disposed in onDestroy, not onDestroyView, so a container made in one onCreateView stays
        // until the fragment itself is destroyed.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        immersionProxy.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        immersionProxy.onConfigurationChanged(newConfig);
    }

    /**
     * Styles the status bar when the fragment becomes visible; a page that styles it overrides
     * this.
     */
    public void initStatusBar() {
    }

    /**
     * The proxy calls this; routing it to initStatusBar leaves subclasses a single method to
     * override.
     */
    @Override
    public void initImmersionBar() {
        initStatusBar();
    }

    /**
     * Visibility and lazy-load hooks are left empty; subclasses override them if they need them.
     */
    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }

    @Override
    public void onLazyAfterView() {

    }

    @Override
    public boolean immersionBarEnabled() {
        // Returning true turns on the proxy's status-bar handling unless a subclass overrides
        // this.
        return true;
    }
}
