/*
 * When a group's progress reports exactly 1.0, posts that group type's NoticeEvent to the scan
 * manager, skipping APK and BIG_FILE. The posted flag is checked and set first, so a later call
 * for the same type posts nothing.
 */
package net.lorrivel;

class ProgressDoneListener implements ProgressListener {
  final CacheListAdapter adapter;
  final SelectionGroup2 group;

  ProgressDoneListener(CacheListAdapter paramCacheListAdapter, SelectionGroup2 paramSelectionGroup2) {
    adapter = paramCacheListAdapter;
    group = paramSelectionGroup2;
  }

  @Override
  public void onProgress(float paramFloat) {
    if (paramFloat == 1.0F) {
      CacheType cacheType = group.getType();
      if ((cacheType != CacheType.APK) && (cacheType != CacheType.BIG_FILE)) {

        NoticeEvent localNoticeEvent = NoticeEvent.of(cacheType);
        if (!localNoticeEvent.isPosted()) {
          localNoticeEvent.setPosted(true);

          adapter.stateManager.postNotice(localNoticeEvent);
        }
      }
    }
  }
}
