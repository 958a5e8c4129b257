/**
 * A vehicle with a cannon (cCannon, a CannonController attached to it) that its gunner, the AI or
 * the player controls within the cannon limits.
 */
public class Jeep extends Vehicle
{
	public StationaryCannon	cCannon	= null;

	// Cannon limits
	float	m_fCannonMinVAngle				= -20.0f;
	float	m_fCannonMaxVAngle				= 20.0f;
	float	m_fCannonHorizAngSpeed			= 100.0f;
	float	m_fAIControlledCannonHAngle		= 90.0f;
	float	m_fAIControlledCannonVMaxAngle	= 10.0f;

	// Cannon fire
	float	fFireDamage		= 100.0f;
	float	fRateOfFire		= 300.0f;

	// Camera while the player controls the cannon, driving or only shooting
	float	m_fOverCannonHeightDrive	= 200.0f;
	float	m_fFromCannonBackDrive		= 300.0f;
	float	m_fOverCannonHeightShoot	= 150.0f;
	float	m_fFromCannonBackShoot		= 200.0f;

	boolean	m_bPlayerControlsCannon		= false;

	void OnCreate()
	{
		super.OnCreate();
		CreateCannon();
	}

	void CreateCannon()
	{
		cCannon = (StationaryCannon)CreateObject("CannonController");
		cCannon.cOwner = this;
		cCannon.m_fMinVAngle = m_fCannonMinVAngle;
		cCannon.m_fMaxVAngle = m_fCannonMaxVAngle;
		cCannon.m_fHorizAngSpeed = m_fCannonHorizAngSpeed;
		cCannon.fDamage = fFireDamage;
		cCannon.fRateOfFire = fRateOfFire;
		cCannon.SetPosition(GetPosition());
		cCannon.ActivateOnModule();
		AttachChild(cCannon);
	}

	/**
	 * The player takes the cannon; the camera goes over it for driving or for shooting.
	 */
	void StartControllingCannonByPlayer(boolean bDriveAndShootMode)
	{
		m_bPlayerControlsCannon = true;
		if (cCannon != null)
			cCannon.m_bPlayerControlled = true;

		Player player = ((ChromeModule)GetModule()).GetMainPlayer();
		if (player == null || player.Camera == null)
			return;
		if (bDriveAndShootMode)
			player.Camera.ChangeOverObserverParams(m_fOverCannonHeightDrive, m_fFromCannonBackDrive);
		else
			player.Camera.ChangeOverObserverParams(m_fOverCannonHeightShoot, m_fFromCannonBackShoot);
	}
}
