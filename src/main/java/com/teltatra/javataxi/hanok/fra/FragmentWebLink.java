/*
 * Loads the URL given to newInstance into a WebView and shows the title above it. Both values come
 * from the arguments bundle, so the screen must be made through newInstance.
 */
package com.teltatra.javataxi.hanok.fra;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.util.UI;

/**
 * Shows one web page (terms, sign-up guide) under its title; close goes back.
 */
public class FragmentWebLink extends FragmentRoot implements View.OnClickListener {

    /**
     * Argument keys written by newInstance and read back in onActivityCreated.
     */
    private static final String ARG_URL = "url";
    private static final String ARG_TITLE = "title";

    public static FragmentWebLink newInstance(String url, String title) {
        FragmentWebLink fragment = new FragmentWebLink();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fragment_web_link, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        UI.bindText(getView(), R.id.textViewTitle, getArguments().getString(ARG_TITLE));
        UI.bindIdsOnClickEvent(getView(), this, R.id.buttonPopClose);
        WebView webView = (WebView) getView().findViewById(R.id.webView);
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getArguments().getString(ARG_URL));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonPopClose:
                // Runs the activity's own back handling, which pops whichever back stack holds
                // this screen.
                getActivity().onBackPressed();
                break;
        }
    }
}
