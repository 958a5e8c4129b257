/**
 * What an AI knows about one enemy.
 */
public class EnemyInfo
{
	public ChromeActor cEnemy = null;
	// Added by a level designer's action (not seen by the AI itself).
	public boolean bEditorEnemy = false;
	public boolean bRecognized = false;
	public float fRecognizedTime = -1.0f;

	EnemyInfo(ChromeActor cEnemy, boolean bEditorEnemy)
	{
		this.cEnemy = cEnemy;
		this.bEditorEnemy = bEditorEnemy;
	}
}
