/*
 * Binds the views of the home_activity_search layout to typed final fields, so callers never need
 * findViewById. Either inflate overload builds the view tree from that layout and passes it to
 * bind. bind looks up the six required children by id and throws if one is missing; otherwise it
 * wraps them, with the root, in a new instance. getRoot then returns the root LinearLayout, to be
 * set as content or added to a container.
 */
package com.dy120.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.home.R;

/**
 * ClassName: HomeActivitySearchBinding
 * <p>
 * Describe: home_activity_search View绑定对象
 */
public final class HomeActivitySearchBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts the view it receives to LinearLayout, so a root of any other
     * type fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivClearSearch;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvSearch;

    /**
     * Stores the views exactly as given, without lookups or null checks. Only bind makes sure that
     * each view was actually found.
     */
    public HomeActivitySearchBinding(@NonNull LinearLayout rootView,
                                      @NonNull EditText etSearch, @NonNull ImageView ivBack,
                                      @NonNull ImageView ivClearSearch, @NonNull LinearLayout llSearch,
                                      @NonNull RecyclerView recyclerView, @NonNull TextView tvSearch) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.ivClearSearch = ivClearSearch;
        this.llSearch = llSearch;
        this.recyclerView = recyclerView;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place getRoot()
        // somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Passing parent while forcing attach to false lets the inflater take layout params from
        // the parent without adding the view. The explicit addView below does any attaching.
        View root = inflater.inflate(R.layout.home_activity_search, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeActivitySearchBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block is the single failure exit. Any lookup that returns null breaks out
        // of it, and id still holds the id that failed.
        missingId:
        {
            id = R.id.etSearch;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivClearSearch;
            ImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivClearSearch == null) {
                break missingId;
            }

            id = R.id.llSearch;
            LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvSearch;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            return new HomeActivitySearchBinding((LinearLayout) rootView, etSearch, ivBack,
                    ivClearSearch, llSearch, recyclerView, tvSearch);
        }
        // Turns the failing numeric id into its full resource name for the message. For example,
        // if etSearch and ivBack are found but ivClearSearch is not, the exception names
        // R.id.ivClearSearch.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
