/*
 * Base for fragments: onCreateView inflates the subclass layout, binds views into it, builds a
 * loading dialog and then calls initViews. onDestroyView dismisses the dialog, unbinds and
 * unsubscribes everything, and addSubscription replaces a finished composite, so a fragment whose
 * view is built again can keep adding subscriptions.
 */
package com.lansano.leader.common.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import leader.zidian.com.leaderandroid.R;

import me.yokeyword.fragmentation.SupportFragment;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseFragment extends SupportFragment {

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected ProgressDialog progressDialog;
    protected Subscription subscription;
    private CompositeSubscription subscriptions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.loading));
        // Called last so that bound views and progressDialog both exist when initViews runs.
        initViews();

        return view;
    }

    protected void addSubscription(Subscription subscription) {
        // A composite ended with an earlier view would cancel new subscriptions at once.
        if (subscriptions == null || subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    private void unsubscribeAll() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }

    protected void openActivity(Class<?> cls) {
        Intent intent = new Intent(getActivity(), cls);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // progressDialog is created in every onCreateView, so it is non-null by the time the view
        // is destroyed.
        progressDialog.dismiss();
        ButterKnife.unbind(this);
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        unsubscribeAll();
    }

}
