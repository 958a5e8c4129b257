/**
 * Battery-charged inventory item that switches its owner's cloaking with its in-use state. Power
 * 100 drains at 100/60 per unit of time, about 1.67, so a full charge lasts 60. Use passes only
 * real state changes to the owner, and StopUsing turns cloaking off for Player owners.
 */
public class CloakingDevice extends BatteryChargedInvObject
{
    CloakingDevice()
    {
        MeshName = "Data/Meshes/Weapons/CloakingDevice.3da"; 
        nInvIndex = 0x20D;
        nInvType = 3;
        sName = "&E_N_CLOAKING_DEVICE&";

		sTexFileName = "CH_I_Weapons2.png";
		nCellsWidth = 2;
		nCellsHeight = 2;
		nOnTexPosX = 120.0f;
		nOnTexPosY= 180.0f;
		nTexSizeX= 256.0f;
		nTexSizeY = 256.0f;

        // Configuration attributes
        m_fPower = 100;
        float fWorkingTime = 60;
        m_fPowerUsage = m_fPower/fWorkingTime;

		cTextureOn = new UITexture("CH_I_Weapons2.png" ,256,256,80,180,120,220);
    }

	public void OnCreate()
    {
       super.OnCreate();
       SetCollFlags(GetCollFlags() | 0x8000);
    }

    public void Use()
    {
		boolean bWasInUse = m_bInUse;
        super.Use();

		if (Owner != null && bWasInUse != m_bInUse)
			Owner.SetCloaking(m_bInUse);
    }

	public void StopUsing()
	{
		super.StopUsing();
		if (Owner != null && Owner instanceof Player)
			Owner.SetCloaking(false);
	}

}
