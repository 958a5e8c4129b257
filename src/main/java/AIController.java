import java.util.ArrayList;

/**
 * The AI's mind: the enemies it knows and the one it is after.
 */
public class AIController
{
	NewAI cPawn = null;
	ArrayList aEnemies = new ArrayList();
	public EnemyInfo cCurrentEnemy = null;

	AIController(NewAI cPawn)
	{
		this.cPawn = cPawn;
	}

	/**
	 * Adds the enemy (or returns the known entry). Returns null for no enemy, the AI itself
	 * or a dead actor. An enemy added from the editor stays marked as such.
	 */
	public EnemyInfo AddEnemy(ChromeActor cEnemy, boolean bFromEditor)
	{
		if (cEnemy == null || cEnemy == cPawn || !cEnemy.IsAlive())
			return null;
		EnemyInfo info = GetEnemyInfo(cEnemy);
		if (info != null)
		{
			info.bEditorEnemy |= bFromEditor;
			return info;
		}
		info = new EnemyInfo(cEnemy, bFromEditor);
		aEnemies.add(info);
		return info;
	}

	public EnemyInfo GetEnemyInfo(ChromeActor cEnemy)
	{
		for (int i = 0; i < aEnemies.size(); i++)
			if (((EnemyInfo)aEnemies.get(i)).cEnemy == cEnemy)
				return (EnemyInfo)aEnemies.get(i);
		return null;
	}

	/**
	 * The AI now knows where the enemy is and goes after it.
	 */
	public void RecognizeEnemy(EnemyInfo info)
	{
		if (info == null || !aEnemies.contains(info))
			return;
		info.bRecognized = true;
		info.fRecognizedTime = cPawn.GetTime();
		cCurrentEnemy = info;
	}

	/**
	 * Forgets the enemies added from the editor; with bKeepRecognized the recognized ones stay.
	 */
	public void RemoveAllEditorEnemies(boolean bKeepRecognized)
	{
		for (int i = aEnemies.size() - 1; i >= 0; i--)
		{
			EnemyInfo info = (EnemyInfo)aEnemies.get(i);
			if (info.bEditorEnemy && !(bKeepRecognized && info.bRecognized))
			{
				aEnemies.remove(i);
				if (cCurrentEnemy == info)
					cCurrentEnemy = null;
			}
		}
	}
}
