/*
 * Binds the chat page layout by finding three views under a LinearLayout root: the input view, the
 * refresh layout and the message list. The two inflate overloads build the tree from
 * R.layout.uikit_fragment_chat and pass it to bind. bind either returns a binding with all three
 * views set or throws, naming the first id it could not find.
 */
package com.dy120.module.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.im.uikit.widget.ChatInputView;
import com.dy120.module.im.uikit.widget.MessageRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dy120.module.im.R;

/**
 * The chat page: the message list in a pull-to-refresh layout over the input bar.
 */
public final class UikitFragmentChatBinding implements ViewBinding {
  /**
   * Cast from the view handed to bind. A root that is not a LinearLayout fails only after all
   * three lookups succeed.
   */
  @NonNull
  public final LinearLayout rootView;

  /** R.id.chatView */
  @NonNull
  public final ChatInputView chatInputView;

  /** R.id.refresh */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /** R.id.rvMessage */
  @NonNull
  public final MessageRecyclerView rvChat;

  public UikitFragmentChatBinding(@NonNull LinearLayout rootView, @NonNull ChatInputView chatInputView, @NonNull SmartRefreshLayout refreshLayout, @NonNull MessageRecyclerView rvChat) {
    this.rootView = rootView;
    this.chatInputView = chatInputView;
    this.refreshLayout = refreshLayout;
    this.rvChat = rvChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UikitFragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UikitFragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root rather than the parent,
    // and attaching happens separately below.
    View root = inflater.inflate(R.layout.uikit_fragment_chat, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UikitFragmentChatBinding bind(@NonNull View rootView) {
    // The first required child that is missing ends up in the error.
    int id;
    // A lookup that returns null breaks out of this block with id still set to the missing view,
    // which the code after the block reports.
    missingId: {
      id = R.id.chatView;
      // The lookup is generic, so a view found under this id that is not a ChatInputView throws
      // ClassCastException at this assignment.
      ChatInputView chatInputView = ViewBindings.findChildViewById(rootView, id);
      if (chatInputView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvMessage;
      MessageRecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views, so every field of the binding is
      // non-null.
      return new UikitFragmentChatBinding((LinearLayout) rootView, chatInputView, refreshLayout, rvChat);
    }
    // Resolves the int id to its resource name so that the exception text names the missing view,
    // and the exception thrown is NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
