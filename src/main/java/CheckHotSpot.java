/**
 * An actor's record of one hot spot: the squared distance at the last poll decides enter and
 * leave.
 */
public class CheckHotSpot
{
	HotSpot cHotSpot = null;
	float fLastDistance2 = 0.0f;
	int nHotSpotID = 0;
}
