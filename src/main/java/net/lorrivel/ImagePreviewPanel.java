/*
 * Shows the images of the images page in a ViewPager, starting at the tapped one. The title reads
 * position over count. Click listeners wired in onViewCreated lead into the inner Actions object.
 * Deleting removes the image from the shared list and posts events so the images page can update.
 * The panel closes when no image is left.
 */
package net.lorrivel;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import model.IM;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.core.base.AppContext;

/**
 * Full-screen pager over the images of the images page, opened at the tapped one. A tap on a page
 * shows or hides the header and footer; the footer opens the image in a viewer or deletes it.
 */
public class ImagePreviewPanel extends BaseFragment {
    ChoiceDialog dialog;
    Actions actions = new Actions();
    View headerView;
    View footerView;
    /**
     * setImages stores the caller's list itself, so removals in onConfirm also shrink the list the
     * caller holds.
     */
    private List<IM> images = new ArrayList<>();
    private int startIndex;
    private ViewPager pager;
    private ImagePagerAdapter adapter;
    private TextView titleView;

    /**
     * Must run before onViewCreated, since the adapter and the opening page are built from these
     * values there.
     */
    public void setImages(List<IM> images, int startIndex) {
        this.images = images;
        this.startIndex = startIndex;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.h5_preview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        headerView = view.findViewById(R.id.h5_preview_header);
        footerView = view.findViewById(R.id.h5_preview_footer);
        titleView = (TextView) view.findViewById(R.id.h5_preview_title);
        pager = (ViewPager) view.findViewById(R.id.h5_preview_pager);
        adapter = new ImagePagerAdapter(images);
        adapter.setItemClickListener(new ToggleVisibilityClickListener(this));
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new OuterPageChangeListener(this));
        pager.setCurrentItem(startIndex);
        // Sets the title for the opening page here, instead of leaving it to the page-change
        // listener.
        actions.onPageChanged(startIndex);
        view.findViewById(R.id.h5_preview_back).setOnClickListener(new OuterActionClickListener(this));
        view.findViewById(R.id.h5_preview_open).setOnClickListener(new OuterPreviewClickListener(this));
        view.findViewById(R.id.h5_preview_delete).setOnClickListener(new DialogOpenClickListener2(this));
    }

    /**
     * What the header, footer and pager report.
     */
    class Actions {

        void onPageChanged(int position) {
            // Positions start at 0, so the third of five images reads "3/5".
            titleView.setText((position + 1) + "/" + images.size());
        }

        void onPreviewAction() {
            FileCreator.openFile(getActivity(), new File(images.get(pager.getCurrentItem()).path));
        }

        /**
         * Deletes the image shown and tells the images page; the panel closes with the last one.
         */
        void onConfirm() {
            // Removes the image by the current index before refreshing the adapter, so the pager's
            // data and the title's count agree.
            IM image = images.remove(pager.getCurrentItem());
            // The result of delete is not checked; both events are posted either way.
            new File(image.path).delete();
            AppContext.getEventBus().post(new ImageEvent(image));
            PathEvent2 deleted = new PathEvent2();
            deleted.path = image.path;
            AppContext.getEventBus().post(deleted);
            // Once the last image is gone there is nothing to page through, so the panel goes
            // back.
            if (images.isEmpty()) {
                performBackPress();
            } else {
                adapter.notifyDataSetChanged();
                onPageChanged(pager.getCurrentItem());
            }
        }
    }
}
