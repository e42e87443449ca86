/*
 * Carries one bubble's launch point, velocities and gravity; BezierEvaluator reads these public
 * fields on every frame, so changing them mid-flight bends the path.
 */
package net.lorrivel;

class BubbleParams
{
	final BubbleLayout owner;

	public float startX;
	public float startY;
	public float velocityX;
	public float velocityY;
	public float gravity;

	public BubbleParams(BubbleLayout owner, float pStartX, float pStartY, float pVelocityX, float pVelocityY, float pGravity)
	{
		this.owner = owner;
		startX = pStartX;
		startY = pStartY;
		velocityX = pVelocityX;
		velocityY = pVelocityY;
		gravity = pGravity;
	}

}
