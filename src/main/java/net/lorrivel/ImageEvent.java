/*
 * Carries one image record to ImageEventSubscriber through the event bus.
 */
package net.lorrivel;

import model.IM;

public class ImageEvent
{
	public IM  image;

	public ImageEvent(IM image)
	{
		this.image = image;
	}
}
