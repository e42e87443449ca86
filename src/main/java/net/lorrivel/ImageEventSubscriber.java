/*
 * Receives ImageEvent on the main thread and passes its image to the fragment's presenter; events
 * arriving after onDestroy nulls the presenter are dropped.
 */
package net.lorrivel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImageEventSubscriber implements GenericCallback<ImageEvent>
{
	final ImagePickerFragment  owner;

	ImageEventSubscriber(final ImagePickerFragment owner)
	{
		this.owner = owner;
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ImageEvent event)
    {
		if ( owner.presenter != null )
			owner.presenter.updateImage(event.image);
    }
}
