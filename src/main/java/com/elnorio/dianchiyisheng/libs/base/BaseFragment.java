/*
 * Gives tab pages the fragment side of the base lifecycle. onCreateView inflates without
 * attaching, and onViewCreated binds views, injects extras, registers on EventBus and then calls
 * bindView and initData. Registration follows the view, not the fragment, so a fragment whose view
 * is rebuilt registers again each time.
 */
package com.elnorio.dianchiyisheng.libs.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the tab pages, with the same hooks as BaseActivity: the page from bindLayout(), bound
 * views, then bindView() and initData(); it is registered with EventBus while its view lives.
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;

    public BaseFragment() {
    }

    protected abstract int bindLayout();

    protected abstract void bindView();

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot must be false, because the FragmentManager adds the returned view to the
        // container itself.
        return inflater.inflate(bindLayout(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        ARouter.getInstance().inject(this);
        // Unconditional, unlike BaseActivity; EventBus throws on a second register, so
        // onDestroyView must unregister before the view is created again.
        EventBus.getDefault().register(this);
        bindView();
        initData();
    }

    @Subscribe
    public <T> void onEvent(EventData<T> event) {
    }

    public void onBackData(Intent intent) {
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        super.onDestroyView();
    }
}
