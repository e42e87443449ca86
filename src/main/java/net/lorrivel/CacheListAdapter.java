/*
 * Binds cache-cleaner scan results into an expandable list. Each SelectionGroup2 is a group row,
 * and its item list holds CleanGroup rows plus, while a row is expanded, that row's CleanSubItem
 * rows. newGroupView and newChildView build the row views and attach small listener objects, which
 * call back into this adapter's dispatch, toggle and show-dialog methods. A selection change flows
 * down from group to item to sub-item, then reports size totals and select-all status to the
 * shared CacheScanManager and redraws with notifyDataSetChanged. Three dialogs are created once in
 * the constructor and refilled each time one is shown.
 */
package net.lorrivel;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import filetype.FT;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ui.checkable.CheckableImageView;

import widget.check.state.CheckableButton;

import views.progress.ProgressView;

public class CacheListAdapter extends ExpandableAdapter<SelectionGroup2> {
  /**
   * Kept as an Activity, not just a context, because OpenSettingsListener calls
   * startActivityForResult through it.
   */
  Activity activity;
  private ConfirmDialog confirmDialog;
  private InfoDialog infoDialog;
  /**
   * Starts empty; OpenSettingsListener writes the package whose settings screen it last opened.
   */
  String packageName = "";
  /**
   * Package-private so that ItemLongClickListener can fill it and show it directly.
   */
  MenuDialog menuDialog;
  /**
   * Gates every selection change: dispatchGroupAction, dispatchItemAction and toggleSubItem do
   * nothing while it is false.
   */
  private boolean selectable = true;
  /**
   * Shared singleton that receives selection sizes and select-all status; its scan state also
   * decides whether showItemDialog opens.
   */
  CacheScanManager stateManager;
  /**
   * Maps a warning level to a tip string resource. SparseIntArray.get returns 0 for a level with
   * no entry, and showResidueDialog treats 0 as missing.
   */
  private SparseIntArray stringResIds = new TipTextMap(this);
  /**
   * Holds the expanded flag for each group position; newGroupView records it and reads it back to
   * show or hide that group's container.
   */
  private List<Boolean> expandedStates = new ArrayList<>();

  public CacheListAdapter(List<SelectionGroup2> paramList, Activity paramActivity) {
    super(paramList, paramActivity.getApplicationContext());
    activity = paramActivity;
    stateManager = CacheScanManager.getInstance();
    // The dialogs are built once here and reused, and each show method overwrites the fields it
    // needs.
    initDialogs(paramActivity);
    // Resets NoticeEvent before any row is drawn; ProgressDoneListener posts a type's notice only
    // while that event's posted flag is unset.
    NoticeEvent.clear();
  }

  /**
   * Binds one CleanGroup row from layout d2. The holder is stored with the layout id as the tag
   * key. A recycled view from another layout (d3 or d4) therefore yields null, and a fresh view is
   * inflated instead of reusing mismatched fields.
   */
  private View bindItemView(View paramView, ViewGroup paramViewGroup, SelectionGroup2 paramSelectionGroup2, CleanGroup paramCleanGroup) {
    int i;
    EntryViewHolder localEntryViewHolder;
    if (paramView != null) {
      localEntryViewHolder = (EntryViewHolder) paramView.getTag(R.layout.d2);
    } else {
      localEntryViewHolder = null;
    }
    if (localEntryViewHolder == null) {
      localEntryViewHolder = new EntryViewHolder(this);
      paramView = LayoutInflater.from(context).inflate(R.layout.d2, paramViewGroup, false);
      localEntryViewHolder.overlay = paramView.findViewById(R.id.q3);
      localEntryViewHolder.icon = (ImageView) paramView.findViewById(R.id.q4);
      localEntryViewHolder.thumb = (ImageView) paramView.findViewById(R.id.q8);
      localEntryViewHolder.subtitle = (TextView) paramView.findViewById(R.id.q5);
      localEntryViewHolder.checkBox = ((CheckableButton) paramView.findViewById(R.id.q7));
      localEntryViewHolder.checkBox.setStateResources(R.drawable.h2, R.drawable.h5, R.drawable.h1);
      localEntryViewHolder.title = (TextView) paramView.findViewById(R.id.q6);
      paramView.setTag(R.layout.d2, localEntryViewHolder);
    }
    TextView textView = localEntryViewHolder.subtitle;
    String str = getItemTitle(paramCleanGroup);
    textView.setText(str);

    // Formatted once here and handed to both listeners, which pass it to showItemDialog for the
    // size subtitle.
    SizeText sizeText = SizeUtils.toSizeText(paramCleanGroup.getSize());
    TextView localTextView1 = localEntryViewHolder.title;
    String str1 = SizeFormatter.format(paramCleanGroup.getSize());
    localTextView1.setText(str1);

    localEntryViewHolder.checkBox.setState(paramCleanGroup.getSelectState());
    CheckableButton localCheckableButton = localEntryViewHolder.checkBox;

    // 8 is View.GONE, so rows in the SYS_CACHE group get no checkbox and can't be selected from
    // the row; 0 shows it.
    if (paramSelectionGroup2.getType().equals(CacheType.SYS_CACHE)) {
      i = 8;
    } else {
      i = 0;
    }
    localCheckableButton.setVisibility(i);
    localEntryViewHolder.checkBox.setOnClickListener(new ItemCheckListener2(this, paramSelectionGroup2, paramCleanGroup));
    // Hidden by default because holders are reused. Only SystemCacheBean and AppCacheSource rows
    // turn it back on, and only while the row is not marked, that is, not expanded by
    // ExpandClickListener.
    localEntryViewHolder.thumb.setVisibility(8);
    if (((paramCleanGroup instanceof SystemCacheBean)) || ((paramCleanGroup instanceof AppCacheSource))) {
      ImageView imageView = localEntryViewHolder.thumb;
      if (paramCleanGroup.isMarked()) {
        i = 8;
      } else {
        i = 0;
      }
      imageView.setVisibility(i);
    }
    // Before a new load or a fixed resource, the icon is cleared from both image loaders so a
    // recycled ImageView doesn't keep the previous row's image. An APP_CACHE row that isn't an
    // AppCacheSource falls back to a fixed icon.
    switch (paramCleanGroup.getCategory()) {
      case APP_CACHE:
        if ((paramCleanGroup instanceof AppCacheSource)) {
          ImageLoader2.with(context).clear(localEntryViewHolder.icon);
          ThumbLoader.getInstance().load(paramCleanGroup.getKey(), localEntryViewHolder.icon);
          break;
        }
        setFixedIcon(localEntryViewHolder.icon, R.drawable.k8);
        break;
      case RESIDUE:
        setFixedIcon(localEntryViewHolder.icon, R.drawable.gz);
        break;
      case AD:
        setFixedIcon(localEntryViewHolder.icon, R.drawable.gx);
        break;
      case TEMP:
        setFixedIcon(localEntryViewHolder.icon, R.drawable.h0);
        break;
      case APK:
        ImageLoader2.with(context).clear(localEntryViewHolder.icon);
        ThumbLoader.getInstance().load(paramCleanGroup.getKey(), localEntryViewHolder.icon);
        break;
      case MEMORY:
        ImageLoader2.with(context).clear(localEntryViewHolder.icon);
        ThumbLoader.getInstance().load(paramCleanGroup.getKey(), localEntryViewHolder.icon);
        break;
      case BIG_FILE:
        setFixedIcon(localEntryViewHolder.icon, R.drawable.gy);
        break;
      default:
        // Any other category uses the resource id carried by its CacheType.
        setFixedIcon(localEntryViewHolder.icon, paramCleanGroup.getCategory().getResId());
        break;
    }
    // The group's item list goes to both listeners; ExpandClickListener inserts and removes child
    // rows in it.
    List localList = paramSelectionGroup2.getItems();
    localEntryViewHolder.overlay.setOnClickListener(new ExpandClickListener(this, paramCleanGroup, sizeText, localList));
    localEntryViewHolder.overlay.setOnLongClickListener(new ItemLongClickListener(this, paramSelectionGroup2, paramCleanGroup, localList, sizeText));
    return paramView;
  }

  /**
   * Clears the view from both image loaders before setting a static resource. This is the same
   * reset done before every dynamic load in this class.
   */
  private void setFixedIcon(ImageView icon, int resId) {
    ThumbLoader.getInstance().clear(icon);
    ImageLoader2.with(context).clear(icon);
    icon.setImageResource(resId);
  }

  /**
   * Binds one CleanSubItem row from layout d3, reusing holders through the same tag key as
   * bindItemView. paramCleanGroup comes from findParentItem and is null when no parent has the
   * same label; it is only passed on to the listeners.
   */
  private View bindSubItemView(View paramView, ViewGroup paramViewGroup, SelectionGroup2 paramSelectionGroup2, CleanGroup paramCleanGroup, CleanSubItem paramCleanSubItem) {
    EntryViewHolder localEntryViewHolder;
    if (paramView != null) {
      localEntryViewHolder = (EntryViewHolder) paramView.getTag(R.layout.d3);
    } else {
      localEntryViewHolder = null;
    }
    if (localEntryViewHolder == null) {
      localEntryViewHolder = new EntryViewHolder(this);
      paramView = LayoutInflater.from(context).inflate(R.layout.d3, paramViewGroup, false);
      localEntryViewHolder.overlay = paramView.findViewById(R.id.q_);
      localEntryViewHolder.icon = (ImageView) paramView.findViewById(R.id.qa);
      localEntryViewHolder.subtitle = (TextView) paramView.findViewById(R.id.qb);
      localEntryViewHolder.badge = ((CheckableImageView) paramView.findViewById(R.id.qd));
      localEntryViewHolder.badge.setStateResources(R.drawable.h2, R.drawable.h1);
      localEntryViewHolder.title = (TextView) paramView.findViewById(R.id.qc);
      paramView.setTag(R.layout.d3, localEntryViewHolder);
    }
    List localList = paramSelectionGroup2.getItems();
    CheckableImageView checkableImageView = localEntryViewHolder.badge;
    checkableImageView.setStateResources(R.drawable.h2, R.drawable.h1);
    localEntryViewHolder.badge.setChecked(paramCleanSubItem.isSelected());
    checkableImageView.setOnClickListener(new CategoryClickListener(this, paramSelectionGroup2, paramCleanSubItem));
    // A system sub-item gets an invisible badge and an icon loaded by its title. 4 is
    // View.INVISIBLE, so the badge keeps its layout space. isSystem() being true must mean the
    // object is a SystemSubItem, or the cast throws. Other sub-items show the badge and a fixed
    // icon.
    if (paramCleanSubItem.isSystem()) {
      localEntryViewHolder.badge.setVisibility(4);
      SystemSubItem systemSubItem = (SystemSubItem) paramCleanSubItem;
      ImageLoader2.with(context).clear(localEntryViewHolder.icon);
      ThumbLoader.getInstance().load(systemSubItem.getTitle(), localEntryViewHolder.icon);
    } else {
      localEntryViewHolder.badge.setVisibility(0);
      ThumbLoader.getInstance().clear(localEntryViewHolder.icon);
      ImageLoader2.with(context).clear(localEntryViewHolder.icon);
      localEntryViewHolder.icon.setImageResource(R.drawable.k7);
    }
    TextView textView = localEntryViewHolder.subtitle;
    String str = paramCleanSubItem.getName();
    textView.setText(str);

    SizeUtils.toSizeText(paramCleanSubItem.getSize());
    TextView localTextView1 = localEntryViewHolder.title;
    String str1 = SizeFormatter.format(paramCleanSubItem.getSize());
    localTextView1.setText(str1);
    View overlay = localEntryViewHolder.overlay;
    EntryClickListener localEntryClickListener = new EntryClickListener(this, paramCleanSubItem, paramCleanGroup);
    overlay.setOnClickListener(localEntryClickListener);
    EntryLongClickListener localEntryLongClickListener = new EntryLongClickListener(this, paramCleanGroup, paramCleanSubItem, localList, paramSelectionGroup2);
    overlay.setOnLongClickListener(localEntryLongClickListener);
    return paramView;
  }

  /**
   * A residue row shows the owning app's name. Every RESIDUE row must be a ResidueItem, otherwise
   * the cast throws ClassCastException.
   */
  private String getItemTitle(CleanGroup paramCleanGroup) {
    String str;
    if (paramCleanGroup.getCategory().equals(CacheType.RESIDUE)) {
      str = ((ResidueItem) paramCleanGroup).getAppName();
    } else {
      str = paramCleanGroup.getName();
    }
    return str;
  }

  /**
   * Scans the group's rows in order and returns the first row that is an item (not a sub-item)
   * with an equal label. With repeated labels the first match wins; with no match it returns null.
   */
  private CleanGroup findParentItem(SelectionGroup2 paramSelectionGroup2, CleanSubItem paramCleanSubItem) {
    for (CleanItem cleanItem : (List<CleanItem>) paramSelectionGroup2.getItems()) {
      if ((cleanItem.getLabel().equals(paramCleanSubItem.getLabel())) && (cleanItem.isItem())) {
        return (CleanGroup) cleanItem;
      }
    }
    return null;
  }

  /**
   * Posts NoteState.NONE only when every group is NONE_SELECTED. It posts NOT_NOTE once one group
   * is not, and the loop stops at that group. With groups [NONE_SELECTED, ALL_SELECTED], the
   * second check sets bool to false and NOT_NOTE is posted. With zero groups, bool stays true and
   * NONE is posted.
   */
  final void updateSelectAllState() {
    boolean bool = true;
    for (int i = 0; i < getGroupCount(); i++) {
      bool = getItem(i).getSelectState().equals(SelectState.NONE_SELECTED);
      if (!bool) {
        break;
      }
    }
    stateManager.postStatus(bool ? NoteState.NONE : NoteState.NOT_NOTE);
  }

  private void initDialogs(Activity paramActivity) {
    boolean bool = true;
    confirmDialog = new ConfirmDialog(paramActivity, bool);
    infoDialog = new InfoDialog(paramActivity, bool);
    menuDialog = new MenuDialog(paramActivity, bool);
  }

  /**
   * Entry point from GroupCheckListener.
   */
  void dispatchGroupAction(SelectionGroup2 paramSelectionGroup2) {
    if (selectable) {
      selectGroup(paramSelectionGroup2);
    }
  }

  /**
   * Entry point from ItemCheckListener2, gated the same way.
   */
  void dispatchItemAction(SelectionGroup2 paramSelectionGroup2, CleanGroup paramCleanGroup) {
    if (selectable) {
      selectItem(paramSelectionGroup2, paramCleanGroup);
    }
  }

  /**
   * Fills the shared confirm dialog for a system sub-item: the name as title and the size as
   * subtitle. Message and path are cleared so text left by an earlier item doesn't show.
   * Confirming runs OpenSettingsListener. show() is skipped if the dialog is already open, so the
   * fields set above update it in place.
   */
  void showPermissionDialog(SystemSubItem paramSystemSubItem) {
    confirmDialog.setTitle(paramSystemSubItem.getName());
    String str = context.getResources().getString(R.string.k6);
    SizeText sizeText = SizeUtils.toSizeText(paramSystemSubItem.getSize());
    String str2 = sizeText.getText();
    confirmDialog.setSubtitle(str + " : " + str2);
    confirmDialog.setMessage(null);
    confirmDialog.setPath(null);
    confirmDialog.setButtonText(R.string.d3);
    confirmDialog.setCallback(new OpenSettingsListener(this, paramSystemSubItem));
    if (!confirmDialog.isShowing()) {
      confirmDialog.show();
    }
  }

  /**
   * Fills the info dialog for one SubAppCacheBean, building its message from the description, the
   * warning level and the file and folder counts; cleanGroup may be null.
   */
  void showResidueDialog(CleanGroup cleanGroup, SubAppCacheBean subAppCacheBean) {
    String desc;
    int resId;
    Spanned spanned;
    StringBuilder sb;
    boolean bool;
    String app;
    infoDialog.setTitle(subAppCacheBean.getName());
    desc = subAppCacheBean.getDesc();
    // With no stored description, one is built from template dl using the item's name and the
    // parent's name, which is empty when there's no parent. Html.fromHtml followed by toString
    // drops the markup and keeps only the text.
    if (TextUtils.isEmpty(desc)) {
      if (cleanGroup != null) {
        app = cleanGroup.getName();
      } else {
        app = "";
      }
      Spanned spanned1 = Html.fromHtml(String.format(context.getString(R.string.dl), subAppCacheBean.getName(), app));
      desc = spanned1.toString();
    }
    // Unknown warning levels fall back to the tip text of level 0.
    resId = stringResIds.get(subAppCacheBean.getWarnLevel());
    if (resId == 0) {
      resId = stringResIds.get(0);
    }
    // A level of 10 or more is wrapped in template dq before it goes into the tip template.
    // Example: level 12 has no TipTextMap entry, so resId falls back to level 0's string, but the
    // text is still wrapped in dq because 12 >= 10. Level 1 uses its own entry and is not wrapped.
    String str2 = desc + context.getString(R.string.du);
    if (subAppCacheBean.getWarnLevel() >= 10) {
      String str5 = String.format(context.getString(R.string.dq), str2);
      spanned = Html.fromHtml(String.format(context.getString(resId), str5));
    } else {
      spanned = Html.fromHtml(String.format(context.getString(resId), str2));
    }
    infoDialog.setMessage(spanned);
    infoDialog.setSubtitle(context.getResources().getString(R.string.k6) + " : " + SizeUtils.toSizeText(subAppCacheBean.getSize()).getText());
    sb = new StringBuilder();

    // The counts are shown folders first, then files.
    int fileCount = subAppCacheBean.getFileCount();
    int folderCount = subAppCacheBean.getFolderCount();
    sb.append(context.getResources().getString(R.string.d7)).append(" : ").append(folderCount).append(" ")
        .append(context.getResources().getString(R.string.d9)).append(" , ").append(fileCount).append(" ")
        .append(context.getResources().getString(R.string.d8));
    infoDialog.setDetail(sb.toString());

    // Only exactly one file and no folders picks button d4; any other counts, including zero and
    // zero, pick d5. The same flag tells ResidueDeleteListener whether to launch with the full
    // path or only the file name.
    if (fileCount == 1 && folderCount == 0) {
      bool = true;
    } else {
      bool = false;
    }
    infoDialog.setButtonText(bool ? R.string.d4 : R.string.d5);
    infoDialog.setCallback(new ResidueDeleteListener(this, bool, subAppCacheBean));
    if (!infoDialog.isShowing()) {
      infoDialog.show();
    }
  }

  /**
   * Does nothing while the scan manager reports DELETE_ING. Unlike the other show methods, it
   * calls show() without checking isShowing, and it sets the button text and callback after
   * showing.
   */
  void showItemDialog(CleanGroup cleanGroup, SizeText sizeText) {
    if (!stateManager.getScanState().equals(CleanState.DELETE_ING)) {
      String path = cleanGroup.getKey();
      // Strip the storage roots so that only the relative location is shown.
      for (String storagePath : StoragePaths.getStoragePaths(context)) {
        path = path.replace(storagePath, "");
      }
      confirmDialog.setTitle(getItemTitle(cleanGroup));
      String s = context.getResources().getString(R.string.k6);
      confirmDialog.setSubtitle(s + " : " + sizeText.getText());

      // Rows other than RESIDUE and AD get no count message and also have their own name removed
      // from the shown path. For example, with the roots stripped, "/x/cache" with the name
      // "cache" shows "/x/". RESIDUE and AD rows must implement ResidueCounts for the cast below
      // to succeed.
      if (cleanGroup.getCategory() != CacheType.RESIDUE && cleanGroup.getCategory() != CacheType.AD) {
        confirmDialog.setMessage(null);
        path = path.replace(cleanGroup.getName(), "");
      } else {
        ResidueCounts residueCounts = (ResidueCounts) cleanGroup;
        confirmDialog.setMessage(context.getResources().getString(R.string.d7) + " : " + residueCounts.getFolderCount() + " "
            + context.getResources().getString(R.string.d9) + " , " + residueCounts.getFileCount() + " "
            + context.getResources().getString(R.string.d8));
      }
      // SYS_CACHE rows show no path line.
      if (cleanGroup.getCategory() == CacheType.SYS_CACHE) {
        confirmDialog.setPath(null);
      } else {
        String string = context.getResources().getString(R.string.d_);
        confirmDialog.setPath(string + " : " + path);
      }
      confirmDialog.show();
      // prompt is true only when the key names an existing regular file; directories and missing
      // paths take the other branch.
      File file = new File(cleanGroup.getKey());
      boolean prompt;
      if (file.exists() && file.isFile()) {
        prompt = true;
      } else {
        prompt = false;
      }
      FT fileType = FileTypeHelper.getType(cleanGroup.getKey());
      // For a non-file, SYS_CACHE gets button d3 and everything else gets d5. For a file, the
      // button depends on its type: MUSIC and VIDEO get d6; DOCUMENT, APK, IMAGE and COMPRESSION
      // get d4; all other types get d5.
      if (prompt == false) {
        if (cleanGroup.getCategory() == CacheType.SYS_CACHE) {
          confirmDialog.setButtonText(R.string.d3);
        } else {
          confirmDialog.setButtonText(R.string.d5);
        }
      } else {
        switch (fileType) {
          case MUSIC:
          case VIDEO:
            confirmDialog.setButtonText(R.string.d6);
            break;
          case DOCUMENT:
          case APK:
          case IMAGE:
          case COMPRESSION:
            confirmDialog.setButtonText(R.string.d4);
            break;
          default:
            confirmDialog.setButtonText(R.string.d5);
            break;
        }
      }
      // DeleteConfirmListener uses prompt and the file type to choose between opening the file and
      // launching paths.
      confirmDialog.setCallback(new DeleteConfirmListener(this, prompt, fileType, cleanGroup));
    }
  }

  /**
   * Toggles the group, then copies its new state down to every CleanGroup row and each of their
   * children, so all rows match the group after one click. Sub-item rows in the list are skipped
   * by isItem and are reached through their parent's children.
   */
  private void selectGroup(SelectionGroup2 selectionGroup) {
    selectionGroup.toggleSelection(selectionGroup.getSelectState());
    for (CleanItem localCleanItem : (List<CleanItem>) selectionGroup.getItems()) {
      if (localCleanItem.isItem()) {
        CleanGroup cleanGroup = (CleanGroup) localCleanItem;
        cleanGroup.setSelectState(selectionGroup.getSelectState());
        for (CleanSubItem subItem : cleanGroup.getChildren()) {
          subItem.setSelected(selectionGroup.isAllSelected());
        }
      }
    }
    notifyDataSetChanged();
    updateSelectAllState();
    // The group total is pushed as an absolute value, its full size when all are selected and
    // otherwise 0. selectItem and toggleSubItem send signed changes instead.
    long size = selectionGroup.isAllSelected() ? selectionGroup.getSize() : 0L;
    stateManager.pushSysCacheSize(SizeEvent.of(selectionGroup.getType()), size);
  }

  /**
   * Toggles one row and its children, then lets the group recompute its own state from its rows
   * with refreshSelection. It sends a signed change: a 300-byte row that becomes all selected
   * sends 300, and one that turns off sends -300.
   */
  private void selectItem(SelectionGroup2 paramSelectionGroup2, CleanGroup paramCleanGroup) {
    paramCleanGroup.toggleSelectState(paramCleanGroup.getSelectState());
    for (CleanSubItem localCleanSubItem : paramCleanGroup.getChildren()) {
      localCleanSubItem.setSelected(paramCleanGroup.isAllSelected());
    }
    paramSelectionGroup2.refreshSelection();
    long l;
    if (paramCleanGroup.isAllSelected()) {
      l = paramCleanGroup.getSize();
    } else {
      l = -paramCleanGroup.getSize();
    }
    stateManager.updateSysCacheSize(SizeEvent.of(paramSelectionGroup2.getType()), l);
    notifyDataSetChanged();
    updateSelectAllState();
  }

  /**
   * Flips one sub-item, lets the group recompute its state with updateSelection, and sends +size
   * or -size to the manager.
   */
  void toggleSubItem(SelectionGroup2 paramSelectionGroup2, CleanSubItem paramCleanSubItem) {
    if (selectable) {
      long l;
      paramCleanSubItem.setSelected(!paramCleanSubItem.isSelected());
      paramSelectionGroup2.updateSelection();
      if (paramCleanSubItem.isSelected()) {
        l = paramCleanSubItem.getSize();
      } else {
        l = -paramCleanSubItem.getSize();
      }
      stateManager.updateSysCacheSize(SizeEvent.of(paramSelectionGroup2.getType()), l);
      notifyDataSetChanged();
      updateSelectAllState();
    }
  }

  @Override
  public View newChildView(int paramInt1, int paramInt2, boolean paramBoolean, View paramView, ViewGroup paramViewGroup) {
    // Only ITEM and SUB_ITEM rows are bound; any other type returns paramView unchanged.
    SelectionGroup2 group = getItem(paramInt1);
    CleanItem localCleanItem = (CleanItem) getChild(paramInt1, paramInt2);
    switch (localCleanItem.getType()) {
      case ITEM:
        paramView = bindItemView(paramView, paramViewGroup, group, (CleanGroup) localCleanItem);
        break;
      case SUB_ITEM:
        CleanSubItem paramCleanSubItem = (CleanSubItem) localCleanItem;
        paramView = bindSubItemView(paramView, paramViewGroup, group, findParentItem(group, paramCleanSubItem), paramCleanSubItem);
        break;
      default:
        break;
    }
    return paramView;
  }

  @Override
  public View newGroupView(int paramInt, boolean paramBoolean, View paramView, ViewGroup paramViewGroup) {
    // A position not yet recorded is appended, so it lands at index paramInt only when paramInt
    // equals the current size. Otherwise the bounds check below fails and the container is made
    // invisible.
    if (paramInt >= expandedStates.size()) {
      expandedStates.add(Boolean.valueOf(paramBoolean));
    } else {
      expandedStates.set(paramInt, Boolean.valueOf(paramBoolean));
    }
    EntryViewHolder localEntryViewHolder;
    // The holder is keyed by layout d4, in the same way as in the child binders.
    if (paramView != null) {
      localEntryViewHolder = (EntryViewHolder) paramView.getTag(R.layout.d4);
    } else {
      localEntryViewHolder = null;
    }
    if (localEntryViewHolder == null) {
      localEntryViewHolder = new EntryViewHolder(this);
      paramView = LayoutInflater.from(context).inflate(R.layout.d4, paramViewGroup, false);
      localEntryViewHolder.subtitle = ((TextView) paramView.findViewById(R.id.qe));
      localEntryViewHolder.progress = ((ProgressView) paramView.findViewById(R.id.qg));
      localEntryViewHolder.checkBox = ((CheckableButton) paramView.findViewById(R.id.qh));
      localEntryViewHolder.title = ((TextView) paramView.findViewById(R.id.qf));
      CheckableButton checkableButton = localEntryViewHolder.checkBox;
      checkableButton.setStateResources(R.drawable.h2, R.drawable.h5, R.drawable.h1);
      localEntryViewHolder.container = paramView.findViewById(R.id.qi);
      paramView.setTag(R.layout.d4, localEntryViewHolder);
    }
    SelectionGroup2 group = getItem(paramInt);
    TextView textView = localEntryViewHolder.subtitle;
    String str = group.getTitle();
    textView.setText(str);
    TextView textView3 = localEntryViewHolder.title;
    String str2 = SizeFormatter.format(group.getSize());
    textView3.setText(str2);
    CheckableButton localCheckableButton = localEntryViewHolder.checkBox;
    localCheckableButton.setState(group.getSelectState());
    GroupCheckListener localGroupCheckListener = new GroupCheckListener(this, group);
    localCheckableButton.setOnClickListener(localGroupCheckListener);
    // An available group has its progress set to full. An expanded group stops the spinner, hides
    // it (8 is View.GONE), shows its checkbox and recolors the subtitle view.
    if (group.isAvailable()) {
      localEntryViewHolder.progress.setProgress(1.0F);
      localEntryViewHolder.progress.setSpinSpeed(1.5F);
    }
    if (group.isExpanded()) {
      localEntryViewHolder.progress.stopSpinning();
      localEntryViewHolder.progress.setVisibility(8);
      localEntryViewHolder.checkBox.setVisibility(0);
      localEntryViewHolder.subtitle.setTextColor(PathUtils2.getColor(R.color.ac));
    }
    // Once progress reaches 1.0, the callback posts the group's notice.
    localEntryViewHolder.progress.setCallback(new ProgressDoneListener(this, group));
    // paramInt is reused to hold the visibility: 0 (VISIBLE) for an expanded group and 4
    // (INVISIBLE) otherwise, so a collapsed group's container still keeps its space.
    if ((paramInt >= 0) && (paramInt < expandedStates.size())) {
      if (((Boolean) expandedStates.get(paramInt)).booleanValue()) {
        paramInt = 0;
      } else {
        paramInt = 4;
      }
      localEntryViewHolder.container.setVisibility(paramInt);
    } else {
      localEntryViewHolder.container.setVisibility(4);
    }
    return paramView;
  }

  @Override
  public void onGroupCollapsed(int paramInt) {
    super.onGroupCollapsed(paramInt);
  }
}
