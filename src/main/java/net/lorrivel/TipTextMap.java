package net.lorrivel;

import android.util.SparseIntArray;

import com.mobile.manager.file.explore.R;

// Maps a warning level to the string resource of its tip text.
class TipTextMap extends SparseIntArray {
  final CacheListAdapter adapter;

  /**
   * Only warning levels 0, 1, 2 and 10 have their own tip text.
   */
  TipTextMap(CacheListAdapter paramCacheListAdapter) {
    adapter = paramCacheListAdapter;
    put(0, R.string.dm);
    put(1, R.string.dn);
    put(2, R.string.dp);
    put(10, 2131296418);
  }
}
