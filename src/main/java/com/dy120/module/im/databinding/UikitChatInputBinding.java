/*
 * Binds the chat input layout by resolving fifteen child views beneath a LinearLayout root and
 * holding them in final fields, so callers reach each view without their own id lookups. There are
 * two ways in: inflate builds the tree from R.layout.uikit_chat_input and hands its root to bind,
 * or bind is called directly on a tree that is already inflated. bind looks up every child in a
 * fixed order and builds the object only when all of them are found. Because the fields are set
 * once in the constructor, a binding always points at the tree it was bound to, and getRoot
 * returns that tree's root.
 */
package com.dy120.module.im.databinding;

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
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.im.R;

/**
 * The chat input bar: header menu, sound toggle, text field or hold-to-talk button, send, the
 * expand menu pager and the quick-reply panel.
 */
public final class UikitChatInputBinding implements ViewBinding {
  /**
   * The same view that was passed to bind. It is cast to LinearLayout there, so a root of another
   * class fails with ClassCastException, but only after every child lookup has succeeded.
   */
  @NonNull
  public final LinearLayout rootView;

  /** R.id.et_uikit_input */
  @NonNull
  public final EditText etUikitInput;

  /** R.id.ftv_uikit_chat_menu */
  @NonNull
  public final ImageView ftvUikitChatMenu;

  /** R.id.ftv_uikit_chat_sound */
  @NonNull
  public final ImageView ftvUikitChatSound;

  /** R.id.llAdd */
  @NonNull
  public final LinearLayout llAdd;

  /** R.id.llCommon */
  @NonNull
  public final LinearLayout llCommon;

  /** R.id.llManager */
  @NonNull
  public final LinearLayout llManager;

  /** R.id.ll_uikit_bottom_nav */
  @NonNull
  public final LinearLayout llUikitBottomNav;

  /** R.id.ll_uikit_chat_menu */
  @NonNull
  public final LinearLayout llUikitChatMenu;

  /** R.id.point_uikit_nav_1 */
  @NonNull
  public final View pointUikitNav1;

  /** R.id.point_uikit_nav_2 */
  @NonNull
  public final View pointUikitNav2;

  /** R.id.rvQuickReplay */
  @NonNull
  public final RecyclerView rvQuickReplay;

  /** R.id.rv_uikit_chat_input_header */
  @NonNull
  public final RecyclerView rvUikitChatInputHeader;

  /** R.id.tv_uikit_chat_record */
  @NonNull
  public final TextView tvUikitChatRecord;

  /** R.id.tv_uikit_chat_send */
  @NonNull
  public final TextView tvUikitChatSend;

  /** R.id.vp_uikit_chat_menu_expand */
  @NonNull
  public final ViewPager2 vpUikitChatMenuExpand;

  /**
   * Stores the references without checking them. The non-null guarantee comes from bind, which
   * only calls this constructor once every lookup has returned a view.
   */
  public UikitChatInputBinding(@NonNull LinearLayout rootView, @NonNull EditText etUikitInput, @NonNull ImageView ftvUikitChatMenu, @NonNull ImageView ftvUikitChatSound, @NonNull LinearLayout llAdd, @NonNull LinearLayout llCommon, @NonNull LinearLayout llManager, @NonNull LinearLayout llUikitBottomNav, @NonNull LinearLayout llUikitChatMenu, @NonNull View pointUikitNav1, @NonNull View pointUikitNav2, @NonNull RecyclerView rvQuickReplay, @NonNull RecyclerView rvUikitChatInputHeader, @NonNull TextView tvUikitChatRecord, @NonNull TextView tvUikitChatSend, @NonNull ViewPager2 vpUikitChatMenuExpand) {
    this.rootView = rootView;
    this.etUikitInput = etUikitInput;
    this.ftvUikitChatMenu = ftvUikitChatMenu;
    this.ftvUikitChatSound = ftvUikitChatSound;
    this.llAdd = llAdd;
    this.llCommon = llCommon;
    this.llManager = llManager;
    this.llUikitBottomNav = llUikitBottomNav;
    this.llUikitChatMenu = llUikitChatMenu;
    this.pointUikitNav1 = pointUikitNav1;
    this.pointUikitNav2 = pointUikitNav2;
    this.rvQuickReplay = rvQuickReplay;
    this.rvUikitChatInputHeader = rvUikitChatInputHeader;
    this.tvUikitChatRecord = tvUikitChatRecord;
    this.tvUikitChatSend = tvUikitChatSend;
    this.vpUikitChatMenuExpand = vpUikitChatMenuExpand;
  }

  /**
   * Returns the root given to the constructor, not a new view. Callers set it as content or add it
   * to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UikitChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes have no parent to build LayoutParams
    // from. The container the root is later added to supplies them instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UikitChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because inflating with attach set to true would
    // return the parent instead of the layout root. The parent is still passed so that the root
    // gets matching LayoutParams, and attaching is left to the next step.
    View root = inflater.inflate(R.layout.uikit_chat_input, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UikitChatInputBinding bind(@NonNull View rootView) {
    // The first required child that is missing ends up in the error.
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id it was
    // looking for. Reaching the return at the end means all fifteen lookups succeeded.
    missingId: {
      id = R.id.et_uikit_input;
      // findChildViewById searches the children of rootView and their subtrees, but not rootView
      // itself. The result is cast to the declared type at the assignment, so a view with this id
      // but a different class throws ClassCastException instead of breaking out.
      EditText etUikitInput = ViewBindings.findChildViewById(rootView, id);
      if (etUikitInput == null) {
        break missingId;
      }

      id = R.id.ftv_uikit_chat_menu;
      ImageView ftvUikitChatMenu = ViewBindings.findChildViewById(rootView, id);
      if (ftvUikitChatMenu == null) {
        break missingId;
      }

      id = R.id.ftv_uikit_chat_sound;
      ImageView ftvUikitChatSound = ViewBindings.findChildViewById(rootView, id);
      if (ftvUikitChatSound == null) {
        break missingId;
      }

      id = R.id.llAdd;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.llCommon;
      LinearLayout llCommon = ViewBindings.findChildViewById(rootView, id);
      if (llCommon == null) {
        break missingId;
      }

      id = R.id.llManager;
      LinearLayout llManager = ViewBindings.findChildViewById(rootView, id);
      if (llManager == null) {
        break missingId;
      }

      id = R.id.ll_uikit_bottom_nav;
      LinearLayout llUikitBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (llUikitBottomNav == null) {
        break missingId;
      }

      id = R.id.ll_uikit_chat_menu;
      LinearLayout llUikitChatMenu = ViewBindings.findChildViewById(rootView, id);
      if (llUikitChatMenu == null) {
        break missingId;
      }

      id = R.id.point_uikit_nav_1;
      View pointUikitNav1 = ViewBindings.findChildViewById(rootView, id);
      if (pointUikitNav1 == null) {
        break missingId;
      }

      id = R.id.point_uikit_nav_2;
      View pointUikitNav2 = ViewBindings.findChildViewById(rootView, id);
      if (pointUikitNav2 == null) {
        break missingId;
      }

      id = R.id.rvQuickReplay;
      RecyclerView rvQuickReplay = ViewBindings.findChildViewById(rootView, id);
      if (rvQuickReplay == null) {
        break missingId;
      }

      id = R.id.rv_uikit_chat_input_header;
      RecyclerView rvUikitChatInputHeader = ViewBindings.findChildViewById(rootView, id);
      if (rvUikitChatInputHeader == null) {
        break missingId;
      }

      id = R.id.tv_uikit_chat_record;
      TextView tvUikitChatRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvUikitChatRecord == null) {
        break missingId;
      }

      id = R.id.tv_uikit_chat_send;
      TextView tvUikitChatSend = ViewBindings.findChildViewById(rootView, id);
      if (tvUikitChatSend == null) {
        break missingId;
      }

      id = R.id.vp_uikit_chat_menu_expand;
      ViewPager2 vpUikitChatMenuExpand = ViewBindings.findChildViewById(rootView, id);
      if (vpUikitChatMenuExpand == null) {
        break missingId;
      }

      // The cast happens here, after the children are found. Binding a tree whose root is not a
      // LinearLayout therefore passes every lookup and then fails on this line.
      return new UikitChatInputBinding((LinearLayout) rootView, etUikitInput, ftvUikitChatMenu, ftvUikitChatSound, llAdd, llCommon, llManager, llUikitBottomNav, llUikitChatMenu, pointUikitNav1, pointUikitNav2, rvQuickReplay, rvUikitChatInputHeader, tvUikitChatRecord, tvUikitChatSend, vpUikitChatMenuExpand);
    }
    // Turns the int id into its full resource name (package:id/entry) so that the error names the
    // view. Every id checked above comes from R, so the lookup resolves.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is always a NullPointerException. Only the first missing view in lookup order is
    // reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
