/**
 * Makes each configured AI take cTarget as a recognised enemy. Invoke handles cAI first and then
 * each aAI entry, skipping null AIs. When bForgetAboutPreviousTargets is set, each controller's
 * editor enemies are cleared before the target is added.
 */
public class InstantActionDestroy extends InstantAction
{
	public	NewAI	cAI = null;
	public	NewAI[]	aAI = null;

	public ChromeActor cTarget = null;
	public boolean bForgetAboutPreviousTargets = false;
		
	public void Invoke()
	{
		RecognizeTarget(cAI);

		if (aAI != null)
			for (int i = 0; i < aAI.length; i++)
				RecognizeTarget(aAI[i]);
	}
		
	protected void RecognizeTarget(NewAI clocalAI)
	{
		if (clocalAI != null)
		{
			AIController cController = clocalAI.GetController();
			
			if(bForgetAboutPreviousTargets)
			{
				cController.RemoveAllEditorEnemies(false);
			}
			
			if (cTarget != null)
			{
				EnemyInfo info = cController.AddEnemy(cTarget, true);
				if (info != null)
					cController.RecognizeEnemy(info);
			}
		}
	}
}
