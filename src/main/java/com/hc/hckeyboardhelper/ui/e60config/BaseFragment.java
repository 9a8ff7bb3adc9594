/*
 * Builds each subclass page in a fixed order: it inflates a shared container layout, binds
 * ButterKnife against it, inflates the layout id from getSubId into that container, and then calls
 * the initPresenter, initView, initListener and loadData hooks in that order. Subclasses supply
 * only the layout id and override the empty hooks they need. When the view is destroyed, release
 * runs before the bindings are undone.
 */
package com.hc.hckeyboardhelper.ui.e60config;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hc.hckeyboardhelper.R;

public abstract class BaseFragment extends Fragment {
    protected abstract int getSubId();
    private FrameLayout mBaseContainer;
    private View successView;
    private Unbinder bind;

    @Override
    public  View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //1.加载根布局
        View rootView = loadRootView(inflater,container);
        //2.实例化
        mBaseContainer = rootView.findViewById(R.id.base_container);
        // Kept so that onDestroyView can undo the bindings.
        bind = ButterKnife.bind(this, rootView);

        //3.加载各种状态Page View
        loadStateView(inflater,container);

        //初始化P层
        initPresenter();
        //初始化View
        initView(rootView);

        //5.注册事件
        initListener();

        //5.加载数据
        loadData();

        return rootView;
    }

    protected void loadData() {
    }

    protected void initListener() {

    }

    protected void initView(View rootView) {

    }

    protected void initPresenter() {

    }

    protected void loadStateView(LayoutInflater inflater, ViewGroup container) {
        successView = loadSuccessView(inflater, container);
        // This needs mBaseContainer from step 2, so the root layout must contain base_container or
        // this call fails.
        mBaseContainer.addView(successView);
    }

    /**
     * 创建成功的page view
     */
    protected View loadSuccessView(LayoutInflater inflater, ViewGroup container){
        int id = getSubId();//只能由子类的创建来创建，子类自己最清楚
        // Passing false uses the container only for layout params; the view is added by hand in
        // loadStateView, and a view that already had a parent would be rejected there.
        return inflater.inflate(id, container, false);
    }

    /**
     * 加载根布局的View
     */
    protected View loadRootView(LayoutInflater inflater, ViewGroup container) {
        // Not attached here because the fragment manager attaches the view that onCreateView
        // returns.
        return inflater.inflate(R.layout.base_fragment_container, container, false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        release();
        // bind stays null if onCreateView never ran, so the check avoids calling unbind on null.
        if (bind != null) {
            bind.unbind();
        }
    }

    /**
     * 释放资源
     */
    protected void release() {

    }
}
