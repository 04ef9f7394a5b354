/*
 * Gives each tab fragment a LoadingPlugin built on its activity in onAttach, inflates
 * getLayoutId() and binds the views in onCreateView, then closes any showing dialog and unbinds in
 * onDestroyView. onAttach runs before onCreateView, so loadingView already exists by the time a
 * subclass loads data.
 */
package com.app.tangkou.fragment;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.app.tangkou.plugin.LoadingPlugin;

/**
 * Base of the tab fragments: inflates getLayoutId() and binds its views in onCreateView.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Implemented by the activities that host these fragments.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    protected LoadingPlugin loadingView;

    public abstract int getLayoutId();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        loadingView = new LoadingPlugin(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A fragment's view can be destroyed while its activity lives on, so the dialog is closed
        // here and not when the activity is destroyed.
        if (loadingView.isLoading()) {
            loadingView.dismissLoading();
        }
        ButterKnife.unbind(this);
    }
}
