/*
 * Base screen for activities that use data binding and a ViewModel. onCreate sets the layout from
 * getLayoutId, builds the ViewModel from the second type argument, styles the status bar, and only
 * then calls initView, so initView can use getBinding() and viewModel. onDestroy undoes this in
 * turn: it unbinds, disposes the shared CompositeDisposable and releases the status bar.
 * getDelegate swaps in the skin-support delegate for the whole activity.
 */
package com.dravidor.calculator.base.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import common.base.mvvm.factory.AbsViewModelFactory;

import com.gyf.barlibrary.ImmersionBar;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.ParameterizedType;

public abstract class BaseActivity<DB extends ViewDataBinding, VM extends ViewModel> extends AppCompatActivity {

    private DB binding;
    private CompositeDisposable disposables;

    public VM viewModel;
    protected abstract void initView();
    protected abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A new container is made on each onCreate; onDestroy disposes it.
        disposables = new CompositeDisposable();
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        viewModel = createViewModel(this);
        initImmersionBar();
        // initView runs last, when binding, viewModel and the status bar are all ready.
        initView();
    }

    protected void initImmersionBar() {
        ImmersionBar.with(this).init();//初始化状态栏
    }
    public DB getBinding(){
        return binding;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // binding is null if the activity is destroyed before setContentView ran.
        if(null != binding){
            binding.unbind();
        }

        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }

        ImmersionBar.with(this).destroy();
    }

    private VM createViewModel(FragmentActivity activity){
        AbsViewModelFactory factory = AbsViewModelFactory.getInstance(activity.getApplication());
        // Type argument 1 is VM. This cast holds only when the concrete class extends BaseActivity
        // directly with concrete types, e.g. MainActivity extends BaseActivity<MainBinding,
        // MainViewModel> yields MainViewModel.class.
        Class<VM> entityClass = (Class<VM>) ((ParameterizedType) getClass()
                .getGenericSuperclass()).getActualTypeArguments()[1];
        // The ViewModel is scoped to the activity, so a re-created activity after a configuration
        // change gets the same instance back.
        return ViewModelProviders.of(activity, factory).get(entityClass);
    }


    /**
     * Returns the skin-support delegate instead of the default AppCompat one.
     */
    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        return SkinAppCompatDelegateImpl.get(this, this);
    }
}
