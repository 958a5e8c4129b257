/**
 * A sniper scope zooming in fixed steps. aZoomFactors holds the steps in order.
 */
public class ZoomerSniperStep extends GameObject
{
	public Weapon cOwner = null;
	public float aZoomFactors[] = null;
	/** Index of the current step. */
	public int nStep = 0;
	/** The zoom of the current step. */
	public float fZoom = 1.0f;

	/** Back to the first step. */
	public void Reset()
	{
		nStep = 0;
		fZoom = aZoomFactors != null && aZoomFactors.length > 0 ? aZoomFactors[0] : 1.0f;
	}

}
