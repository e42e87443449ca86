/*
 * Shows the device's JPEG and PNG images from the media store as an expandable grouped grid with a
 * selection toolbar and a bottom bar. onViewCreated must run first: it reads the storage argument,
 * finds the views the loader callbacks use and builds the presenter with this fragment as its
 * view. onResume starts or restarts a CursorLoader, and onLoadFinished passes the cursor to the
 * presenter. showGroups, onSelectionChanged and notifyListChanged are the view methods the
 * presenter is given. ImageEvent posts on the event bus are forwarded to the presenter until
 * onDestroy releases everything.
 */
package net.lorrivel;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ExpandableListView;

import com.mobile.manager.file.explore.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.core.base.AppContext;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import dialog.DialogHolder;
import player.PlayerControls;
import animation.loading.AnimatedButtonView;

public class ImagePickerFragment extends BaseFragment implements ImagePickerView, FileTaskHost,
		ControlCallback, LoaderManager.LoaderCallbacks<Cursor>
{
	private ViewStub              listStub , emptyStub;
	private ExpandableListView    listView;
	private ImageGroupAdapter     adapter;
	private AnimatedButtonView    loadingIndicator;
	private DialogHolder          bottomBar;
	private PlayerControls        selectionToolbar;
	ImagePickerPresenter          presenter;

	/**
	 * Picks the internal or external image table; default external, set from the arguments by
	 * readArguments.
	 */
	private boolean               internalStorage   = false;
	/**
	 * False until the first onResume uses initLoader; later resumes restart loader 0 so the images
	 * reload.
	 */
	private boolean               dataRequested     = false;
	private GenericCallback<ImageEvent>  eventSubscriber = new ImageEventSubscriber(this);
	/**
	 * Guards the empty stub, which a ViewStub allows inflating only once.
	 */
	private boolean               emptyNoticeShown  = false;

	private void readArguments()
	{
		final Bundle args = getArguments();
		if ( args != null )
		{
			this.internalStorage = args.getBoolean("arg_is_internal_storage",
					false);
		}
	}

	private void startLoading()
	{
		getLoaderManager().initLoader(0, null, this);
	}

	private void restartLoading()
	{
		getLoaderManager().restartLoader(0, null, this);
	}

	/**
	 * Every back press hides the bottom bar. Back is allowed only when quitSelectMode returns
	 * false, so a press during select mode just leaves it; before onViewCreated the base class
	 * decides.
	 */
	@Override
	public boolean allowsBackNavigation()
	{
		hideBottomBar();
		return (selectionToolbar != null) ? (!selectionToolbar.quitSelectMode())
				: super.allowsBackNavigation();
	}

	@Override
	public void notifyListChanged()
	{
		adapter.notifyDataSetChanged();
	}

	@Override
	public void closePage()
	{
		performBackPress();
	}

	@Override
	public void hideBottomBar()
	{
		if ( bottomBar != null )
			bottomBar.setVisibility(View.GONE);
	}

	public void showBottomBar()
	{
		if ( bottomBar != null )
			bottomBar.setVisibility(View.VISIBLE);
	}

	/**
	 * Needs onViewCreated to have set selectionToolbar.
	 */
	@Override
	public void collapseSelection()
	{
		selectionToolbar.quitSelectMode();
		hideBottomBar();
	}

	@Override
	public void onPlay()
	{
		if ( presenter != null )
			presenter.handlePlay();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		if ( presenter != null )
			presenter.handlePause();
	}

	@Override
	public void onCheckedChanged(boolean checked)
	{
		if ( presenter != null )
			presenter.selectAll(checked);
	}

	@Override
	public int getPosition()
	{
		return 1;
	}

	@Override
	public void onShare()
	{
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.ck, container, false);
	}

	@Override
	public ArrayList<File> getFiles()
	{
		return (presenter != null ? presenter.getSelectedFiles() : new ArrayList<File>());
	}

	/**
	 * Called through initLoader or restartLoader from onResume. Starts the loading animation,
	 * which onLoadFinished stops, and queries all columns of rows whose MIME type is image/jpeg or
	 * image/png, newest DATE_ADDED first.
	 */
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args)
	{
		Uri imageLibUri = this.internalStorage ? MediaStore.Images.Media.INTERNAL_CONTENT_URI
				: MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		loadingIndicator.startAnimation();
		return new CursorLoader(getActivity(), imageLibUri, null,
				MediaStore.Images.Media.MIME_TYPE + "=? or "
						+ MediaStore.Images.Media.MIME_TYPE + "=?", new String[] {
						"image/jpeg", "image/png" },
				MediaStore.Images.Media.DATE_ADDED + " desc");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if ( requestCode == 101 && data != null )
		{
			Bundle args = data.getExtras();
			if ( args != null )
			{
				args.getBoolean("is_paste");
			}
		}
	}

	@Override
	public void onViewCreated(android.view.View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		// Checked here and in onDestroy so a view recreated under the same fragment does not
		// register the subscriber twice.
		if ( !AppContext.eventBus().isRegistered(eventSubscriber) )
			AppContext.eventBus().register(eventSubscriber);

		// Must come before the presenter is built below, since it sets the storage flag the
		// presenter receives.
		readArguments();

		selectionToolbar = (PlayerControls) view.findViewById(R.id.nm);
		selectionToolbar.setBarDefaultTitle(R.string.hm);
		selectionToolbar.setOnActionListener(this);
		listStub = (ViewStub) view.findViewById(R.id.nj);
		loadingIndicator = (AnimatedButtonView) view.findViewById(R.id.nl);
		emptyStub = (ViewStub) view.findViewById(R.id.nk);
		bottomBar = (DialogHolder) view.findViewById(R.id.nn);
		bottomBar.setListener(this);
		// A new view brings fresh stubs, so old list references are dropped and showGroups will
		// inflate and build again.
		adapter = null;
		listView = null;
		emptyNoticeShown = false;
		presenter = new DefaultImagePickerPresenter(this, new ImageSource(internalStorage));
	}

	@Override
	public void showGroups(List<ImageGroup> groups)
	{
		if ( groups != null && groups.size() > 0 )
		{
			// The first non-empty result inflates the list stub and builds the adapter around this
			// list; later calls only expand and refresh, so the adapter keeps showing the list it
			// got first.
			if ( adapter == null )
			{
				listView = (ExpandableListView) listStub.inflate();
				adapter = new ImageGroupAdapter(groups, this, presenter);
				listView.setAdapter(adapter);
				listView.setOnGroupCollapseListener( new GroupCollapseListener(this) );
			}
			// Every group is expanded on each call, so groups the user collapsed reopen after a
			// reload.
			for ( int i = 0; i < groups.size(); i++ )
			{
				listView.expandGroup(i);
			}
			adapter.notifyDataSetChanged();
		}
		else
		{
			// A null or empty result shows the empty notice once and leaves any existing list
			// untouched.
			if ( !emptyNoticeShown )
			{
				emptyNoticeShown = true;
				emptyStub.inflate();
			}
		}
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader)
	{

	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data)
	{
		// The presenter is null after onDestroy; the animation is stopped either way.
		if ( presenter != null )
			presenter.loadFromCursor(data);
		loadingIndicator.stopAnimation();
	}

	/**
	 * Replaces the whole arguments bundle with just this flag; it takes effect only when
	 * onViewCreated reads it, so call it before the view is created.
	 */
	public void setInternalStorage(boolean internalStorage)
	{
		Bundle args = new Bundle();
		args.putBoolean("arg_is_internal_storage", internalStorage);
		setArguments(args);
	}

	@Override
	public Activity hostActivity()
	{
		return super.getActivity();
	}

	@Override
	public void onSelectionChanged(int itemCount, int selectedCount)
	{
		if ( selectionToolbar != null )
			selectionToolbar.updateSelectionCount(itemCount, selectedCount);
		// The bottom bar shows while itemCount is above zero and hides at zero.
		if ( itemCount > 0 )
		{
			showBottomBar();
		}
		else
		{
			hideBottomBar();
		}
	}

	@Override
	public void deleteSelected(boolean delFile)
	{
		if ( presenter != null )
			presenter.deleteSelected(delFile);
	}

	@Override
	public void onDestroy()
	{
		// Releases the shared placeholder bitmap and the presenter, nulls the presenter so late
		// loader or event callbacks do nothing, then unregisters from the bus.
		if ( adapter != null )
			adapter.releasePlaceholder();
		if ( presenter != null )
			presenter.release();
		presenter = null;

		if ( AppContext.eventBus().isRegistered(eventSubscriber) )
			AppContext.eventBus().unregister(eventSubscriber);

		super.onDestroy();
	}

	@Override
	public void refresh()
	{
		if ( presenter != null )
			presenter.refresh();
		collapseSelection();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// The first resume creates loader 0; every later one restarts it so the list reflects
		// changes made while away.
		if ( !dataRequested )
		{
			startLoading();
			dataRequested = true;
		}
		else
		{
			restartLoading();
		}
	}

	@Override
	public void finishSelection()
	{
		if ( presenter != null )
			presenter.finishSelection();
		collapseSelection();
	}
}
