/*
 * Base presenter that keeps a strong reference to its model and only a weak reference to its view.
 */
package com.cylevio.sll.base;

import java.lang.ref.WeakReference;

/**
 * Presenter 基类：持有 Model 和 View 的弱引用
 */
public class BasePresent<V, M> {
    protected M module;
    /**
     * Weak so the presenter does not keep a finished view alive; get() returns null once the view
     * has been collected.
     */
    protected WeakReference<V> weakRefView;

    public BasePresent(M model, V view) {
        this.module = model;
        this.weakRefView = new WeakReference<>(view);
    }
}
