/**
 * Actor of the game world that the AI and the HUD know about (characters, vehicles, targets).
 */
public class ChromeActor extends Actor
{
	ChromeActor()
	{
	}

	/**
	 * True while the actor still counts as alive for enemies and the HUD.
	 */
	public boolean IsAlive()
	{
		return !bDead && fHealth > 0.0f;
	}
}
