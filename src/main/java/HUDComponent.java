/**
 * One part of the player's HUD, kept by the HUDManager in its component array.
 */
public abstract class HUDComponent
{
	public boolean bActiveFlag = false;
	HUDManager cManager = null;

	HUDComponent(HUDManager cManager)
	{
		this.cManager = cManager;
	}

	public void Activate()
	{
		bActiveFlag = true;
	}

	public void Deactivate()
	{
		bActiveFlag = false;
	}

	/**
	 * Called by the manager on each HUD update while the component is active.
	 */
	abstract void Update();
}
