/**
 * Makes cAI and each aAI entry add the module's main player as an enemy and recognise it, skipping
 * null AIs. The module must be a ChromeModuleSingle.
 */
public class InstantActionDestroyPlayer extends InstantAction
{
	public	NewAI	cAI = null;
	public	NewAI[]	aAI = null;
		
	public void Invoke()
	{
		RecognizePlayer(cAI);

		if (aAI != null)
			for (int i = 0; i < aAI.length; i++)
				RecognizePlayer(aAI[i]);
	}
		
	protected void RecognizePlayer(NewAI clocalAI)
	{
		if (clocalAI != null)
		{
			Player cPlayer = ((ChromeModuleSingle)GetModule()).MainPlayer;
			AIController cController = clocalAI.GetController();			

			EnemyInfo info = cController.AddEnemy(cPlayer, true);
			if (info != null)
				cController.RecognizeEnemy(info);
		}
	}
}
