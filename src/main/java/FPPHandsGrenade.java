/**
 * Hands throwing grenades; nFireID is the mesh id of the throw animation.
 */
public class FPPHandsGrenade extends FPPHands
{
	public int nFireID = -1;
}
